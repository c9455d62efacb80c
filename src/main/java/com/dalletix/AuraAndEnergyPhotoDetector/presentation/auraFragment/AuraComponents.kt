/*
 * Builds the Compose pieces of the aura screen: a scan button anchored at the bottom, an info
 * dialog, an empty-state placeholder, and a scrolling list of saved scan results. AuraResults
 * passes each ResultData to ScanItem. ScanItem turns the result's main, shade and compatibility
 * color identifiers into color resource ids through GetResourcesID and draws them as filled
 * circles. Its only remembered state is whether its delete menu is open. Every user action goes
 * back up as a callback that receives the ResultData, so deleting and opening details are handled
 * by the caller.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraFragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment.ResultData
import com.dalletix.AuraAndEnergyPhotoDetector.utils.GetResourcesID
import com.dalletix.AuraAndEnergyPhotoDetector.utils.StylesAuraTexts

/**
 * Places a 194 dp scan icon at the bottom centre of whatever space it is given. The caller's
 * modifier is applied to the outer Box, the IconButton and the Icon, so any size or padding it
 * carries takes effect at each of those three levels.
 */
@Composable
fun ScanButton(
    modifier: Modifier = Modifier,
    onClick:()->Unit
) {
    // fillMaxSize together with BottomCenter alignment pins the button to the bottom edge of the
    // parent.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Transparent),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The IconButton is sized to 194 dp so its touch area matches the drawn scanner image.
        IconButton(onClick = onClick, modifier = modifier.size(194.dp)) {
            // tint = Color.Unspecified keeps the drawable's own colors instead of applying the
            // theme's content color.
            Icon(
                painter = painterResource(R.drawable.scanner_png),
                contentDescription = "Scan",
                modifier = modifier
                    .align(alignment = Alignment.Center)
                    .size(194.dp),
                tint = Color.Unspecified
            )
        }

    }
}

/**
 * The dialog is shown whenever this function is composed. Both the Ok button and any dismiss
 * request (back press or a tap outside) call onClose, so the caller hides the dialog by no longer
 * composing it.
 */
@Composable
fun FirstDialogView(modifier: Modifier = Modifier, onClose: () -> Unit, isDialogOpen: Boolean) {
    val context = LocalContext.current
    // The color is read from resources once per composition and is shared by the dialog container,
    // the modifier background and the Ok button.
    val backgroundColor = Color(
        context.resources.getColor(R.color.BackgroundAlertDialog)
    )
    val colors = ButtonDefaults.buttonColors(
        containerColor = backgroundColor,
        contentColor = Color.White,
    )
    // The background color is also set on the modifier as well as on containerColor, so the area
    // behind the dialog's shape is filled with the same color.
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            Button(onClick = onClose, colors = colors) { Text(text = "Ok") }
        },
        modifier = modifier.background(
            color = backgroundColor
        ),
        text = { Text(text = "Your scans are saved here. Tap the scan button below to see your aura.") },
        containerColor = backgroundColor,
        textContentColor = Color.White
    )
}

/**
 * Shows a centered image, a message and an arrow image, stacked inside 18 dp side padding.
 */
@Composable
fun SetEmptyState(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 18.dp, end = 18.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The width is 45% of the padded column, and aspectRatio 1.2 makes the height width
        // divided by 1.2. For example, a 360 dp column gives 162 by 135 dp. FillBounds stretches
        // the drawable to that box even if its own proportions differ.
        Image(
            painterResource(R.drawable.icon_aura_fragment),
            contentDescription = "EmptyIcon",
            modifier = modifier
                .fillMaxWidth(0.45f)
                .aspectRatio(1.2f)
                .padding(bottom = 14.dp)
                .align(alignment = Alignment.CenterHorizontally),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = stringResource(R.string.empty_result),
            modifier = modifier
                .padding(top = 14.dp)
                .align(alignment = Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = StylesAuraTexts.emptyDescription
        )
        // fillMaxSize(0.2f) takes 20% of both the available width and the available height, so the
        // arrow scales with the screen rather than having a fixed size.
        Image(
            painterResource(R.drawable.arrow),
            contentDescription = "arrow",
            modifier = modifier
                .fillMaxSize(0.2f)
                .padding(top = 14.dp)
                .align(alignment = Alignment.CenterHorizontally)
        )
    }
}

