/*
 * Holds one shared composable lambda that draws a 2 dp vertical Spacer, so layouts can reuse it as
 * a gap.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.custom

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
    object TabsKt {
        val verticalGap: @Composable () -> Unit = {
            Spacer(Modifier.Companion.height(2.dp))
        }
    }
}
