/*
 * Checks the colour compatibility table in ColorsCompatibilityUtils against fixed expectations,
 * and the share card built from it for a free user and for a subscriber. The table tests call the
 * utility directly. They cover each main colour's share of users and its four lists, how shades
 * and unknown names map to a main colour, and whether every id in the bundled English colour list
 * is known. The card tests reach the share dialog through the app, from a fresh face scan or from
 * savedList. assertCard then compares the card's texts, gradient, percentages and icons with the
 * same table data.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.details

import android.Manifest
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.dalletix.AuraAndEnergyPhotoDetector.AppRobot
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.CompatibilityData
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ResultsModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment.ResultsFragment
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ColorsCompatibilityUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The compatibility table, and the share card's colours for an unpaid user and a subscriber. */
@RunWith(RobolectricTestRunner::class)
class DetailsRulesTest {
    /**
     * These are the ten main colour ids and the percent of users expected for each. The values add
     * up to 100: 2+4+18+20+6+3+7+14+11+15.
     */
    private val shareOfUsers = mapOf("RedName" to 2, "BlueName" to 4, "GrayName" to 18, "PinkName" to 20, "BlackName" to 6,
        "BrownName" to 3, "GreenName" to 7, "WhiteName" to 14, "OrangeName" to 11, "YellowName" to 15)

    @Test
    fun eachMainColourHasItsShareOfUsersAndListsOfMainColours() {
        assertEquals(100, shareOfUsers.values.sum())
        shareOfUsers.forEach { (main, share) ->
            val data = ColorsCompatibilityUtils.getColorsCompatibilityData(main)
            assertEquals(main, share, data.percentOfUsers)
            // Each main colour lists 2 ideal, 3 good, 3 middle and 2 low colours, ten in all, and
            // every one of them must be a main colour id.
            assertEquals(main, listOf(2, 3, 3, 2), data.lists().map { it.size })
            assertTrue(main, data.lists().flatten().all { it in shareOfUsers })
        }
        val red = ColorsCompatibilityUtils.getColorsCompatibilityData("RedName")
        // Red's lists come in the order ideal, good, middle, low, and Red appears in its own
        // middle list.
        assertEquals(listOf(listOf("BlueName", "BrownName"), listOf("PinkName", "BlackName", "GrayName"),
            listOf("YellowName", "OrangeName", "RedName"), listOf("GreenName", "WhiteName")), red.lists())
    }

    @Test
    fun everyShadeTakesItsMainColoursDataAndAnUnknownNameTakesGray() {
        // A shade passes when its data equals the data of the main colour named beside it.
        val same = { shade: String, main: String ->
            assertEquals(shade, ColorsCompatibilityUtils.getColorsCompatibilityData(main), ColorsCompatibilityUtils.getColorsCompatibilityData(shade)) }
        same("DeepRedName", "RedName"); same("VioletName", "BlueName"); same("DarkPinkName", "PinkName")
        same("DarkOrMurkyBrownName", "BrownName"); same("BrightEmeraldGreenName", "GreenName"); same("TurquoiseName", "GreenName")
        same("SilverName", "WhiteName"); same("OrangeRedName", "OrangeName"); same("LemonYellowName", "YellowName")
        // An id the table does not know gets Gray's data, and the default colour gets Yellow's.
        same("NoSuchName", "GrayName"); same(ColorsCompatibilityUtils.getDefaultColor(), "YellowName")
        // Every colour id the app can show is known to the table (none falls back to Gray's 18%).
        val assets = RuntimeEnvironment.getApplication().assets
        // The regex collects each quoted id value in the asset JSON, and there must be 36 of them.
        val ids = Regex("\"id\"\\s*:\\s*\"(\\w+)\"").findAll(assets.open("colors_list_EN.json").bufferedReader().readText()).toList()
        assertEquals(36, ids.count())
        for (id in ids.map { it.groupValues[1] }) {
            // Gray's 18% is the fallback value, so any other id that returns 18 means the table
            // does not know it.
            if (id != "GrayName") assertNotEquals(id, 18, ColorsCompatibilityUtils.getColorsCompatibilityData(id).percentOfUsers)
        }
    }

