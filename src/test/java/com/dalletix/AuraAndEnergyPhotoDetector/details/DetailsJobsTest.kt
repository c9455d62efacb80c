/*
 * Drives the details, compatibility, sharing and settings screens on Robolectric with taps on real
 * views, toolbar menu items and Compose click actions. Most tests start from savedList, which
 * stores one Red main colour with a Blue tone and opens the saved list as a free user or a
 * subscriber. Each test then taps, lets the looper run with idle, and checks the shown fragment,
 * texts, icons, tints, visibility and the next started intent. Offer screens are checked only
 * through the intent handed out, using assertInnerOffer, and analytics only through lines logged
 * under the analytics tag.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.details

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraFragment.AuraFragment
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.compatibility.ColorsCompatibilityFragment
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.detailResultInformationfragment.DetailInformationResultFragment
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.fullDetailResultFragment.FullDetailFragment
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.settingsFragment.SettingsFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/** The colour details, compatibility, share dialog and settings, reached through the app's own buttons. */
@RunWith(RobolectricTestRunner::class)
class DetailsJobsTest {
    @Test
    fun unpaidUserGetsTheLockedToneDetailWhoseContinueOpensTheInnerOffer() {
        // Index 1 is the tone's Detail, so a free user lands on the locked information screen for
        // Blue, not on the full detail.
        val app = savedList(paid = false)
        app.tapDetail(1)
        assertTrue(app.current() is DetailInformationResultFragment)
        assertEquals("Blue", app.text(R.id.result_info_fragment_text_view_color_label))
        assertEquals("Blue is calm.", app.text(R.id.result_info_fragment_text_view_color_description))
        assertEquals(R.drawable.ic_bluename, app.icon(R.id.result_info_fragment_image_view_color_label))
        assertTrue(app.showsPicture(app.view(R.id.result_info_fragment_iv_photo)))
        // The aura tint follows the shown colour.
        assertEquals(app.activity.getColor(R.color.BlueName), app.view(R.id.result_info_fragment_iv_aura).backgroundTintList!!.defaultColor)
        // The locked state shows the blur text and the continue button, and keeps the scroll view
        // with the full text hidden.
        assertTrue(app.view(R.id.blur_text_view).isVisible && app.view(R.id.result_info_fragment_btn_continue).isVisible)
        assertFalse(app.view(R.id.scroll_view).isVisible)
        // The log is cleared first, so both events below must be logged from here on, by the
        // continue click or by what it sets off.
        ShadowLog.clear()
        app.click(R.id.result_info_fragment_btn_continue)
        assertInnerOffer(app.nextStartedActivity())
        val events = ShadowLog.getLogsForTag("BridgeAnalytics").map { it.msg }
        assertTrue(events.toString(), "event: locked" in events && "event: continue_click" in events)
    }

    @Test
    fun subscriberGetsTheFullMainDetailWhoseShareOpensTheShareDialog() {
        val app = savedList(paid = true)
        // The tone's full detail is tinted with the tone, as its label is.
        app.tapDetail(1)
        assertEquals("Blue", app.text(R.id.full_detail_fragment_tv_color_label))
        assertEquals(app.activity.getColor(R.color.BlueName), app.view(R.id.full_detail_fragment_iv_aura).backgroundTintList!!.defaultColor)
        // Back returns to the saved list, so the next tapDetail searches the same Detail actions
        // again.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle()
        app.tapDetail(0)
        // Index 0 is the main colour. For a subscriber it opens the full detail, which shows Red
        // with its text, icon, photo and red tint.
        assertTrue(app.current() is FullDetailFragment)
        assertEquals("Red", app.text(R.id.full_detail_fragment_tv_color_label))
        assertEquals("Red is energy.", app.text(R.id.full_detail_fragment_tv_color_description))
        assertEquals(R.drawable.ic_redname, app.icon(R.id.full_detail_fragment_iv_color_label))
        assertTrue(app.showsPicture(app.view(R.id.full_detail_fragment_iv_photo)))
        assertEquals(app.activity.getColor(R.color.RedName), app.view(R.id.full_detail_fragment_iv_aura).backgroundTintList!!.defaultColor)
        // The share item moves the main graph to the sharing destination, which shows as a dialog.
        app.menuShare()
        assertEquals(R.id.sharingFragment, app.mainNav.currentDestination!!.id)
        assertTrue(app.sharing()!!.dialog!!.isShowing)
    }

    @Test
    fun theIconBesideTheMainColoursDetailOpensItToo() {
        val app = savedList(paid = false)
        // A finger's tap, which reaches the innermost click handler first.
        val at = app.iconBeside(app.activity.getString(R.string.DetailButton)).boundsInWindow.center
        // A down and then an up at the same point make one tap, and idle lets the navigation it
        // starts run before the checks.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            app.activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
        app.idle()
        // Only the main colour's detail shows Red here, so this proves that the icon opened index
        // 0's screen.
        assertTrue(app.current() is DetailInformationResultFragment)
        assertEquals("Red", app.text(R.id.result_info_fragment_text_view_color_label))
    }

