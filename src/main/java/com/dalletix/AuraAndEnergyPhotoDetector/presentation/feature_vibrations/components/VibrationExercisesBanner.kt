/*
 * Draws a horizontal row of exercise cards under a divider and heading, and locks each card until
 * the exercise before it is finished on an earlier day. VibrationExercisesBanner passes the full
 * finished list to every ExerciseItem. ExerciseItem works out the lock state and overlay message
 * through isButtonEnabled and getPreviousFinishedExerciseDate, then hands them to ExerciseImage,
 * which draws the dimming gradient and the message. Order comes only from exercise ids: the card
 * with id n depends on the finished record for id n-1. Taps reach onClick only for unlocked cards.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationExercisesModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.FinishedExerciseModel
import com.dalletix.AuraAndEnergyPhotoDetector.utils.drawGradient
import com.dalletix.AuraAndEnergyPhotoDetector.utils.formatDate
import com.dalletix.AuraAndEnergyPhotoDetector.utils.isCurrentDay

import java.util.Date

/**
 * Builds one card per exercise, in list order. An empty exercises list leaves only the divider and
 * heading, and the default onClick ignores taps.
 */
@Composable
fun VibrationExercisesBanner(
    modifier: Modifier = Modifier,
    exercises: List<VibrationExercisesModel> = emptyList(),
    finishedExercises: List<FinishedExerciseModel> = emptyList(),
    onClick: (VibrationExercisesModel) -> Unit = {}
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
            thickness = 1.dp,
            color = colorResource(id = R.color.SeparatorColor)
        )
        Text(
            text = stringResource(id = R.string.exercises),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(id = R.color.WhiteName),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.jost_bold))
        )

        // The content padding of 16dp on every side plus 16dp between cards sets the row's
        // spacing. With no key passed to items, cards are identified by their position in the
        // list.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items(exercises) { exercise ->
                ExerciseItem(
                    exercise,
                    finishedExercises,
                    onClick
                )
            }
        }
    }
}

/**
 * Renders a single card: the image with its gradient and lock message, the title clipped to two
 * lines, and a next icon. The title and icon fade to white30 while the card is locked.
 */
@Composable
private fun ExerciseItem(
    model: VibrationExercisesModel,
    finishedExercises: List<FinishedExerciseModel>,
    onClick: (VibrationExercisesModel) -> Unit = {}
) {
    val tomorrowString = stringResource(R.string.will_be_available_tomorrow)
    val completePreviousExercise = stringResource(R.string.complete_previous_exercise)

    // This value is recalculated only when finishedExercises changes.
    val buttonEnabled =
        remember(finishedExercises) { isButtonEnabled(model, finishedExercises) }

    val buttonTextColor = remember(model, buttonEnabled) {
        if (buttonEnabled) R.color.white else R.color.white30
    }

    // This is the date the exercise with id one lower was finished. It is null for id 1 or below,
    // and also when that earlier exercise has no finished record.
    val previousDate =
        remember(finishedExercises) { getPreviousFinishedExerciseDate(model, finishedExercises) }
    val isToday = remember(previousDate) { previousDate?.isCurrentDay() ?: false }
    // If the earlier exercise was finished today, the card unlocks tomorrow. If it is unfinished,
    // the user is asked to complete it. The text is shown only on locked cards, and a card whose
    // predecessor was finished before today is never locked.
    val imageText =
        remember(buttonEnabled, isToday) { if (!isToday) completePreviousExercise else tomorrowString }

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(13.dp))
            .clickable {
                // Locked cards still take the click but do nothing, so onClick only ever receives
                // unlocked exercises.
                if (buttonEnabled) {
                    onClick(model)
                }
            }, contentAlignment = Alignment.TopStart
    ) {
        ExerciseImage(model = model, imageText = imageText, isButtonEnabled = buttonEnabled)
        Text(
            text = model.title,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .width(200.dp)
                .padding(horizontal = 14.dp, vertical = 21.dp),
            color = colorResource(id = buttonTextColor),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.jost_regular)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_next),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(12.dp),
            tint = colorResource(id = buttonTextColor)
        )
    }
}

@Composable
private fun ExerciseImage(
    model: VibrationExercisesModel,
    imageText: String,
    isButtonEnabled: Boolean
) {
    // Unlocked cards get a gradient from transparent to black. Locked cards get one from black50
    // to black, which darkens the whole image.
    val visited = listOf(colorResource(id = R.color.black50), colorResource(id = R.color.black))
    val unVisited = listOf(Color.Transparent, colorResource(id = R.color.black))
    val gradientVisited = remember(model, isButtonEnabled) {
        if (isButtonEnabled) {
            unVisited
        } else {
            visited
        }
    }
    // The image area is 80% of the width offered by the parent.
    Box(
        modifier = Modifier.fillMaxWidth(0.8f),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = model.imageResource),
            contentDescription = null,
            modifier = Modifier
                .height(120.dp)
                .fillMaxSize()
                .drawGradient(gradientVisited),
            contentScale = ContentScale.Crop
        )

        // The lock message animates in and out whenever buttonEnabled flips.
        AnimatedVisibility(visible = !isButtonEnabled) {
            Text(
                text = imageText,
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(id = R.color.white),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.jost_regular)),
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

// Open if already finished, the first exercise, or the previous one was finished before today.
private fun isButtonEnabled(
    exercise: VibrationExercisesModel,
    finishedExercises: List<FinishedExerciseModel>
): Boolean {
    // Both dates become yyyyMMdd integers. These compare in calendar order because year, month and
    // day are fixed-width, with the most significant part first. So a finish on any earlier day
    // gives a smaller number than today's, and a finish today gives an equal one, which yields
    // false. With no earlier record the result is null, and only an explicit true counts below.
    val isBeforeToday =
        getPreviousFinishedExerciseDate(exercise, finishedExercises)?.formatDate("yyyyMMdd")
            ?.toInt()?.let {
                it < Date().formatDate("yyyyMMdd").toInt()
            }
    // The card unlocks if any record has this exercise's id, if the exercise has id 1, or if the
    // earlier exercise was finished on a previous day. Duplicate records for the same id make no
    // difference to any().
    return finishedExercises.any {
        it.finishedExerciseId == exercise.id
    } || exercise.id == 1 || isBeforeToday == true
}

private fun getPreviousFinishedExerciseDate(
    exercise: VibrationExercisesModel,
    finishedExercises: List<FinishedExerciseModel>
): Date? {
    // For example, id 3 looks up records for id 2. For id 1 or below there is no predecessor, and
    // previousId makes every element fail the predicate.
    val previousId = if (exercise.id > 1) exercise.id - 1 else null
    // When several records share the earlier id, the first one in list order decides the date.
    return finishedExercises.firstOrNull {
        previousId != null && it.finishedExerciseId == previousId
    }?.finishedDate
}
