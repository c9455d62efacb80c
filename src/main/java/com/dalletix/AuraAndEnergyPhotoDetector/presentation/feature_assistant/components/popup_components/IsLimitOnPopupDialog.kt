/*
 * Shows a fixed-size dialog that tells the user a limit was reached and offers an upgrade. It also
 * provides a close-icon lambda and an upper-case Continue label lambda for other buttons. From top
 * to bottom the dialog shows a close button, the caller's message, an illustration and a
 * gradient-bordered "Become Premium Now" button. Back press, an outside tap and the X button all
 * call onClose, and only the premium button calls onConfirmation. No visibility state is held
 * here, so the caller removes the dialog in those callbacks.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.popup_components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.dalletix.AuraAndEnergyPhotoDetector.R
import java.util.Locale

/**
 * Takes no RowScope receiver, so it fits plain slots such as IconButton content. The 30dp drawable
 * has a null content description, so accessibility services skip it.
 */
internal val closeIconContent: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_close_white_30),
        contentDescription = null,
        modifier = Modifier.size(30.dp)
    )
}

/**
 * Locale.ROOT makes the upper-casing the same on every device, whatever the system language. The
 * line height equals the font size, so no extra leading is added.
 */
internal val limitContinueButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text =  stringResource(id = R.string.ContinueButton).uppercase(Locale.ROOT),
        textAlign = TextAlign.Center,
        color = Color.White,
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.jost_bold)),
        lineHeight = 20.sp
    )
}

@Composable
fun IsLimitOnPopupDialog(
    text: String,
    onConfirmation: () -> Unit,
    onClose: () -> Unit
) {
    // With the default dialog properties, both back press and a tap outside the card reach this
    // callback.
    Dialog(
        onDismissRequest = { onClose() }
    ) {
        // The card has a fixed 480 by 380dp size and the Column inside does not scroll. Text,
        // image and button must therefore fit within that height, or the lower items are cut off.
        Card(
            modifier = Modifier
                .height(480.dp)
                .width(380.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color(0xFF0D0D0D),
            ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // align(Alignment.End) overrides the Column's Start alignment for this child only,
                // which places the X at the top right. The icon has no content description.
                IconButton(
                    onClick = { onClose() },
                    content = { Icon(Icons.Default.Close,null, tint = Color.White) },
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(8.dp)
                )
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 15.dp, vertical = 5.dp),
                    color = Color.White,
                    fontSize = 17.sp,
                    fontFamily = FontFamily(Font(R.font.jost_bold)),
                    lineHeight = 26.sp,
                )
                // Padding is applied before fillMaxWidth, so on the full 380dp card the image gets
                // 380 − 30 = 350dp of width. Its height follows the drawable's own aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.temp_pop_up),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 30.dp)
                        .fillMaxWidth()
                )
                // The border sits before the size modifiers, so it is drawn around the final size.
                // On a 380dp card that size is 0.8 × 380 = 304dp wide and 304 / 5.5 ≈ 55dp tall.
                // CircleShape on that non-square box gives rounded pill ends. The gradient runs
                // from the left colour stop to the right one.
                TextButton(
                    onClick = { onConfirmation() },
                    content = { Text(text = "Become Premium Now", fontSize = 16.sp, color = Color.White, fontFamily = FontFamily(Font(R.font.jost_bold))) },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .background(Color.Transparent)
                        .border(
                            BorderStroke(
                                4.dp, Brush.horizontalGradient(
                                    colorStops = arrayOf(
                                        0f to  Color(0xFF7200FF),
                                        1f to  Color(0xFFCD00FF)
                                    )
                                )
                            ), CircleShape
                        )
                        .fillMaxWidth(0.8f)
                        .aspectRatio(5.5f)
                )
            }
        }
    }
}

/**
 * Design-time preview that shows the dialog with the LimitEndMessage string and callbacks that do
 * nothing.
 */
@Preview
@Composable
fun Preview() {
    // The middle {} is onConfirmation, and the trailing lambda binds to onClose, the last
    // parameter.
    IsLimitOnPopupDialog(
        stringResource(R.string.LimitEndMessage),
        {}
    ) {

    }
}
