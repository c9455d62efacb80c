/*
 * Acts as a single entry point that passes each call straight to one of five sources: the remote
 * lists of tags, colours and exercises, the colour and vibration DAOs, and an optional camera or
 * file generator. Which optional source is present depends on the constructor. The primary one
 * sets neither, and each secondary one sets only its own, so no instance holds both. Camera and
 * file methods use safe calls and return null when their source is absent. Two lookups filter
 * saved vibration tags by date by comparing formatted date strings.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.dalletix.AuraAndEnergyPhotoDetector.data.camerax.CameraManager
import com.dalletix.AuraAndEnergyPhotoDetector.data.camerax.GetPhotoCallback
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.RemoteDataInteractor
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.SimpleColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationExercisesModel
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationTagLocalData
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationTagModel
import com.dalletix.AuraAndEnergyPhotoDetector.data.fileGenerator.FileGenerator
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.AuraColorsDao
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.AuraVibrationsDao
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsIDModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.FinishedExerciseModel
import com.dalletix.AuraAndEnergyPhotoDetector.utils.Constants
import com.dalletix.AuraAndEnergyPhotoDetector.utils.formatDate
import java.util.Date

class DataManager(
    private val colorsDataSource: AuraColorsDao,
    private val vibrationsDataSource: AuraVibrationsDao,
    private val remoteSource: RemoteDataInteractor
) {
    /**
     * Set only by the camera constructor. Otherwise it stays null, and every camera method then
     * returns null without touching a camera.
     */
    private var cameraSource: CameraManager? = null
    /**
     * Set only by the file-generator constructor, so an instance built for the camera always has
     * this null and its file methods return null.
     */
    private var fileGeneratorSource: FileGenerator? = null

    /**
     * Chains to the primary constructor first, which leaves both optional sources null, then fills
     * in the camera.
     */
    constructor(
        colorsDataSource: AuraColorsDao,
        vibrationsDataSource: AuraVibrationsDao,
        remoteSource: RemoteDataInteractor,
        cameraSource: CameraManager
    ) : this(colorsDataSource, vibrationsDataSource, remoteSource){
        this.cameraSource = cameraSource
    }

    constructor(
        colorsDataSource: AuraColorsDao,
        vibrationsDataSource: AuraVibrationsDao,
        remoteSource: RemoteDataInteractor,
        fileGeneratorSource: FileGenerator
    ) : this(colorsDataSource, vibrationsDataSource, remoteSource) {
        this.fileGeneratorSource = fileGeneratorSource
    }

    /**
     * Returns whatever list the remote source currently holds; nothing is cached here.
     */
    fun getVibrationTags(): List<VibrationTagModel> = remoteSource.vibrationTags

    fun getColors(): List<SimpleColorsModel> = remoteSource.colors

    fun getAllColorsIDResult(): ColorsIDModel = colorsDataSource.allColorsIDResult

    /**
     * The selector is passed unchanged to the DAO, so the colour result comes from the DAO's own
     * per-camera lookup.
     */
    fun getColorsIDResults(cameraSelector: Int): ColorsIDModel =
        colorsDataSource.getColorsIDResult(cameraSelector)

    /**
     * The callback is handed to the DAO untouched; when it runs is decided there, not here.
     */
    fun saveColorsID(result: List<ColorsIDModel>, callback: () -> Unit) =
        colorsDataSource.saveColorsID(result, callback)

    fun databaseIsEmpty(): Boolean = colorsDataSource.isEmpty()

    /**
     * Null means either that no camera source was given or that the source itself reports no
     * selector.
     */
    fun getCameraSelector(): Int? = cameraSource?.cameraSelector

    fun startCamera(): Unit? = cameraSource?.startCamera()

    fun changeCameraSelector(): Unit? = cameraSource?.changeCameraSelector()

    /**
     * Returns null and never invokes the callback when no camera source exists, so callers waiting
     * on it get no answer.
     */
    fun getPhoto(callback: GetPhotoCallback<String>): Unit? = cameraSource?.savePictureToCache(callback)

    fun getFilePathFromBitmap(bitmap: Bitmap, context: Context): String? =
        fileGeneratorSource?.getFilePathFromBitmap(bitmap, context)

    fun saveBitmapToCache(bitmap: Bitmap, context: Context): String? =
        fileGeneratorSource?.saveBitmapToCache(bitmap, context)



    /**
     * Null both when no file generator is present and when the generator returns no Uri.
     */
    fun getUri(path: String, context: Context): Uri? = fileGeneratorSource?.getUri(path, context)


    /**
     * Every tag in the list is stored under the same given date.
     */
    fun saveVibrationsTags(vibrations: List<VibrationTagModel>, date: Date, callback: () -> Unit) =
        vibrationsDataSource.insertVibrationsTags(vibrations, date, callback)

    /**
     * Formats the current time and each tag's date with DATE_FORMAT and returns the first tag
     * whose strings match. Two moments count as the same day whenever their formatted strings are
     * equal. Returns null if savedTags is empty or nothing matches.
     */
    fun getSavedTagsInCurrentDay(): VibrationTagLocalData? {
        return vibrationsDataSource.savedTags.firstOrNull{
            formatDate(Date(), Constants.DATE_FORMAT) ==
                    formatDate(it.date, Constants.DATE_FORMAT)
        }
    }

    fun getSavedTagsLastDays(): VibrationTagLocalData?{
        // Year-first format so that the string comparison follows the calendar order
        return  vibrationsDataSource.savedTags.lastOrNull {
            // A tag is kept only if its date string sorts strictly before today's, so a tag dated
            // today compares as 0 and is skipped. lastOrNull then returns the final match in the
            // order savedTags gives, or null.
            formatDate(Date(), Constants.DATE_FORMAT_REVERSE)
                .compareTo(formatDate(it.date, Constants.DATE_FORMAT_REVERSE)) > 0
        }
    }

    fun getSavedTags(): List<VibrationTagLocalData> =  vibrationsDataSource.savedTags

    fun getVibrationExercisesList(): List<VibrationExercisesModel> =
        remoteSource.vibrationExercises

    fun updateFinishedExercises(model: FinishedExerciseModel, callback: () -> Unit) =
        vibrationsDataSource.insertFinishedExerciseId(model, callback)

    /**
     * Reads from the same DAO that updateFinishedExercises writes to.
     */
    fun getFinishedExercises(): List<FinishedExerciseModel> =
        vibrationsDataSource.getFinishedExercises()


}
