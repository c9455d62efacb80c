/*
 * Renders a vibration screen in one of two modes chosen by isUserCanChooseTag: a tag picker where
 * the user toggles tags and confirms them, or a read-only list of the tags in data with an
 * exercise banner. VibrationScreen keeps only UI state, the scroll position and the expand toggle,
 * and passes every user action back through its callback parameters, so the caller owns tag
 * selection and saving. The private TopBar draws the progress chart and a divider above the
 * content, and its description text changes with the mode.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.custom.StrokeButton
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationExercisesModel
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationTagLocalData
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationTagModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.FinishedExerciseModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.components.TagText
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.components.VibrationChart
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.components.VibrationExercisesBanner
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_vibration_tags.VibrationsFragment

/**
 * The opt-in is required because FlowRow is marked experimental in this layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VibrationScreen(
    data: VibrationTagLocalData? = null,
    allTagList: Set<VibrationTagModel> = emptySet(),
    isUserCanChooseTag: Boolean = true,
    percentProgress: Float? = null,
    colorStops: Array<Pair<Float, Color>> = arrayOf(),
    exercisesList: List<VibrationExercisesModel> = emptyList(),
    finishedExercises: List<FinishedExerciseModel> = emptyList(),
    onClickTag: (VibrationTagModel) -> Unit = {},
    insertTags: () -> Unit = {},
    onClickExercise: (VibrationExercisesModel) -> Unit = {},
) {
    val scrollState = rememberScrollState()
    // Held with plain remember, so the expanded state lasts across recompositions but resets once
    // the screen leaves composition.
    val showMore = remember { mutableStateOf(false) }
    // Collapsed view shows only the first 10 tags
    val maxVisibleTags = remember(showMore.value) {
        // When expanded, the limit equals the set size, so take returns every tag. When collapsed,
        // take returns the first tags in the set's iteration order, or all of them if the set is
        // smaller than the constant.
        if (showMore.value) allTagList.size else VibrationsFragment.MAX_COUNT_TOP_TAGS
    }
    // Keyed on showMore, so the label is recomputed only when the toggle flips.
    val expandTextResId = remember(showMore.value) {
        if (showMore.value) R.string.hide else R.string.more
    }
    // The same string becomes the chart's description in TopBar, so the header text follows the
    // mode.
    val screenTitleResId = remember(isUserCanChooseTag) {
        if (isUserCanChooseTag) R.string.select_tags_for_find_vibration else R.string.recommended_do_exercise_for_7_days
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopBar(percentProgress, screenTitleResId, colorStops) },
        bottomBar = {
            AnimatedVisibility(visible = isUserCanChooseTag) {
                // The confirm button appears only in picker mode and forwards the press to
                // insertTags, which saves the chosen tags.
                StrokeButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    buttonColor = colorResource(R.color.white),
                    buttonText = stringResource(R.string.choose),
                    isEnabled = allTagList.any {
                        // The button is enabled only while at least one tag is marked selected. An
                        // empty set makes any return false, so the button stays disabled.
                        it.selected
                    },
                ) { insertTags() }
            }
            AnimatedVisibility(visible = !isUserCanChooseTag) {
                // The banner gets both the full exercise list and the finished ones, so it can
                // show progress. Taps go to onClickExercise.
                VibrationExercisesBanner(
                    modifier = Modifier.fillMaxWidth(),
                    exercises = exercisesList,
                    finishedExercises = finishedExercises,
                    onClick = onClickExercise)
            }
        },
        containerColor = colorResource(R.color.Background),
    ) {
        // Scaffold insets are applied before verticalScroll, so the scrolling area sits between
        // the bars. The inner padding scrolls with the tags. In read-only mode a null data makes
        // the safe call skip the loop, so no tags are drawn.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .verticalScroll(scrollState)
                .padding(start = 22.dp, end = 22.dp, top = 24.dp, bottom = 10.dp)
        ) {
            (if (isUserCanChooseTag) allTagList.take(maxVisibleTags) else data?.vibrationsTag)?.forEach { item ->
                TagText(
                    modifier = Modifier.padding(bottom = 14.dp),
                    text = item.name,
                    isSelected = item.selected,
                    percent = item.percent,
                ) {
                    // In read-only mode a tag ignores taps, so onClickTag is called only while
                    // picking.
                    if (isUserCanChooseTag)
                        onClickTag(item)
                }
            }

            // The expand control belongs to the same FlowRow, so it wraps after the last visible
            // tag.
            AnimatedVisibility(visible = isUserCanChooseTag) {
                TagText(
                    text = stringResource(expandTextResId) + "..",
                    isBold = true,
                ) {
                    // Flipping showMore recomputes both maxVisibleTags and expandTextResId, which
                    // changes how many tags show and the label text.
                    showMore.value = !showMore.value
                }
            }
        }
    }
}

@Composable
private fun TopBar(
    percentProgress: Float? = null,
    titleResId: Int,
    colorStops: Array<Pair<Float, Color>>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 22.dp, end = 22.dp, top = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // percentProgress is passed on as it is, including null.
        VibrationChart(
            modifier = Modifier
                .fillMaxWidth(),
            modifierProgress = Modifier
                .size(82.dp)
                .align(alignment = Alignment.CenterHorizontally),
            titleHelperText = stringResource(R.string.vibration_frequency),
            descriptionHelperText = stringResource(titleResId),
            percent = percentProgress,
            colorStops = colorStops
        )

        // The divider's top padding is applied after its width and alignment modifiers, so the gap
        // appears above the line.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.CenterHorizontally)
                .padding(top = 13.dp),
            thickness = 1.dp,
            color = colorResource(R.color.SeparatorColor)
        )
    }
}
