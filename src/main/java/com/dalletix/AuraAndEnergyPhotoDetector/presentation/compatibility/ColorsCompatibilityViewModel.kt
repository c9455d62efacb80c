/*
 * Turns a CompatibilityData's four lists of color ids into lists of color models grouped by
 * compatibility level. getColorsMap resolves every id against the full color list through
 * findSimpleColorModelById and returns a map keyed by CompatibilityTypes. Each output list keeps
 * the order of its ids, and a repeated id yields a repeated model. The view model keeps no state
 * between calls.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.compatibility

import androidx.lifecycle.ViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.SimpleColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.CompatibilityData

class ColorsCompatibilityViewModel : ViewModel(){

    /**
     * All four keys are always present; a level with no ids maps to an empty list.
     */
    fun getColorsMap(colorCompatibilityData: CompatibilityData, fullColorsList: List<SimpleColorsModel>): Map<CompatibilityTypes, List<SimpleColorsModel>> {
        val idealCompatibilityList = mutableListOf<SimpleColorsModel>()
        val goodCompatibilityList = mutableListOf<SimpleColorsModel>()
        val middleCompatibilityList = mutableListOf<SimpleColorsModel>()
        val lowCompatibilityList = mutableListOf<SimpleColorsModel>()

        colorCompatibilityData.idealCompatibility.forEach { idealColorId ->
            idealCompatibilityList.add(findSimpleColorModelById(idealColorId, fullColorsList))
        }

        colorCompatibilityData.goodCompatibility.forEach { goodColorId ->
            goodCompatibilityList.add(findSimpleColorModelById(goodColorId, fullColorsList))
        }

        colorCompatibilityData.middleCompatibility.forEach { middleColorId ->
            middleCompatibilityList.add(findSimpleColorModelById(middleColorId, fullColorsList))
        }

        // The lowCompatibility ids end up under the WEAK key, not a LOW one.
        colorCompatibilityData.lowCompatibility.forEach { lowColorId ->
            lowCompatibilityList.add(findSimpleColorModelById(lowColorId, fullColorsList))
        }

        return mapOf(
            CompatibilityTypes.IDEAL to idealCompatibilityList,
            CompatibilityTypes.GOOD to goodCompatibilityList,
            CompatibilityTypes.MIDDLE to middleCompatibilityList,
            CompatibilityTypes.WEAK to lowCompatibilityList
        )
    }

    // Falls back to the first color when the id is unknown
    private fun findSimpleColorModelById(colorId: String, fullColorsList: List<SimpleColorsModel>): SimpleColorsModel{
        // An unknown id only works when fullColorsList is non-empty. On an empty list, indexing
        // element 0 throws IndexOutOfBoundsException.
        return fullColorsList.find { it.id == colorId } ?: fullColorsList[0]
    }

    enum class CompatibilityTypes{
        IDEAL,
        GOOD,
        MIDDLE,
        WEAK
    }

}
