/*
 * Renders one row of a lazy results list. Each invoke receives the item scope, index, composer and
 * change flags, and records whether the scope and index changed. It then either skips the group,
 * or fetches the ResultData at that index and passes it to the private ScanItem with the shared
 * modifier and four click callbacks. That function wraps the six-argument ScanItem call in a
 * composable lambda and runs it with the given composer and a change value of 0.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraFragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment.ResultData

/**
 * The changed field carries the caller's change bits for the modifier and callbacks, and invoke
 * forwards five masked slices of it to ScanItem.
 */
class AuraItemContent(
    private val items: List<ResultData>,
    private val modifier: Modifier,
    private val onClickMainDetail: (ResultData) -> Unit,
    private val onClickShadeDetail: (ResultData) -> Unit,
    private val onClickCompatibilityDetail: (ResultData) -> Unit,
    private val onClickDeleteDetail: (ResultData) -> Unit,
    private val changed: Int,
) : ((LazyItemScope,Int,Composer,Int) -> Unit) {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int
    ) {
        sourceInformation(composer, "C145@6530L22:LazyDsl.kt#428nma")
        var flags = flags
        // When the bits under mask 14 are zero, the caller did not know whether itemScope changed,
        // so the composer compares it: 4 means changed and 2 means the same.
        if ((flags and 14) == 0) {
            flags = (if (composer.changed(itemScope)) 4 else 2) or flags
        }
        // The same check is done for index under mask 112: 32 means changed and 16 means the same.
        if ((flags and 112) == 0) {
            flags = flags or (if (composer.changed(index)) 32 else 16)
        }
        // The body runs unless the masked flags equal 146 while the composer is skipping;
        // otherwise skipToGroupEnd keeps the content emitted before.
        if (flags and 731 != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    flags,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)"
                )
            }
            // index must lie within items, or List.get throws IndexOutOfBoundsException.
            val item = items.get(index)
            ScanItem(
                modifier,
                onClickMainDetail,
                onClickShadeDetail,
                onClickCompatibilityDetail,
                onClickDeleteDetail,
                item,
                composer,
                262144 or (changed and 14) or (changed and 112) or (changed and 896) or (changed and 7168) or (changed and 57344),
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/**
 * Source form of the compiled call above: runs the composable [ScanItem] in the given composer.
 * The compiled change and default flags belong to ScanItem's own parameter list, so the wrapping
 * lambda gets 0 ("not known") and lets the composer compare.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
private fun ScanItem(
    modifier: Modifier,
    onClickMainDetail: (ResultData) -> Unit,
    onClickShadeDetail: (ResultData) -> Unit,
    onClickCompatibilityDetail: (ResultData) -> Unit,
    onClickDeleteDetail: (ResultData) -> Unit,
    result: ResultData,
    composer: Composer,
    changed: Int,
    default: Int
) {
    val content: @Composable () -> Unit = {
        ScanItem(modifier, onClickMainDetail, onClickShadeDetail, onClickCompatibilityDetail, onClickDeleteDetail, result)
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
