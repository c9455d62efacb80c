/*
 * Holds the vibration tags screen's state as Compose snapshot lists and states, filled from
 * DataManager. setup loads tags, exercises and the day's saved tags once, reloads finished
 * exercises every time, and then sums the saved tags' percentages. onTagClicked toggles one tag's
 * selected flag. insertTags saves the selected tags with the current date, and in the save
 * callback it reloads the day's saved tags and the total.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_vibration_tags

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationExercisesModel
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationTagLocalData
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationTagModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.FinishedExerciseModel
import java.util.Date
import javax.inject.Inject

class VibrationViewModel @Inject constructor(
    private val dataManager: DataManager
) : ViewModel() {

    private val _allTagList: SnapshotStateList<VibrationTagModel> = mutableStateListOf()
    val allTagList: List<VibrationTagModel> = _allTagList

    private val _exerciseList: SnapshotStateList<VibrationExercisesModel> = mutableStateListOf()
    val exerciseList: List<VibrationExercisesModel> = _exerciseList

    private val _savedTagsInCurrentDay: MutableState<VibrationTagLocalData?> = mutableStateOf(null)
    val savedTagsInCurrentDay: State<VibrationTagLocalData?> = _savedTagsInCurrentDay

    private val _finishedExercise: SnapshotStateList<FinishedExerciseModel> = mutableStateListOf()
    val finishedExercise: List<FinishedExerciseModel> = _finishedExercise

    private val _totalPercentVibration: MutableState<Float?> = mutableStateOf(null)
    val totalPercentVibration: State<Float?> = _totalPercentVibration

    /**
     * Tags, exercises and the day's saved tags load only while empty or null, so calling this again keeps the
     * user's current tag selection.
     */
    fun setup() {
        if (_allTagList.isEmpty())
            // toSet drops tags that are equal by equals before they enter the list.
            _allTagList.addAll(dataManager.getVibrationTags().toSet())

        if (_exerciseList.isEmpty())
            _exerciseList.addAll(dataManager.getVibrationExercisesList().toSet().toList())

        if (_savedTagsInCurrentDay.value == null)
            _savedTagsInCurrentDay.value = dataManager.getSavedTagsInCurrentDay()

        // Unlike the guarded loads above, finished exercises are replaced on every call, so each
        // onResume of the fragment shows the current list.
        _finishedExercise.clear()
        _finishedExercise.addAll(dataManager.getFinishedExercises())

        updateVibrationBarData()
    }

    fun onTagClicked(tag: VibrationTagModel) {
        // Replacing the matching element with a copy writes to the snapshot list, so Compose sees
        // the change. For example, the element with the clicked tag's id and selected=false
        // becomes a copy with selected=true, and every other element is kept.
        _allTagList.replaceAll { item ->
            if (item.id == tag.id)
                item.copy(selected = !tag.selected)
            else
                item
        }
    }

    fun insertTags() {
        val list = _allTagList.filter { it.selected == true }

        // Duplicates are removed before saving. The callback refreshes the day's saved tags and
        // the total from DataManager, not from this list.
        dataManager.saveVibrationsTags(list.toSet().toList(), Date()) {
            _savedTagsInCurrentDay.value = dataManager.getSavedTagsInCurrentDay()
            updateVibrationBarData()
        }
    }

    private fun updateVibrationBarData() {
        // The guard keeps reduce, which throws on an empty list, from running. With no saved tags,
        // the total keeps its previous value, which is null at first. For example, saved totals of
        // 10.5 and 20.0 give 30.5.
        if (dataManager.getSavedTags().isNotEmpty()) {

            val tags = dataManager.getSavedTags()
            val totalItemsPercent = tags.map { it.totalPercent }

            _totalPercentVibration.value = totalItemsPercent.reduce { acc, v -> acc + v }
        }
    }

}
