/*
 * Maps a list index to an item key by applying key to the ResultData stored at that index.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraFragment

import com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment.ResultData

class AuraItemsKeyLambda(
    private val key: (ResultData) -> Any,
    private val items: List<ResultData>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An out-of-range index throws.
        return key(items[index])
    }
}
