/*
 * Exposes the color list, vibration tag list and exercise list, each read from a locale-specific
 * JSON asset through the inherited chooseLocaleFile and readFile.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule

import android.content.Context
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.SimpleColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationExercisesModel
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationTagModel

class RemoteDataInteractor(context: Context) : JsonFileReader(context) {

    /**
     * The getter runs on every access, so each read opens and parses the asset again and returns a
     * new list. A failed read gives an empty list.
     */
    val colors: List<SimpleColorsModel> get() {
        // The Russian colors file is the one name without a language suffix, unlike the _RU names
        // used for tags and exercises.
        val colorsFileName = chooseLocaleFile("colors_list_EN.json", "colors_list.json", "colors_list_DE.json", "colors_list_IT.json")
        return readFile(colorsFileName, Array<SimpleColorsModel>::class.java)
    }

    val vibrationTags: List<VibrationTagModel> get() {
        val tagFileName = chooseLocaleFile("tag_list_EN.json", "tag_list_RU.json", "tag_list_DE.json", "tag_list_IT.json")
        return readFile(tagFileName, Array<VibrationTagModel>::class.java)
    }

    val vibrationExercises: List<VibrationExercisesModel> get() {
        val exercisesFileName = chooseLocaleFile("exercises_vibrartion_list_EN.json", "exercises_vibrartion_list_RU.json", "exercises_vibrartion_list_DE.json", "exercises_vibrartion_list_IT.json")

        return readFile(exercisesFileName, Array<VibrationExercisesModel>::class.java)
    }

}
