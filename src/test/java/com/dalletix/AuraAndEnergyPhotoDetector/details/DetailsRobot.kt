package com.dalletix.AuraAndEnergyPhotoDetector.details

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brimetor.ecosystem.domain.entity.OfferType
import com.brimetor.ecosystem.presentation.offers.OfferActivity
import com.dalletix.AuraAndEnergyPhotoDetector.AppRobot
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.di.SharedPrefsRepositoryHiltDiModule
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraFragment.AuraFragment
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment.ResultData
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.sendResultsFragment.SharingFragment
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ColorsCompatibilityUtils
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// Shared steps of the details tests: a saved Red/Blue result, views of the shown fragment, the offer check.

/** The scanned photo of the saved result: one magenta picture, written by [savedList]. */
internal val photo = File(System.getProperty("java.io.tmpdir"), "aura-photo.png")
internal val red = ColorsModel("RedName", "Red", "Red is energy.", "file://$photo")
internal val blue = ColorsModel("BlueName", "Blue", "Blue is calm.", "file://$photo")

/** Stores one Red/Blue result as ResultsFragment's Save does, then opens the saved list with the scan's close X. */
internal fun savedList(paid: Boolean): AppRobot {
    photo.outputStream().use { Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val prefs = SharedPrefsRepositoryHiltDiModule.provideSharedPrefsRepository(RuntimeEnvironment.getApplication())
    prefs.saveAllResults(listOf(ResultData(1L, "16.12.2026", ColorsCompatibilityUtils.getColorsCompatibilityData("RedName"), red, blue)))
    val app = AppRobot(paid = paid).pastSplash()
    app.click(R.id.toolbarBtnClose)
    assertTrue(app.current() is AuraFragment)
    // The purchase state comes from Room on its own threads: a subscriber's list is ready once its premium button has gone.
    if (paid) repeat(100) { if (app.view(R.id.toolbarBtnPremium).isVisible) { Thread.sleep(20); app.idle() } }
    while (app.nextStartedActivity() != null) Unit // the START offer of the splash
    return app
}

/** Taps the toolbar menu's share item (the included toolbar layout takes the id of its include). */
internal fun AppRobot.menuShare() {
    fun toolbar(v: View): Toolbar? = v as? Toolbar ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { toolbar(g.getChildAt(it)) } }
    toolbar(current().requireView())!!.menu.performIdentifierAction(R.id.action_share, 0)
    idle()
}
internal fun AppRobot.icon(id: Int) = shadowOf((view(id) as ImageView).drawable).createdFromResId
internal fun AppRobot.sharing() = current().parentFragmentManager.fragments.filterIsInstance<SharingFragment>().singleOrNull()

/** Taps the [n]th (0-based) clickable "Detail" of the saved card: 0 main colour, 1 tone, 2 compatibility. */
internal fun AppRobot.tapDetail(n: Int) {
    val label = activity.getString(R.string.DetailButton)
    nodes().filter { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }[n]
        .config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

internal fun assertInnerOffer(intent: Intent?) {
    assertEquals(OfferActivity::class.java.name, intent!!.component!!.className)
    assertEquals(OfferType.INNER, intent.getParcelableExtra("OFFER_TYPE", OfferType::class.java))
}

internal fun AppRobot.chips(id: Int): List<String> {
    val list = view(id) as RecyclerView
    list.measure(0, 0); list.layout(0, 0, 2000, 400)
    return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.color_text)!!.text.toString() }
}