    @Test
    fun unpaidShareCardFromTheResultsShowsMainThenToneAndTheMiddleColoursAt30To50() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // A face scan with camera permission granted runs through to the results screen, which the
        // test waits for in up to ten idle steps.
        val app = AppRobot(face = true).pastSplash()
        repeat(10) { if (app.current() !is ResultsFragment) app.idle(1) }
        val result = app.current().requireArguments().getParcelable("result", ResultsModel::class.java)!!
        // The result's colour list destructures into the main colour first and the tone second.
        val (main, tone) = result.results!!
        app.click(R.id.toolbarBtnSharing)
        // A free user's card shows the middle list at 30, 40 and 50 percent.
        app.assertCard(main, tone, ColorsCompatibilityUtils.getColorsCompatibilityData(main.id!!).let { it to it.middleCompatibility },
            listOf("30%", "40%", "50%"))
    }

    @Test
    fun subscriberSeesEveryCompatibilityListAndTheShareCardShowsTheGoodColoursAt60To80() {
        val app = savedList(paid = true)
        app.tapDetail(2)
        // For a subscriber the ideal and good lists show and the discover buttons are hidden. For
        // Red these lists are Blue, Brown and Pink, Black, Gray.
        assertTrue(app.view(R.id.idealRecycler).isVisible && app.view(R.id.goodRecycler).isVisible)
        assertFalse(app.view(R.id.idealDiscoverButton).isVisible || app.view(R.id.goodDiscoverButton).isVisible)
        assertEquals(listOf("Blue", "Brown"), app.chips(R.id.idealRecycler))
        assertEquals(listOf("Pink", "Black", "Gray"), app.chips(R.id.goodRecycler))
        app.menuShare()
        // A subscriber's card shows the good list at 60, 70 and 80 percent instead.
        app.assertCard(red, blue, ColorsCompatibilityUtils.getColorsCompatibilityData("RedName").let { it to it.goodCompatibility },
            listOf("60%", "70%", "80%"))
    }

    /**
     * This is the order used by the size and content checks above.
     */
    private fun CompatibilityData.lists() = listOf(idealCompatibility, goodCompatibility, middleCompatibility, lowCompatibility)

    /** The open share card shows [main] first and [tone] second, and the three [shown] colours at [percents]. */
    private fun AppRobot.assertCard(main: ColorsModel, tone: ColorsModel, shown: Pair<CompatibilityData, List<String>>, percents: List<String>) {
        val card = sharing()!!.requireView()
        fun text(id: Int) = card.findViewById<TextView>(id)!!.text.toString()
        assertEquals("${main.color} and ${tone.color}", text(R.id.sharing_fragment_tv_color_name))
        assertEquals(main.description, text(R.id.sharing_fragment_text_view_aura_description))
        // When the main colour and the tone are the same, the tone description is not checked.
        if (main.id != tone.id) assertEquals(tone.description, text(R.id.sharing_fragment_text_view_tone_description))
        val gradient = card.findViewById<View>(R.id.sharing_fragment_top_color_view)!!.background as GradientDrawable
        // A colour id is also its colour resource name, so RedName resolves to R.color.RedName.
        // The top gradient must run from the main colour to the tone.
        val colour = { c: ColorsModel -> activity.getColor(activity.resources.getIdentifier(c.id, "color", activity.packageName)) }
        assertEquals(listOf(colour(main), colour(tone)), gradient.colors!!.toList())
        // The headline percent is the share of users from the data passed in.
        assertEquals("${shown.first.percentOfUsers}%", text(R.id.sharing_fragment_percents))
        // Main colour ids read as their names: "PinkName" is "Pink".
        assertEquals(shown.second.map { it.removeSuffix("Name") },
            listOf(R.id.aura_color_name_1, R.id.aura_color_name_2, R.id.aura_color_name_3).map(::text))
        assertEquals(percents, listOf(R.id.percent_text_1, R.id.percent_text_2, R.id.percent_text_3).map(::text))
        // Each icon is the drawable named ic_ plus the lowercased id, so PinkName gives
        // ic_pinkname.
        assertEquals(shown.second.map { activity.resources.getIdentifier("ic_" + it.lowercase(), "drawable", activity.packageName) },
            listOf(R.id.color_image_1, R.id.color_image_2, R.id.color_image_3).map {
                shadowOf(card.findViewById<ImageView>(it)!!.drawable).createdFromResId })
    }
}
