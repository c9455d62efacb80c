/*
 * Starts the app past the splash and checks that a string array, a font, a JSON asset and a string
 * resource are all readable at runtime. It then opens the statistics tab and finds its empty-state
 * text among the Compose nodes.
 */
package com.dalletix.AuraAndEnergyPhotoDetector

import androidx.core.content.res.ResourcesCompat
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The build's own R, resources and assets reach the app, and one of its Compose screens renders. */
@RunWith(RobolectricTestRunner::class)
class ToolchainTest {
    @Test
    fun resourcesResolveAndAComposeScreenRenders() {
        val app = AppRobot().pastSplash()
        val res = app.activity.resources
        assertTrue(res.getStringArray(R.array.affirmation_list).isNotEmpty())
        assertNotNull(ResourcesCompat.getFont(app.activity, R.font.jost_bold))
        assertTrue(app.activity.assets.open("colors_list_EN.json").bufferedReader().readText().contains("\"id\""))
        app.tapBottom(R.id.statisticFragment)
        // In a freshly started app, the statistics tab shows the empty-state string.
        assertTrue(app.hasText(res.getString(R.string.no_statistic_yet)))
    }
}
