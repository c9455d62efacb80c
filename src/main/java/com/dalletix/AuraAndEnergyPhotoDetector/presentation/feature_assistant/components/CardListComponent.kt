/*
 * Shows the assistant templates as a vertically scrolling grid of cards, with a chat text input
 * pinned to the bottom over a darkening gradient. The Box stacks three layers in draw order: the
 * card grid, then the gradient, then the input on top. One callback serves both: each CardTemplate
 * is handed onClickTemplate, and the input calls it with null. The caller can tell free typing
 * apart by that null.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.AssistantTemplateModel

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CardListComponent(
    templateList: List<AssistantTemplateModel>,
    onClickTemplate:(AssistantTemplateModel?)-> Unit = {}
) {

   Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {

        // maxItemsInEachRow = 2 means five templates give rows of 2, 2 and 1, and
        // Arrangement.Center centres the lone last card.
        FlowRow(
            modifier = Modifier
                .align(alignment = Alignment.TopCenter)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = 2
        ) {

            templateList.forEach {
                CardTemplate(
                    model = it,
                    onClickTemplate = onClickTemplate)
            }
            // The extra 70dp of scroll room lets the last row rise above the 60dp input plus its
            // 5dp bottom padding (65dp) instead of staying hidden under it.
            Spacer(modifier = Modifier
                .height(70.dp)
                .fillMaxWidth(), )
        }
       // The gradient is transparent down to 85% of the height, then ramps to 90% opaque black at
       // the bottom edge, behind the input.
       Box(modifier = Modifier
           .fillMaxSize()
           .background(brush = Brush.verticalGradient(
               colorStops = arrayOf(
               0.85f to Color.Transparent,
               1.00f to Color.Black.copy(alpha = 0.9f),
           )))
       )
       // Focusing the input field reports a click with no template selected
       ChatTextInputComponent(modifier = Modifier
           .fillMaxWidth()
           .height(60.dp)
           .background(Color.Transparent)
           .padding(start = 8.dp, end = 8.dp, bottom = 5.dp, top = 0.dp)
           .align(Alignment.BottomCenter)
           .onFocusChanged {
               // onFocusChanged also fires when focus is lost, so this check keeps that from
               // reporting.
               if (it.isFocused) {
                   onClickTemplate(null)
               }
           }
       )
    }
}
