/*
 * Maps a list index to a content type by applying contentType to the ResultData at that index in
 * items.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraFragment

import com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment.ResultData

class AuraItemsContentTypeLambda(
    private val contentType: (ResultData) -> Any?,
    private val items: List<ResultData>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException.
        return contentType(items[index])
    }
}