/**
 * Shows resultList as a vertical list with 12 dp gaps, one ScanItem per entry. An empty list shows
 * nothing. All four callbacks are forwarded unchanged, so every row reports to the same handlers.
 */
@Composable
fun AuraResults(
    modifier: Modifier = Modifier,
    onClickMainDetail: (ResultData) -> Unit,
    onClickShadeDetail: (ResultData) -> Unit,
    onClickCompatibilityDetail: (ResultData) -> Unit,
    onClickDeleteDetail: (ResultData) -> Unit,
    resultList: List<ResultData>,
) {
    // The 14 dp padding on all sides keeps the cards off the screen edges and also applies inside
    // the scrollable area.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 14.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The same modifier given to AuraResults is also handed to each ScanItem, so anything the
        // caller puts on it applies to every card as well as to the list.
        items(resultList) { result ->
            ScanItem(
                modifier = modifier,
                onClickMainDetail = onClickMainDetail,
                onClickShadeDetail = onClickShadeDetail,
                onClickCompatibilityDetail = onClickCompatibilityDetail,
                onClickDeleteDetail = onClickDeleteDetail,
                result = result
            )
        }
    }
}

/**
 * Draws one result card: a header with the date and a delete menu, the main color and the shade
 * color, each followed by detail links, then three overlapping compatibility circles with a detail
 * link. Each action calls its callback with this card's result.
 */
