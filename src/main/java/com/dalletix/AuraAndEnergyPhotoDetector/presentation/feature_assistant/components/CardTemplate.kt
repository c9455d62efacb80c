/*
 * Renders a tappable assistant template card as a rounded, padded box sized from the model. It
 * stacks a cropped background image, the template text at the bottom left and a white arrow icon
 * at the bottom right. Tapping anywhere hands the same model back to the caller's callback, which
 * defaults to doing nothing.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.AssistantTemplateModel
import com.dalletix.AuraAndEnergyPhotoDetector.utils.drawGradient

@Composable
fun CardTemplate(model: AssistantTemplateModel, onClickTemplate: (AssistantTemplateModel) -> Unit = {}) {
    // templateWidth is a fraction of the parent width and templateHeight is used as the
    // width-to-height ratio. For example, 0.5 of a 360dp parent gives 180dp wide, and a ratio of
    // 0.8 gives 225dp tall. Padding comes before clip and clickable, so the rounded corners and
    // the touch area sit inside that 10dp inset.
    Box(
        modifier = Modifier
            .fillMaxWidth(model.templateWidth)
            .aspectRatio(model.templateHeight)
            .padding(10.dp)
            .clip(RoundedCornerShape(14.dp))
            .clickable { onClickTemplate(model) }, contentAlignment = Alignment.TopStart
    ) {
        // Declared first so the text and icon that follow draw on top of it.
        TemplateImage(model.templateImage)
        //Template Text
        Text(
            text = model.templateText,
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .padding(start = 14.dp, bottom = 12.dp)
                .align(Alignment.BottomStart),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.jost_regular)),
            overflow = TextOverflow.Ellipsis
        )
        // Padding comes after size, so it eats into the 38dp and the visible glyph is smaller.
        Icon(painter = painterResource(R.drawable.ic_next), contentDescription = null, modifier = Modifier
            .size(38.dp)
            .align(Alignment.BottomEnd)
            .padding(end = 10.dp, bottom = 15.dp), tint = Color.White)

    }
}

/**
 * image must be a drawable resource id that painterResource can load.
 */
@Composable
private fun TemplateImage(image: Int) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        // Crop fills the box without letterboxing, and drawGradient receives a
        // transparent-to-black color list.
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .drawGradient(
                    listOf(
                        Color.Transparent,
                        colorResource(R.color.black)
                    )
                ),
            contentScale = ContentScale.Crop
        )
    }
}
