/*
 * Draws the chat's waiting indicator: a small card with a gradient outline that holds a looping
 * Lottie animation. ChatWaitingCardTemplate sizes and outlines the box, then places
 * AnimatedPreloader at its top-start corner. AnimatedPreloader loads its composition from a raw
 * resource and drives its progress.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.chatCardTemplates

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalletix.AuraAndEnergyPhotoDetector.R

@Composable
fun ChatWaitingCardTemplate() {
    // Width is 20% of the parent, and the 1.6 ratio sets the height: a 400dp parent gives an 80dp
    // by 50dp box. Padding comes before the border, so the outline sits inside the insets. The
    // corner radii are in pixels, with the bottom-start corner left square.
    Box (modifier = Modifier
        .fillMaxWidth(0.20f)
        .aspectRatio(1.6f)
        .background(color = Color.Transparent)
        .padding(start = 12.dp, top = 6.dp, end = 0.dp, bottom = 6.dp)
        .border(
            border = BorderStroke(
                width = 1.dp,
                brush = Brush.horizontalGradient(
                    0f to Color(0xFFEA33B2),
                    1f to Color(0xFF892AFF)
                )
            ),
            shape = RoundedCornerShape(
                topStart = 50f,
                topEnd = 50f,
                bottomEnd = 50f,
                bottomStart = 0f,
            ),

            ),
        contentAlignment = Alignment.TopStart
    ){
        AnimatedPreloader()
    }
}


@Composable
fun AnimatedPreloader(modifier: Modifier = Modifier) {
    // Loads asynchronously, so the delegated composition is null until parsing finishes.
    val preloaderLottie by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.preview_loader)
    )
    // Because isPlaying is fixed to true, progress loops from 0 to 1 without end.
    val preloaderProgress by animateLottieCompositionAsState(
        composition = preloaderLottie,
        iterations = LottieConstants.IterateForever,
        isPlaying = true,
    )

        // The card calls this without a modifier, so default sizing applies.
        LottieAnimation(
            composition = preloaderLottie,
            progress = preloaderProgress,
            modifier = modifier
        )

}
