/*
 * Shows an assistant chat message followed by a grid of tappable reply buttons. ChatAICardTemplate
 * draws the message body and receives the selection, delete and check callbacks unchanged. Below
 * it, a FlowRow lays out one dark, rounded tile for each entry in message.messageButtons. Tapping
 * a tile passes that button and the message's messageTemplate, converted to Long, to
 * onButtonClick.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.chatCardTemplates

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.ChatMessageModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.MessageButton

/**
 * Only onButtonClick is called here directly; the other callbacks and isSelected are handed to the
 * message card.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChatAiCardWithButtonsTemplate(
    message: ChatMessageModel,
    onSelectClick: () -> Unit,
    onDeleteClick: (Long) -> Unit,
    onCheckItem: (Long) -> Unit,
    isSelected: Boolean = false,
    onButtonClick: (MessageButton, Long) -> Unit,
) {
    Column {
        // Everything after message is passed by position, so the order must match
        // ChatAICardTemplate's parameter order.
        ChatAICardTemplate(message = message, onSelectClick, onDeleteClick, onCheckItem, isSelected)
        // Int.MAX_VALUE sets no item-count limit, so wrapping depends only on width. Each tile
        // takes half the row width, which fits two per row. SpaceBetween pushes each pair to the
        // edges.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = Int.MAX_VALUE
        ) {
            // Modifier order sets the size before the inset. For example, a 180dp half-width gives
            // a height of 180 / 3.3 ≈ 54.5dp. The padding applied after that leaves a 170 × 44.5dp
            // background and click area.
            message.messageButtons.forEach { messageButton ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth(.5f)
                        .aspectRatio(3.3f)
                        .padding(5.dp)
                        .background(Color(0xFF040413), shape = RoundedCornerShape(12.dp))
                        .clickable {
                            // The second argument is the message's template value, not the
                            // button's position in the list.
                            onButtonClick(messageButton, message.messageTemplate.toLong())
                        }
                ) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxHeight()
                            .fillMaxWidth()
                    ) {
                        // With an icon, the content hugs the left so the icon sits at the tile's
                        // start; a label-only tile is centred.
                        Row(
                            modifier = Modifier.align(
                                if (messageButton.buttonIcon != null)
                                    Alignment.CenterStart
                                else
                                    Alignment.Center
                            ),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon has no content description, so accessibility services read
                            // only the label.
                            messageButton.buttonIcon?.let {
                                Image(
                                    painter = painterResource(it),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(start = 12.dp, end = 10.dp),
                                    alignment = Alignment.CenterStart
                                )
                            }
                            // The Text wraps its content, so TextAlign.Center only affects labels
                            // that break onto more than one line.
                            Text(
                                text = messageButton.text,
                                modifier = Modifier,
                                color = Color.White,
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.jost_regular)),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }
}
