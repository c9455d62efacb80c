/*
 * Draws one chat message as a rounded white bubble that spans 80% of the available width and
 * responds only to long presses. A long press toggles a local expanded flag, which opens a
 * dropdown with Select and Delete actions. Choosing either action calls the matching callback and
 * then closes the menu. While the caller passes isSelected as true, a circular checkbox in the
 * top-end corner reports the message id through onCheckItem. Two label lambdas provide styled
 * Select and Delete text from string resources.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.chatCardTemplates

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.ChatMessageModel

/**
 * The card keeps no selection state of its own. isSelected and all three callbacks come from the
 * caller, and the two id-based callbacks receive message.id rather than the whole message. A null
 * message body is shown as empty text.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatCardTemplate(
    message: ChatMessageModel,
    onSelectClick: () -> Unit,
    onDeleteClick: (messageId: Long) -> Unit,
    onCheckItem: (messageId: Long) -> Unit,
    isSelected: Boolean
) {
    // Menu visibility lives only in this composition. remember keeps it across recompositions, but
    // it resets to closed if the card leaves the composition.
    var expanded by remember { mutableStateOf(false) }

    // Modifier order matters here. combinedClickable comes before padding, so the touch target
    // includes the padded area, while the background is drawn inside the padding. The empty
    // onClick means a tap does nothing. The corner radii are Float values, so they are pixels
    // rather than dp, and the bottomEnd radius of 0 leaves that one corner square. The text's 30
    // dp end padding keeps it clear of the checkbox placed at TopEnd.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.8f) // 80% of the available width
            .combinedClickable(onLongClick = { expanded = !expanded }, onClick = {})
            .padding(top = 6.dp, end = 12.dp, bottom = 6.dp)
            .background(
                Color.White, RoundedCornerShape(
                    bottomStart = 50f,
                    bottomEnd = 0f,
                    topStart = 50f,
                    topEnd = 50f
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Message Text
        Text(
            text = message.message ?: "",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 10.dp, top = 10.dp, bottom = 10.dp, end = 30.dp),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.jost_medium))
        )

        // Checkbox at the end of the row, only if selected
        if (isSelected) {
            // onChecked wraps the id so the caller learns which message was toggled. The
            // checkbox's checked state is not passed from here; only the modifier, isFromUser and
            // the callback are.
            CircleCheckbox(
                modifier = Modifier.align(Alignment.TopEnd),
                isFromUser = false,
                onChecked = { onCheckItem(message.id) }
            )
        }


        // Dropdown Menu for Long Press
        Box(modifier = Modifier.align(Alignment.TopEnd)) {
            // Wrapping the menu in a Box aligned TopEnd anchors the popup to the card's top-end
            // corner instead of its start. Tapping outside closes it through onDismissRequest. The
            // item labels here are literal strings, not string resources.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.background(Color(0xFF040413))
            ) {
                // Select Option
                DropdownMenuItem(
                    text = { Text("Select") },
                    onClick = {
                        onSelectClick()
                        expanded = false
                    },
                    modifier = Modifier
                        .width(200.dp)
                        .background(Color(0xFF040413))
                )

                // Delete Option
                DropdownMenuItem(
                    text = { Text("Delete") },
                    onClick = {
                        onDeleteClick(message.id)
                        expanded = false
                    },
                    modifier = Modifier
                        .width(200.dp)
                        .background(Color(0xFF040413))
                )
            }
        }
    }
}

/**
 * Composable lambdas for the "Select" (cardSelectLabel) and "Delete" (cardDeleteLabel)
 * button labels in the user card template.
 */
internal val cardSelectLabel: @Composable (() -> Unit) = {
    // ===================================================================
    // "Select" button — white text on the card
    // ===================================================================
    Text(
        text = stringResource(id = R.string.SelectButton),
        color = Color.White,
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.jost_regular)),
        textAlign = TextAlign.Start,
        lineHeight = 24.sp,
    )
}

/**
 * Uses the same styling as cardSelectLabel except for the text colour and the DeleteButton string.
 * stringResource is read during composition, so the label follows the current configuration's
 * locale.
 */
internal val cardDeleteLabel: @Composable (() -> Unit) = {
    // ===================================================================
    // "Delete" button — red text on the card
    // ===================================================================
    Text(
        text = stringResource(id = R.string.DeleteButton),
        color = Color(0xFFE4102A),
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.jost_regular)),
        textAlign = TextAlign.Start,
        lineHeight = 24.sp,
    )
}
