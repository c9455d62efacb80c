/*
 * Builds the affirmation screen's Compose UI: a localized title and a tappable affirmation card.
 * The card stacks an image, a radial glow drawn on a Canvas and a text column inside one Box.
 * Every tap on the card's text first calls logEvent with "get_affirmation" and then runs the
 * caller's onClick. A hint line above the affirmation appears only when affirmationHint is not
 * empty.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.utils.StylesAffirmationsTexts

/**
 * Shows the affirmation title string resource in the shared title style.
 */
@Composable
fun TitleAffirmation(
    modifier: Modifier = Modifier,

) {
    Text(
        text = stringResource(id = R.string.affirmation_title),
        style = StylesAffirmationsTexts.titleAffirmation,
    )
}

/**
 * The caller supplies the affirmation and hint strings; logEvent receives the event name before
 * onClick runs on each tap.
 */
@Composable
fun ClickAffirmation(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    affirmationText: String,
    affirmationHint: String,
    logEvent: (String) -> Unit
) {
    val context = LocalContext.current
    // One interaction source is remembered across recompositions and shared by every clickable
    // text below. With indication set to null, taps draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
        ) {
        // Box children are drawn in declaration order, so the glow sits over the image and the
        // text column sits above both.
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier
        ){
            // fillMaxSize(0.87f) sizes the image to 87% of the box's width and height, centred,
            // which leaves a border around it.
            Image(
                painter = painterResource(id = R.drawable.affirmation),
                contentDescription = "Affirmation",
                modifier = modifier
                    .align(Alignment.Center)
                    .fillMaxSize(fraction = 0.87f)
            )

            // The glow circle's radius is half the canvas width, so a 300-pixel-wide canvas gets a
            // 150-pixel radius. The circle is centred on the canvas by default.
            Canvas(
                modifier = Modifier.fillMaxSize()
            ) {
                // Only the width is read, so on a non-square canvas the circle's size follows the
                // width.
                val canvasWidth = size.width
                // The first three colour stops all sit at offset 0, so the aura colour starts at
                // the very centre and fades to transparent at offset 1.
                drawCircle(
                    brush =
                    Brush.radialGradient(
                        colorStops = arrayOf(
                            0f to Color.Transparent,
                            0f to Color.Transparent,
                            0f to Color(context.resources.getColor(R.color.affirmation_aura))  ,
                            1f to Color.Transparent
                        )
                    ),
                    radius = canvasWidth / 2
                )
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
            // With a hint, the uppercased hint sits above the affirmation at 80% width, and the
            // affirmation is 30sp at 70% width with a 10dp gap. Without a hint, only the
            // affirmation text is shown.
            if(affirmationHint .isNotEmpty()){
                // maxLines = 1 keeps the hint to a single line, so a long hint cannot push the
                // affirmation text down.
                Text(
                    text = affirmationHint.uppercase(),
                    modifier = modifier
                        .fillMaxWidth(0.8f)
                        .align(Alignment.CenterHorizontally)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                logEvent("get_affirmation")
                                onClick.invoke()
                            }
                        ),
                    style = StylesAffirmationsTexts.titleHintAffirmation,
                    fontFamily = FontFamily(Font(R.font.jost_bold)),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
                // Tapping this text logs the event and runs onClick in the same order as tapping
                // the hint.
                Text(
                    text = affirmationText,
                    modifier = modifier
                        .fillMaxWidth(0.7f)
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 10.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                logEvent("get_affirmation")
                                onClick.invoke()
                            }
                        ),
                    style = StylesAffirmationsTexts.titleTapAffirmation,
                    fontFamily = FontFamily(Font(R.font.jost_bold)),
                    fontSize = 30.sp,
                    textAlign = TextAlign.Center
                )
            }else{
                // No fontSize is given here, so the size comes from titleTapAffirmation. There is
                // also no align call, so the column's Start alignment positions the text.
                Text(
                    text = affirmationText,
                    modifier = modifier
                        .fillMaxWidth(0.7f)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                logEvent("get_affirmation")
                                onClick.invoke()
                            }
                        ),
                    style = StylesAffirmationsTexts.titleTapAffirmation,
                    fontFamily = FontFamily(Font(R.font.jost_bold)),
                    textAlign = TextAlign.Center
                )
            }
            }
        }
    }
}
