/*
 * Shows the assistant template list over a full-size transparent Scaffold, centering it in a Box
 * whose background stays transparent for the top 70 percent and fades to black over the bottom 30
 * percent.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.AssistantTemplateModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.CardListComponent

/**
 * onClickTemplate defaults to a no-op, so display-only callers may omit it.
 */
@Composable
fun AssistantScreen(
    templateList: List<AssistantTemplateModel>,
    onClickTemplate: (AssistantTemplateModel?) -> Unit = {}
) {
    // The transparent container lets content behind the screen show through.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.Transparent
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .background(Brush.verticalGradient(0.7f to Color.Transparent, 1f to Color.Black)),
            contentAlignment = Alignment.Center
        ) {
            // The click callback, with its nullable template argument, is passed through
            // unchanged.
            CardListComponent(templateList, onClickTemplate)
        }
    }
}
