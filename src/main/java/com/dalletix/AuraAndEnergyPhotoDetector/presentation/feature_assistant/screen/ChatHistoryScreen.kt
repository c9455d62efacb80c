/*
 * Shows the grouped chat history as a scrolling list with a pinned header per category, where each
 * entry can be selected or deleted after a confirmation. ChatHistoryScreen hands the list and both
 * callbacks through CategorizedLazyColumn to each CategoryItem. An item calls onSelectMessage with
 * its id when its title is tapped, and calls onClickDeleteButton only after the user confirms in
 * the dialog. Whether the menu and the dialog are open is remembered separately by each row, so no
 * state is shared between rows.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.GroupedChatHistoryModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.popup_components.DeletePopupDialog

@Composable
fun ChatHistoryScreen(
    list: List<GroupedChatHistoryModel>,
    onClickDeleteButton: (Long) -> Unit,
    onSelectMessage: (Long) -> Unit
) {
    // The list and the gradient Box are emitted one after the other with no layout of their own
    // around them, so how they overlap is up to the caller's container. The Box has no size
    // modifier, so how much it covers also depends on those constraints.
    CategorizedLazyColumn(list, onClickDeleteButton, onSelectMessage)
    Box(
        modifier = Modifier.background(
            Brush.verticalGradient(
                0.8f to Color.Transparent,
                1f to Color.Black.copy(alpha = 0.5f)
            )
        )
    )
}

/**
 * The opt-in is needed for stickyHeader. fillMaxHeight(0.8f) limits the list to 80% of the height
 * it is offered, so on a 1000dp-tall parent it is 800dp tall.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CategorizedLazyColumn(
    categories: List<GroupedChatHistoryModel>,
    onClickDeleteButton: (Long) -> Unit,
    onSelectMessage: (Long) -> Unit
) {
    // LazyColumn for scrolling through the whole list
    LazyColumn(
        // Ensure the smaller LazyColumn doesn't take up the full height
        modifier = Modifier
            .fillMaxHeight(0.8f)
    ) {
        // Iterate over each category in the list
        for (category in categories) {
            // Add the category header as a sticky header
            stickyHeader {
                // The header stays pinned at the top while its own items scroll under it, until
                // the next category's header pushes it out.
                CategoryHeader(category.categoryHeader)
            }
            // Add items from the current category

            items(category.categoryItems) { item ->
                CategoryItem(
                    item.title,
                    item.id,
                    onClickDeleteButton,
                    onSelectMessage
                )
            }
        }
    }
}


@Composable
private fun CategoryHeader(text: String) {
    // The opaque background matters because a pinned header is drawn over the items scrolling
    // beneath it. A transparent header would let item text show through.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF1C1B2D))
            .padding(top = 16.dp, bottom = 8.dp),
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.jost_regular)),
        textAlign = TextAlign.Center,
        lineHeight = 18.sp
    )
}


/**
 * templateId is the value passed to both callbacks, so selecting and deleting always refer to the
 * same entry.
 */
@Composable
private fun CategoryItem(
    text: String,
    templateId: Long,
    onClickDeleteButton: (Long) -> Unit,
    onSelectMessage: (Long) -> Unit
) {
    // Remembered inside a lazy list item, so it resets to closed when the row leaves composition,
    // for example when it is scrolled far off screen.
    var expanded by remember { mutableStateOf(false) }
    // Set only by the menu's Delete entry and cleared by either dialog action. Deletion happens
    // through the dialog, never directly from the menu.
    var openAlertDialog by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 12.dp,
                vertical = 5.dp
            )
            .background(
                Color(0xFF040413),
                RoundedCornerShape(12.dp)
            )
            .clickable(onClick = { })
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box() {
                // Padding comes before clickable, so only the inner text area selects the entry.
                // The 12dp margins are not tappable, and neither is the 50dp end gap that leaves
                // room for the menu icon.
                Text(
                    text = text,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .fillMaxWidth()
                        .padding(
                            start = 12.dp,
                            top = 12.dp,
                            end = 50.dp,
                            bottom = 12.dp
                        )
                        .clickable(onClick = { onSelectMessage(templateId) }),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.jost_medium)),
                    textAlign = TextAlign.Start
                )
                Box(
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .align(Alignment.CenterEnd)
                ) {
                    // Each tap on the icon flips the menu open or closed. Tapping outside the menu
                    // also closes it, through onDismissRequest.
                    Image(
                        painter = painterResource(id = R.drawable.ic_history_more_vert),
                        contentDescription = null,
                        modifier = Modifier.clickable {
                            expanded = !expanded
                        }
                    )
                    // The menu is anchored to the small Box around the icon, not to the whole row.
                    // The offset moves it 13dp to the left of that anchor.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .background(Color(0xFF040413)),
                        offset = DpOffset((-13).dp, 0.dp)
                    ) {
                        // Closing the menu at the same moment the dialog opens stops the two from
                        // being shown together.
                        DropdownMenuItem(
                            text = { Text(text = "Delete") },
                            onClick = {
                                openAlertDialog = true
                                expanded = false
                            },
                            modifier = Modifier
                                .width(200.dp)
                                .background(Color(0xFF040413))
                        )
                    }
                }
            }
            // Only the positions of the arguments separate the actions. The first lambda only
            // hides the dialog, and the second hides it and then requests deletion.
            if (openAlertDialog) {
                DeletePopupDialog(
                    {
                        openAlertDialog = false
                    },
                    {
                        openAlertDialog = false
                        // The flag is cleared before the callback. If this row is still in the
                        // list after the callback, it comes back with the dialog closed.
                        onClickDeleteButton(templateId)
                    },
                    stringResource(R.string.DeleteRequest),
                    stringResource(R.string.DeleteRequestText)
                )
            }
        }
    }
}
