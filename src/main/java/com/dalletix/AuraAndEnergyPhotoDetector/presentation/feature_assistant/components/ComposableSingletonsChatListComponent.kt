/*
 * Holds one shared composable lambda that shows the waiting card inside an animated-visibility
 * scope.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.chatCardTemplates.ChatWaitingCardTemplate

/**
 * As a top-level value, every use receives this same lambda instance.
 */
internal val waitingCardContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    ChatWaitingCardTemplate()
}
