/*
 * Tracks, as Compose state for the details screen, whether one vibration exercise still needs
 * finishing. updateExercise saves a finished record through DataManager. Its callback then
 * recomputes the flag by matching each finished record's finishedExerciseId against the exercise
 * id.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_details_exercise

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationExercisesModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.FinishedExerciseModel
import javax.inject.Inject

class DetailVibrationExerciseViewModel @Inject constructor(
    private val dataManager: DataManager
) : ViewModel() {

    /**
     * Starts true, and stays so until getFinishedExercisesForVisibilityButton has run.
     */
    private val _isExerciseUnfinished: MutableState<Boolean> = mutableStateOf(true)
    val isExerciseUnfinished: State<Boolean> = _isExerciseUnfinished

    /**
     * The flag is recomputed only inside the callback, so the screen reflects the new record only
     * once DataManager invokes it. The recomputation uses exercisesModel's id, not the saved
     * record.
     */
    fun updateExercise(model: FinishedExerciseModel, exercisesModel: VibrationExercisesModel) {
        dataManager.updateFinishedExercises(model) {
            // OnSuccess
            getFinishedExercisesForVisibilityButton(exercisesModel)
        }
    }

    fun getFinishedExercisesForVisibilityButton(model: VibrationExercisesModel) {
        // Stays true until this exercise is among the finished ones
        _isExerciseUnfinished.value = !dataManager.getFinishedExercises()
            .any { it.finishedExerciseId == model.id }
    }

}
