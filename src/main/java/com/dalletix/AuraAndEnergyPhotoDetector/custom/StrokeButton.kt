/*
 * Two composable pill-shaped outline buttons with a transparent body, bold 17sp Jost text and
 * optional uppercasing. StrokeButton draws a single-colour 2dp border and can be disabled, which
 * turns both border and text to the white20 colour resource. StrokeButtonGradient paints its
 * border with a horizontal gradient and keeps a fixed text colour, with no disabled state.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalletix.AuraAndEnergyPhotoDetector.R

@Composable
fun StrokeButton(
    modifier: Modifier = Modifier,
    buttonColor: Color = colorResource(id = R.color.white),
    buttonText: String = "",
    isEnabled: Boolean = true,
    textAllCaps: Boolean = true, // for all caps and small letter
    onClick: () -> Unit
) {

    // The border is drawn through the modifier rather than the Button's own border, and the
    // container colour is transparent, so only the ring and the label show; the same isEnabled
    // test picks both the border and text colours, keeping them in step.
    Button(
        onClick = onClick,
        modifier = modifier
            .background(Color.Transparent)
            .border(2.dp, if (isEnabled) buttonColor else colorResource(id = R.color.white20), CircleShape),
        enabled = isEnabled,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
    ) {
        // With textAllCaps true, "save" is shown as "SAVE"; the 9dp padding here adds to whatever
        // inner padding Button applies by default.
        Text(
            text = if (textAllCaps) buttonText.uppercase() else buttonText,
            modifier = Modifier.padding(9.dp),
            color = if (isEnabled) buttonColor else colorResource(id = R.color.white20),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.jost_bold))
        )
    }

}

/*
This function to show Stroke Button with a gradient border
Param:-
1. modifier
2. buttonColor Gradient Colors For Border Stroke
3. textColor For Text Color
4. buttonText String To Show On Button
*/
@Composable
fun StrokeButtonGradient(
    modifier: Modifier = Modifier,
    buttonColor: List<Color>,
    textColor: Color = colorResource(id = R.color.white),
    buttonText: String = "",
    textAllCaps: Boolean = true, // for all caps and small letter
    onClick: () -> Unit
) {

    // The border brush spreads the buttonColor list evenly from left to right across the button's
    // width; here the 9dp spacing comes from contentPadding rather than a Text modifier.
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier,
        shape = CircleShape,
        border = BorderStroke(
            2.dp,
            brush = Brush.horizontalGradient(buttonColor)
        ),
        contentPadding = PaddingValues(9.dp)
    ) {
        // The text colour does not depend on any enabled flag, since this button is always
        // enabled.
        Text(
            text = if (textAllCaps) buttonText.uppercase() else buttonText,
            color = textColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.jost_bold))
        )
    }
}