@Composable
fun ScanItem(
    modifier: Modifier = Modifier,
    onClickMainDetail: (ResultData) -> Unit,
    onClickShadeDetail: (ResultData) -> Unit,
    onClickCompatibilityDetail: (ResultData) -> Unit,
    onClickDeleteDetail: (ResultData) -> Unit,
    result: ResultData,
) {
    val context = LocalContext.current
    // Remembered across recompositions of this card. The menu icon toggles it, and both a dismiss
    // and the Delete choice set it back to false.
    var expanded by remember { mutableStateOf(false) }
    // This is null when result.mainColor.id is null. The null reaches getColor further down, where
    // it is replaced by R.color.transparent, so the circle is still drawn but shows no color.
    val mainColor =
        result.mainColor.id?.let {
            GetResourcesID.getResourceIDColor(
                it,
                context.packageName,
                context.resources
            )
        }
    val shadeColor =
        result.shadeColor.id?.let {
            GetResourcesID.getResourceIDColor(
                it,
                context.packageName,
                context.resources
            )
        }
    // Indexes 0, 1 and 2 are read directly and without null handling, so middleCompatibility must
    // hold at least three entries or this line throws before anything is drawn.
    val compatibilityColorOne = GetResourcesID.getResourceIDColor(
        result.compatibilityData.middleCompatibility[0], context.packageName, context.resources
    )

    val compatibilityColorTwo = GetResourcesID.getResourceIDColor(
        result.compatibilityData.middleCompatibility[1], context.packageName, context.resources
    )

    val compatibilityColorThree = GetResourcesID.getResourceIDColor(
        result.compatibilityData.middleCompatibility[2], context.packageName, context.resources
    )
    // This is the width of each compatibility circle, and the value the overlap below is derived
    // from.
    val size = 32.dp
    // The rounded 16 dp background is drawn before the 8 dp padding, so the colored card includes
    // the padding and the content sits 8 dp inside its edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Color(
                    context.resources.getColor(
                        R.color.background_lazy_column
                    )
                ),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 8.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uses a fresh Modifier rather than the caller's, so the header always spans the card
            // width regardless of what was passed in.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = result.date,
                    modifier = modifier
                        .padding(horizontal = 16.dp)
                        .align(alignment = Alignment.CenterStart),
                    color = Color.White
                )
                Box(
                    modifier = Modifier.align(alignment = Alignment.TopEnd),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Each tap flips expanded, so a second tap on the icon closes a menu it
                    // opened.
                    Image(
                        painter = painterResource(R.drawable.ic_scan_more_horiz),
                        contentDescription = null,
                        modifier = Modifier.clickable {
                            expanded = !expanded
                        }
                    )
                    // Anchored to the Box that wraps the icon, so the menu opens next to the icon.
                    // The menu and its item both use the same fixed dark background so no gap
                    // shows between them.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier
                            .align(alignment = Alignment.BottomEnd)
                            .background(
                                color = Color(0XFF040413)
                            )
                    ) {
                        // The delete callback runs before the menu is closed. Removing the result
                        // from resultList is left to whoever handles onClickDeleteDetail.
                        DropdownMenuItem(
                            text = { Text(text = stringResource(R.string.DeleteButton), color = Color.White) },
                            onClick = {
                                onClickDeleteDetail(result)
                                expanded = false
                            },
                            modifier = Modifier
                                .width(200.dp)
                                .background(color = Color(0XFF040413))
                        )
                    }
                }
            }
            Box(
                modifier = modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The circle color comes from the background, drawn in CircleShape behind the oval
                // drawable.
                Icon(
                    painter = painterResource(R.drawable.ic_small_oval),
                    contentDescription = "Main",
                    modifier = modifier
                        .background(
                            color = Color(
                                context.resources.getColor(
                                    mainColor ?: R.color.transparent
                                )
                            ),
                            shape = CircleShape
                        )
                )
            }
            Text(
                text = stringResource(R.string.MainAuraColor),
                modifier = modifier.padding(horizontal = 16.dp),
                style = StylesAuraTexts.titleMainColor
            )
            // The name line is left out entirely when color is null, so the detail row moves up
            // instead of leaving an empty line.
            result.mainColor.color?.let {
                Text(
                    text = it,
                    modifier = modifier.padding(horizontal = 16.dp),
                    style = StylesAuraTexts.nameColor
                )
            }
            // SpaceBetween pushes the text link to the start and the icon button to the end of the
            // row.
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clicks within 400 ms of the previous one are ignored
                var lastClickTimeOne = 0L
                // The timestamp is a plain local rather than remembered state, so it lives only in
                // the lambda that captures it, and a recomposition of this row starts again at 0.
                Text(
                    text = stringResource(R.string.DetailButton),
                    modifier = modifier
                        .padding(horizontal = 16.dp)
                        .clickable {
                            val now = System.currentTimeMillis()
                            // Only accepted clicks update the timestamp. Example: clicks at
                            // 10,000, 10,250 and 10,450 ms open the detail at 10,000, drop 10,250
                            // (a gap of 250 ms), and accept 10,450 (a gap of 450 ms from the last
                            // accepted click).
                            if (now - lastClickTimeOne < 400) return@clickable
                            lastClickTimeOne = now
                            onClickMainDetail(result)
                        },
                    style = StylesAuraTexts.titleDetail
                )
                // The icon button keeps its own timestamp, so a click on the text and a click on
                // the button are checked separately and can both go through within 400 ms.
                var lastClickTime = 0L
                // Has no content lambda body, so it draws no icon but still occupies its button
                // area and takes clicks, which gives a second route to the main color detail.
                IconButton(
                    onClick = {
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime < 400) return@IconButton
                        lastClickTime = now
                        onClickMainDetail(result)
                    }) {

                }
            }
            Box(
                modifier = modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_small_oval),
                    contentDescription = "Shade",
                    modifier = modifier
                        .background(
                            color = Color(
                                context.resources.getColor(
                                    shadeColor ?: R.color.transparent
                                )
                            ),
                            shape = CircleShape
                        )
                )
            }
            Text(
                text = stringResource(R.string.AuraToneColor),
                modifier = modifier.padding(horizontal = 16.dp),
                style = StylesAuraTexts.titleMainColor
            )
            // Same as the main color: the shade name line appears only when color is not null.
            result.shadeColor.color?.let {
                Text(
                    text = it,
                    modifier = modifier.padding(horizontal = 16.dp),
                    style = StylesAuraTexts.nameColor
                )
            }
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This timestamp is separate from the ones in the main color row, so the 400 ms
                // window is tracked per row.
                var lastClickTimeOne = 0L
                Text(
                    text = stringResource(R.string.DetailButton),
                    modifier = modifier
                        .padding(horizontal = 16.dp)
                        .clickable {
                            val now = System.currentTimeMillis()
                            if (now - lastClickTimeOne < 400) return@clickable
                            lastClickTimeOne = now
                            onClickShadeDetail(result)
                        },
                    style = StylesAuraTexts.titleDetail
                )
                // This button calls onClickShadeDetail directly on every click, with no timestamp
                // check like the text link beside it has.
                IconButton(
                    onClick = {
                        onClickShadeDetail(
                            result
                        )
                    }, modifier = Modifier
                ) {

                }
            }

            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title takes 55% of the row width, which leaves the rest of the row for the
                // group of circles placed at the end by SpaceBetween.
                Text(
                    text = stringResource(R.string.compabilityWithAnotherAura),
                    modifier = modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(0.55f),
                    style = StylesAuraTexts.titleMainColor
                )
                // With size 32 dp, the overlap is -(32 × 0.6) = -19.2 dp. That lies within the -32
                // to 0 dp range, so coerceIn leaves it as is, and each circle shows 12.8 dp before
                // the next one covers it.
                Box(
                    modifier = modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Negative spacing makes the circles overlap
                    val overlap = (-(size * 0.60f)).coerceIn(-size, 0.dp)
                    // The circles are drawn in order, so the second covers part of the first and
                    // the third covers part of the second.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(overlap),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only the width is fixed to size. The height comes from the drawable
                        // together with the caller's modifier.
                        Icon(
                            painter = painterResource(R.drawable.ic_small_oval),
                            contentDescription = "ColorCompatibilityOne",
                            modifier = modifier
                                .width(size)
                                .background(
                                    color = Color(
                                        context.resources.getColor(
                                            compatibilityColorOne
                                        )
                                    ),
                                    shape = CircleShape
                                )
                        )
                        Icon(
                            painter = painterResource(R.drawable.ic_small_oval),
                            contentDescription = "ColorCompatibilityTwo",
                            modifier = modifier
                                .width(size)
                                .background(
                                    color = Color(
                                        context.resources.getColor(
                                            compatibilityColorTwo
                                        )
                                    ),
                                    shape = CircleShape
                                )
                        )
                        Icon(
                            painter = painterResource(R.drawable.ic_small_oval),
                            contentDescription = "ColorCompatibilityThree",
                            modifier = modifier
                                .width(size)
                                .background(
                                    color = Color(
                                        context.resources.getColor(
                                            compatibilityColorThree
                                        )
                                    ),
                                    shape = CircleShape
                                )
                        )
                    }
                }
            }
            // This row works like the main and shade detail rows: a text link with a 400 ms check,
            // and an empty icon button at the end.
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                var lastClickTimeOne = 0L
                Text(
                    text = stringResource(R.string.DetailButton),
                    modifier = modifier
                        .padding(horizontal = 16.dp)
                        .clickable {
                            val now = System.currentTimeMillis()
                            if (now - lastClickTimeOne < 400) return@clickable
                            lastClickTimeOne = now
                            onClickCompatibilityDetail(result)
                        },
                    style = StylesAuraTexts.titleDetail
                )
                // Like the shade row's button, this calls onClickCompatibilityDetail on every
                // click without a timestamp check.
                IconButton(
                    onClick = { onClickCompatibilityDetail(result) },
                    modifier = Modifier,
                ) {
                }
            }
        }
    }
}
