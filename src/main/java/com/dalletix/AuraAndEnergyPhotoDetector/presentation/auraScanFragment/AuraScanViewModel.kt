/*
 * Holds the aura scan screen's state. It keeps one random set of colour ids for each camera value,
 * resolves the current camera's set into colour models and publishes the result as a ResultsModel
 * through data. On creation it first reads the camera selector, because every later step
 * dereferences it with !!. It then either generates and saves fresh sets for camera values 1 and
 * 0, or reuses the stored ones until they expire. Photo capture runs on the IO dispatcher and
 * publishes only the resulting path.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraScanFragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager
import com.dalletix.AuraAndEnergyPhotoDetector.data.camerax.GetPhotoCallback
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.SimpleColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.mappers.SimpleAuraColorsMapper
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsIDModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ResultsModel
import com.dalletix.AuraAndEnergyPhotoDetector.utils.GetRandomColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AuraScanViewModel(private val dataManager: DataManager) : ViewModel() {
    private lateinit var curData: ColorsIDModel
    private val indices = mutableListOf<Int>()
    private val _cameraSelector = MutableStateFlow<Int?>(null)

    private val _data = MutableStateFlow<ResultsModel?>(null)
    val data: StateFlow<ResultsModel?> = _data.asStateFlow()
    private  val _id = MutableStateFlow<ColorsIDModel?>(null)
    val id: StateFlow<ColorsIDModel?> = _id.asStateFlow()
    private val _photoPath = MutableStateFlow<String>("")
    val photoPath: StateFlow<String> = _photoPath.asStateFlow()

    init {
        _cameraSelector.value = dataManager.getCameraSelector()
        // A fresh install takes the save path. That path publishes through the save callback, not
        // synchronously within init.
        if (dataManager.databaseIsEmpty()) {
            saveResultsToDB()
        } else {
            getColors()
        }
    }

    private fun saveResultsToDB() {
        viewModelScope.launch(Dispatchers.Main) {
            dataManager.saveColorsID(listOf(getRandomIDColors(1), getRandomIDColors(0))){
                // Runs once saving completes, so the read-back returns the just-stored ids for the
                // active camera.
                _id.value = dataManager.getColorsIDResults(_cameraSelector.value!!)
                getResourcesFromAsset(_cameraSelector.value!!)
            }
        }
    }

    private fun getRandomIDColors(cameraSelectorInfo: Int): ColorsIDModel {
        val colorsModelList = dataManager.getColors()

        val array = ArrayList<String>()
        // The returned values are used as positions into the colour list fetched one line earlier.
        // Walking from the end adds the ids in reverse order.
        val ranVal = GetRandomColors.getRandomColor(colorsModelList.size - 1)
        var i = ranVal.size
        while (i > 0) {
            val randomInt: Int = ranVal.get(i - 1)
            array.add(colorsModelList[randomInt].id)
            indices.add(randomInt)
            i--
        }
        // A null id is passed in for the stored record.
        return ColorsIDModel(null, array, cameraSelectorInfo)
    }

    private fun getColors() {
        curData = dataManager.getAllColorsIDResult()
        // With no stored id, nothing is published to data.
        if (curData.id == null) return

        val millisecond = System.currentTimeMillis()
        // The id is treated as a millisecond timestamp. For example, a record made three hours ago
        // gives 10,800,000, which is above 7,200,000, so both sets are regenerated.
        val elapsed = millisecond - curData.id!!

        // Results are regenerated once they are older than two hours
        if (elapsed > 7200000L) {
            saveResultsToDB()

        } else {
            getResourcesFromAsset(_cameraSelector.value!!)
        }
    }

    fun startCamera(){
        dataManager.startCamera()
    }
     fun getBitmap(){
         viewModelScope.launch(Dispatchers.IO) {
             dataManager.getPhoto(object : GetPhotoCallback<String>{
                 override fun onSuccess(t: String) {
                     _photoPath.value = t
                 }

                 // Failures are dropped, so photoPath keeps its previous value.
                 override fun onError(error: String) {
                 }

                 override fun onException(error: Throwable) {
                 }

             })
         }
     }
    fun changeCameraSelector() {
        dataManager.changeCameraSelector()
        // The selector must be refreshed before getColors, which reads it to choose which stored
        // set to resolve.
        _cameraSelector.value = dataManager.getCameraSelector()
        getColors()
    }

    private fun getResourcesFromAsset(cameraSelector: Int) {
        val colors = dataManager.getColors()
        val data = dataManager.getColorsIDResults(cameraSelector).colorsID
        val list = mutableListOf<SimpleColorsModel>()
        // An empty colour catalogue leaves data unchanged.
        if (colors.isNotEmpty()) {
            colors.forEach { all ->
                if (data != null) {
                    // The output follows the catalogue order, not the selection order. For
                    // example, a catalogue [a,b,c] with selection [c,a] gives [a,c]. A duplicated
                    // selected id adds that colour twice.
                    data.forEach { selected ->
                        if (all.id == selected) {
                            list.add(all)
                        }
                    }
                }
            }
            val items = SimpleAuraColorsMapper.mapResultToResultModelDomain(list)
            // The camera value is stamped on the mapped result so the observer knows which
            // camera's colours it shows.
            items.cameraSelector = cameraSelector
            _data.value = items
        }
    }

}
