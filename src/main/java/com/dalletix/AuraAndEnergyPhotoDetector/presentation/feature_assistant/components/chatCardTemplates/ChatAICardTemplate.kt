/*
 * Renders one AI chat message as a card with a gradient border, an optional circular checkbox and
 * a long-press menu, and reports every user action to the caller through callbacks. A long press
 * toggles the local showMenu flag, which opens a dropdown whose Add Notes and Delete items call
 * back and then close it. The checkbox passes only the message id upward and keeps its own checked
 * flag, so the caller has to track which ids are selected. Two label lambdas at the end supply
 * styled, localized Select and Delete texts for any composable text slot.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.chatCardTemplates

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.ChatMessageModel

/**
 * Because isSelected defaults to true, the checkbox is shown unless the caller passes false, and
 * it is always drawn with the white user tint.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatAICardTemplate(
    message: ChatMessageModel,
    onSelectClick: () -> Unit = {},
    onDeleteClick: (Long) -> Unit = {},
    onCheckItem: (Long) -> Unit = {},
    isSelected: Boolean = true
) {
    // Local menu state, remembered across recompositions and shared by the long-press handler and
    // both menu items; it resets to closed if the card leaves composition.
    var showMenu by remember { mutableStateOf(false) }

    // The card takes 80% of the parent width, and a tap does nothing. Padding is applied before
    // the border, so the border sits inside a 12dp start gap. The corner radii are in pixels, and
    // the square bottom-start corner gives the bubble a tail.
    Box(modifier = Modifier
        .fillMaxWidth(0.8F)
        .combinedClickable(onClick = { }, onLongClick = { showMenu = !showMenu })
        .background(color = Color.Transparent)
        .padding(start = 12.dp, top = 6.dp, end = 0.dp, bottom = 6.dp)
        .border(
            border = BorderStroke(
                1.dp,
                Brush.horizontalGradient(
                    0F to Color(0xFFEA33B2),
                    1F to Color(0xFF892AFF),
                )
            ),
            shape = RoundedCornerShape(50F, 50F, 50F, 0F)
        )
    ) {

        // This FontFamily is rebuilt each time the card content recomposes.
        val jostFamily = FontFamily(
            Font(R.font.jost_regular)
        )


        // A null message shows as empty text. The 30dp end padding leaves room for the checkbox in
        // the top-end corner.
        Text(
            text = message.message.orEmpty(),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 10.dp, top = 10.dp, end = 30.dp, bottom = 10.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = jostFamily
        )


        // The callback gets only the id, not the new checked value, so a second tap sends the same
        // id again.
        if (isSelected) CircleCheckbox(
            modifier = Modifier.align(Alignment.TopEnd),
            isFromUser = true,
            onChecked = { onCheckItem(message.id) }
        )

        //drop down menu - delete and notes option
        Box(modifier = Modifier.align(Alignment.TopEnd)) {

            // Wrapping the menu in a TopEnd box anchors the popup to the card's top-right corner,
            // and tapping outside it closes the menu.
            DropdownMenu(
                expanded = showMenu,
                onDismissRequest = { showMenu = false },
                modifier = Modifier.background(Color(0xFF040413))
            ) {



                // Add Notes calls onSelectClick with no id, so the caller has to know which card
                // opened the menu.
                DropdownMenuItem(
                    text = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                painter = painterResource(R.drawable.ic_add_notes),
                                contentDescription = "Select Icon",
                                tint = Color.White,
                                modifier = Modifier.size(24.dp).padding(end = 5.dp)
                            )
                            Text(
                                text = "Add Notes",
                                fontSize = 16.sp,
                                color = Color.White
                            )
                        }
                    },
                    onClick = {
                        onSelectClick()
                        showMenu = false
                    },
                    modifier = Modifier
                        .width(200.dp)
                        .background(Color(0xFF040413))
                )

                // Delete passes this card's id and closes the menu, so the menu is not left open
                // while the caller removes the card.
                DropdownMenuItem(
                    text = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                painter = painterResource(R.drawable.ic_delete),
                                contentDescription = "Delete Icon",
                                tint = Color.White,
                                modifier = Modifier.size(24.dp).padding(end = 5.dp)
                            )
                            Text(
                                text = "Delete",
                                fontSize = 16.sp,
                                color = Color.White
                            )
                        }
                    },
                    onClick = {
                        onDeleteClick(message.id)
                        showMenu = false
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
 * A circular toggle whose checked flag starts false and is held only here, so nothing outside can
 * set or clear it while it stays in composition.
 */
@Composable
fun CircleCheckbox(
    modifier: Modifier = Modifier,
    isFromUser: Boolean,
    enabled: Boolean = true,
    onChecked: () -> Unit
) {
    var isSelected by remember { mutableStateOf(false) }

    // Pick drawable
    val painter = if (isSelected)
        painterResource(R.drawable.ic_check_circle)
    else
        painterResource(R.drawable.ic_uncheck_circle)

    // Icon tint color
    val tint = if (isFromUser) Color.White else Color(0xFF1C1B2D)


    // A tap flips the icon first and then notifies the caller, and it is ignored when enabled is
    // false. The padding comes after size, so the icon gets 22dp by 22dp inside the 32dp button.
    IconButton(
        onClick = {
            isSelected = !isSelected
            onChecked()
        },
        modifier = modifier
            .size(32.dp)
            .padding(top = 10.dp, start = 0.dp, bottom = 0.dp, end = 10.dp),
        enabled = enabled
    ) {
        Icon(
            painter = painter,
            contentDescription = "checkbox",
            modifier = Modifier.background(color = Color.Transparent, shape = CircleShape),
            tint = tint
        )
    }
}

/**
 * Composable lambdas for the "Select" (aiCardSelectLabel) and "Delete" (aiCardDeleteLabel)
 * button labels in the AI card template.
 */
internal val aiCardSelectLabel: @Composable (() -> Unit) = {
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
 * Like aiCardSelectLabel, this resolves its string at composition time and matches its font and
 * size, differing only in the red colour.
 */
internal val aiCardDeleteLabel: @Composable (() -> Unit) = {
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
