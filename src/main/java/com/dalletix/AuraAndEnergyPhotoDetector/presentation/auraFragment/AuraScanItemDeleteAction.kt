package com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraFragment

import androidx.compose.runtime.MutableState

import com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment.ResultData

/**
 * Delete action for a single scan item: reports the result and collapses
 * the item's expanded state. Used by [ScanItem].
 */
internal class AuraScanItemDeleteAction(
    private val onClickDeleteDetail: (ResultData) -> Unit,
    private val result: ResultData,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Runs the callback first. If it throws, expanded keeps its current value.
        onClickDeleteDetail.invoke(result)
        expanded.value = false
    }
}
