/*
 * Renders a full-screen detail page for one vibration exercise: a top bar with a back arrow and
 * the title, a header image under a gradient, a scrolling text block, and a bottom action. One
 * access check (purchased, or exercise id 1) picks the bottom action here and also decides whether
 * ExerciseText gets its gradient overlay, so the two checks must stay opposite to each other.
 * Finishing hands a FinishedExerciseModel to updateExercise and then calls popBackStack.
 * Navigation and saving never happen here directly; they go out through the callbacks the caller
 * supplies.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.custom.StrokeButtonGradient
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationExercisesModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.FinishedExerciseModel
import com.dalletix.AuraAndEnergyPhotoDetector.utils.addGradientBackgroundIsPurchased
import com.dalletix.AuraAndEnergyPhotoDetector.utils.drawGradient

import java.util.Date

/**
 * The composable keeps no state of its own. The three callbacks default to no-ops, so a caller
 * such as the preview can pass only an exercise. The default textColor is read from resources
 * during composition.
 */
@Composable
fun VibrationExerciseDetailInfo(
    exercise : VibrationExercisesModel,
    isPurchased : Boolean = false,
    textColor : Color = colorResource(id = R.color.white),
    isExerciseUnfinished : Boolean = true,
    popBackStack : () -> Unit = {},
    updateExercise : (FinishedExerciseModel) -> Unit = {},
    openOffer : () -> Unit = {}) {

    // The gradient stops end in BackgroundBottomNavigation, the same color as the Column
    // background. This lets the bottom of the header image blend into the page.
    val gradientBackgroundImage = listOf(
        colorResource(id = R.color.black20),
        colorResource(id = R.color.black30),
        colorResource(id = R.color.black50),
        colorResource(id = R.color.BackgroundBottomNavigation),
    )

    // These two colors are used only by the stroked offer button shown to users without access.
    val gradientBackgroundButton = listOf(
        colorResource(id = R.color.buttonGradient1),
        colorResource(id = R.color.buttonGradient2),
    )

    // The exercise with id 1 is available without a purchase
    val showFinishButton = isPurchased || exercise.id == 1

    // The order of the children sets the vertical order on screen: toolbar, image, text, then the
    // bottom action.
    Column (
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.BackgroundBottomNavigation))) {

        ToolBar(popBackStack = { popBackStack() },
            textColor = textColor,
            title = exercise.title)

        Image(modifier = Modifier
            .fillMaxWidth()
            .drawGradient(gradientBackgroundImage),
            painter = painterResource(id = exercise.imageResource),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            alignment = Alignment.TopCenter
        )

        // weight(1f) gives the text all the height left over after the toolbar, image and button
        // are measured. The button therefore stays at the bottom, and only the text area scrolls.
        ExerciseText(modifier = Modifier
            .weight(1f)
            .padding(horizontal = 16.dp),
            model = exercise ,
            textColor = textColor,
            isPurchased = isPurchased
        )

        // This is the inverse of showGradientBackground in ExerciseText. A user with access gets
        // Continue over plain text, and any other user gets the offer button over gradient-covered
        // text.
        if (showFinishButton) {
            // updateExercise is called before popBackStack, so the completion is passed on before
            // navigation leaves this screen.
            OutlinedButton(onClick = {
                if(isExerciseUnfinished){
                // Completion is saved with the current time only when isExerciseUnfinished is true,
                // which is the default. When it is false, the button only navigates back.
                updateExercise(FinishedExerciseModel(
                    finishedExerciseId = exercise.id,
                    finishedDate = Date()))
                }
                popBackStack()
            }, modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.white),
                    contentColor = colorResource(id = R.color.BackgroundBottomNavigation),
                    disabledContainerColor = colorResource(id = R.color.white),
                    disabledContentColor = colorResource(id = R.color.BackgroundBottomNavigation),
                ),
                contentPadding = PaddingValues(9.dp)) {
                Text(text = "Continue")
            }
        }else{
            // A tap only calls openOffer. Nothing is recorded, and this screen stays in place.
            StrokeButtonGradient(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
                buttonColor = gradientBackgroundButton,
                buttonText = stringResource(id = R.string.offer_button_continue),
                onClick = { openOffer() })
        }
    }
}

/**
 * The top bar's back arrow is its only interactive element. The opt-in is needed because TopAppBar
 * is marked ExperimentalMaterial3Api.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ToolBar(
    popBackStack : () -> Unit,
    textColor: Color,
    title: String,
){
    // Back navigation comes from the clickable modifier on the Icon rather than an IconButton. The
    // tappable area is the icon plus its padding.
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        title = {
            Text(text = title,
                color = textColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.jost_bold)),
                fontWeight = FontWeight.Bold,
                textAlign =  TextAlign.Center) },
        navigationIcon = { Icon(painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 18.dp)
                .clickable { popBackStack() },
            tint = textColor)
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = colorResource(id = R.color.BackgroundBottomNavigation))
    )
}

/**
 * Lays out the description, the breathing technique heading and its description in one scrollable
 * column. Scrolling is contained inside the weighted space the parent gives it.
 */
@Composable
private fun ExerciseText(
    modifier: Modifier = Modifier,
    model: VibrationExercisesModel,
    textColor: Color,
    isPurchased: Boolean) {

    // The scroll position is remembered across recompositions. It starts again from the top when
    // this composable leaves composition.
    val scrollState = rememberScrollState()
    // The stops start transparent and end in two copies of the page color. Text near the top of
    // the gradient stays visible, and text further down fades into the background.
    val gradientBackgroundTextColor = listOf(
        Color.Transparent,
        colorResource(id = R.color.BackgroundBottomNavigation),
        colorResource(id = R.color.BackgroundBottomNavigation),
    )

    // Example: with isPurchased false and id 2 the result is true, so the overlay applies. With id
    // 1 the result is false whatever the purchase state.
    val showGradientBackground = !isPurchased && model.id != 1

    // The flag and the stops are passed to addGradientBackgroundIsPurchased, which is chained
    // after verticalScroll on the caller's modifier.
    Column(modifier = modifier
        .verticalScroll(scrollState)
        .addGradientBackgroundIsPurchased(showGradientBackground, gradientBackgroundTextColor)) {

        Text(text = model.description,
            modifier = Modifier.padding(top = 32.dp),
            color = textColor,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.jost_regular)),
            fontWeight = FontWeight.Normal
        )
        // At 16sp, the breathing technique line is larger than the 14sp body text around it, and
        // its top padding of 28dp separates it from the description.
        Text(text = model.breathing_technique,
            modifier = Modifier.padding(top = 28.dp),
            color = textColor,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.jost_regular)),
            fontWeight = FontWeight.Normal
        )
        // Vertical padding of 8dp adds space below the last text as well as above it, so the
        // scrolled content does not end flush against the bottom.
        Text(text = model.breathing_technique_description,
            modifier = Modifier.padding(vertical = 8.dp),
            color = textColor,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.jost_regular)),
            fontWeight = FontWeight.Normal
        )
    }
}

@Preview
@Composable
private fun Preview(){
    // isPurchased defaults to false here, so the bottom action shown depends on the id of the
    // default VibrationExercisesModel.
    VibrationExerciseDetailInfo(exercise = VibrationExercisesModel())
}