    @Test
    fun compatibilityHidesIdealAndGoodFromAnUnpaidUserWhoseDiscoverOpensTheOffer() {
        val app = savedList(paid = false)
        // Index 2 is the compatibility Detail.
        app.tapDetail(2)
        assertTrue(app.current() is ColorsCompatibilityFragment)
        assertFalse(app.view(R.id.idealRecycler).isVisible || app.view(R.id.goodRecycler).isVisible)
        assertTrue(app.view(R.id.idealDiscoverButton).isVisible && app.view(R.id.goodDiscoverButton).isVisible)
        // These lists follow Red's table: the middle list is Yellow, Orange, Red and the low list
        // is Green, White, each shown by its name without the Name suffix.
        assertEquals(listOf("Yellow", "Orange", "Red"), app.chips(R.id.middleRecycler))
        assertEquals(listOf("Green", "White"), app.chips(R.id.weakRecycler))
        // Only the good list's discover button is tapped, and it must open the inner offer.
        app.click(R.id.goodDiscoverButton)
        assertInnerOffer(app.nextStartedActivity())
    }

    /**
     * Native graphics mode gives real bitmap pixels, which the PNG decode and the magenta scan
     * below need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sendOpensTheChooserWithTheCardAsAContentUri() {
        val app = savedList(paid = false)
        app.tapDetail(0)
        app.menuShare()
        // The card's photo view shows the scanned picture before anything is sent.
        assertTrue(app.showsPicture(app.sharing()!!.requireView().findViewById(R.id.sharing_fragment_civ_photo)!!))
        app.sharing()!!.requireView().findViewById<View>(R.id.sharing_fragment_button_send)!!.performClick()
        app.idle()
        val chooser = app.nextStartedActivity()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT. The image travels in
        // EXTRA_STREAM as a content URI from the app's provider.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.dalletix.AuraAndEnergyPhotoDetector.provider", uri.authority)
        // The provider's "img" path is getExternalFilesDir("img"), where FileGenerator wrote the card.
        assertEquals("img", uri.pathSegments[0])
        // The file name is the URI's last segment, looked up in the same external img folder.
        val png = File(app.activity.getExternalFilesDir("img"), uri.lastPathSegment!!).inputStream().use(BitmapFactory::decodeStream)
        // Every pixel of the decoded card is read. One magenta pixel is enough to show that the 48
        // by 48 magenta photo from savedList made it onto the card.
        assertTrue("the card holds the photo", IntArray(png.width * png.height).also { png.getPixels(it, 0, png.width, 0, 0, png.width, png.height) }
            .any { it == Color.MAGENTA })
    }

    @Test
    fun theShareDialogClosesOnBackAndOnATapOutside() {
        val app = savedList(paid = true)
        app.tapDetail(0)
        app.menuShare()
        // Back dismisses the dialog: the sharing fragment must be gone and the main graph must
        // still be on the full detail.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertNull(app.sharing())
        assertEquals(R.id.fullDetailFragment, app.mainNav.currentDestination!!.id)
        app.menuShare()
        // A click on the dialog's outer layout counts as a tap outside and must close it the same
        // way.
        app.sharing()!!.requireView().findViewById<View>(R.id.shareLayout)!!.performClick()
        app.idle()
        assertNull(app.sharing())
        assertEquals(R.id.fullDetailFragment, app.mainNav.currentDestination!!.id)
    }

    @Test
    fun settingsShowTheVersionAndOpenPrivacyRateUsAndTheOffer() {
        val app = savedList(paid = false)
        // A free user's settings show the premium button, and each link opens its own ACTION_VIEW
        // intent.
        app.click(R.id.toolbarBtnSetting)
        assertTrue(app.current() is SettingsFragment)
        assertEquals("Version 1.4.2", app.text(R.id.text_view_version))
        app.click(R.id.settings_fragment_btn_policy_conf)
        app.nextStartedActivity()!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://policy.example/privacy", it.dataString)
        }
        app.click(R.id.settings_fragment_btn_rate_us)
        // Rate us opens the market URI for the app's package.
        assertEquals("market://details?id=com.dalletix.AuraAndEnergyPhotoDetector", app.nextStartedActivity()!!.dataString)
        app.view(R.id.btnPremium).findViewById<View>(R.id.rootView)!!.performClick() // PremiumButton's inner view takes the tap
        app.idle()
        assertInnerOffer(app.nextStartedActivity())
        // The toolbar's back button returns to the saved list.
        app.click(R.id.toolbarBtnBackLeft)
        assertTrue(app.current() is AuraFragment)
    }

    @Test
    fun subscriberSettingsHideRemoveAdsAndRateUsFallsBackToTheWebStore() {
        val app = savedList(paid = true)
        app.click(R.id.toolbarBtnSetting)
        assertFalse(app.view(R.id.btnPremium).isVisible)
        val web = "https://play.google.com/store/apps/details?id=com.dalletix.AuraAndEnergyPhotoDetector"
        // With activity checks on, only intents that have a registered handler can start. Only the
        // web address gets a resolver here, so the market intent has no app to open it, and the
        // test expects the web address to be the next started intent.
        shadowOf(app.activity.application).checkActivities(true)
        shadowOf(app.activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        app.click(R.id.settings_fragment_btn_rate_us)
        assertEquals(web, app.nextStartedActivity()!!.dataString)
    }
}
