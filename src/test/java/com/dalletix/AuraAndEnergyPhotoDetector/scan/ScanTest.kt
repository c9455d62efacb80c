/*
 * Robolectric tests that drive the app through AppRobot past the splash screen into the aura scan,
 * its results screen, the saved list and the stored colours, checking screens, views and stored
 * data after each step. Most tests call scan to grant the camera permission and start the app.
 * They then set PlaceholderCamera.picture to steer whether a face is found: the blank bitmap means
 * no face, null lets one be found. Finally they advance the main looper with waitFor or step until
 * a fragment or view state appears. Colour rows are seeded in Realm and saved results in shared
 * preferences before the app starts.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.scan

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.camera.core.PlaceholderCamera
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.dalletix.AuraAndEnergyPhotoDetector.AppRobot
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.data.camerax.GraphicOverlay
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.ChatModelEntity
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.SimpleColorsIDDataModel
import com.dalletix.AuraAndEnergyPhotoDetector.di.SharedPrefsRepositoryHiltDiModule
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraFragment.AuraFragment
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraScanFragment.AuraScanFragment
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment.AssistantFragment
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraScanFragment.AuraScanViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.fullDetailResultFragment.FullDetailFragment
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment.ResultData
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment.ResultsFragment
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment.ResultsFragmentArgs
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ColorsCompatibilityUtils
import com.dalletix.AuraAndEnergyPhotoDetector.utils.GetRandomColors
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScanTest {
    /**
     * A blank 64 by 64 ARGB bitmap; given to PlaceholderCamera it stands for a frame with no face,
     * as backReturnsToTheScan and the lost-face test use it.
     */
    private val flat = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)

    @After
    fun resetCamera() {
        // PlaceholderCamera.picture is static, so a picture left by one test would otherwise reach
        // the next test's camera.
        PlaceholderCamera.picture = null
    }

    // ---- the jobs, from the app as joined ----

    @Test
    fun aFaceOpensTheResultsWithItsPhotoAndBackStartsANewScan() {
        val app = scan(face = true)
        waitFor(app) { app.current() is ResultsFragment }
        // The results screen's navigation arguments carry the scan result; its photoPath is a Uri
        // whose path must point to a non-empty file directly in the activity's cache directory.
        val result = ResultsFragmentArgs.fromBundle(app.current().requireArguments()).result
        val photo = File(Uri.parse(result.photoPath).path!!)
        assertEquals(app.activity.cacheDir, photo.parentFile)
        assertTrue(photo.length() > 0)
        assertTrue(app.showsPicture(app.view(R.id.result_fragment_iv_photo)))
        // results[0] is the main colour and results[1] the tone; the percent text is the main
        // colour's percentOfUsers followed by a % sign.
        val main = result.results!![0]
        assertEquals(main.color, app.text(R.id.text_view_main_aura_color))
        assertEquals(result.results!![1].color, app.text(R.id.text_view_aura_tone_color))
        assertEquals("${ColorsCompatibilityUtils.getColorsCompatibilityData(main.id!!).percentOfUsers}%", app.text(R.id.percent_of_aura))
        backReturnsToTheScan(app)
    }

    @Test
    fun withoutAFaceTheScanDoesNotStart() {
        val app = scan(face = false)
        // Idling lets time pass, so a scan that started without a face would show by now.
        app.idle(5)
        assertTrue(app.current() is AuraScanFragment)
        assertEquals(View.VISIBLE, app.view(R.id.aura_scan_fragment_note_view).visibility)
        assertEquals(View.GONE, app.view(R.id.aura_scan_fragment_scanning_layout).visibility)
        // The percent text is trimmed before comparing with "0", so padding around the number does
        // not fail the test.
        assertEquals("0", app.text(R.id.aura_scan_fragment_tv_percent).trim())
    }

    @Test
    fun aLostFaceCancelsTheScanAndAFaceAgainStartsIt() {
        val app = scan(face = false)
        PlaceholderCamera.picture = null
        // Clearing the picture lets a face be found, so step waits until the scanning layout is
        // shown.
        step(app) { app.view(R.id.aura_scan_fragment_scanning_layout).visibility == View.VISIBLE }
        PlaceholderCamera.picture = flat
        // Putting the blank bitmap back loses the face, which must bring the note back and hide
        // the scanning layout.
        step(app) { app.view(R.id.aura_scan_fragment_note_view).visibility == View.VISIBLE }
        assertEquals(View.GONE, app.view(R.id.aura_scan_fragment_scanning_layout).visibility)
        // 100 steps of 50 ms move the looper 5 seconds on; the screen must still be the scan, so a
        // lost face never goes on to the results.
        repeat(100) { ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS) }
        assertTrue(app.current() is AuraScanFragment)
        // A face again restarts the scan, which must then reach the results.
        PlaceholderCamera.picture = null
        waitFor(app) { app.current() is ResultsFragment }
    }

    @Test
    fun theCameraStartsOnlyOnceItsPermissionIsGranted() {
        // Unlike scan, this start grants no camera permission first, so the app has to ask for it.
        val app = AppRobot(face = true).pastSplash()
        app.idle(5)
        assertTrue(app.current() is AuraScanFragment)
        assertEquals(View.VISIBLE, app.view(R.id.aura_scan_fragment_note_view).visibility)
        // Refused at first: the app's dialog asks again through its Ok, and that grant starts the camera.
        answerTheCameraAsk(app, PackageManager.PERMISSION_DENIED)
        app.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
        // The shadow application is given the permission as well, so the app's own check and the
        // granted answer agree before the camera starts.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.CAMERA)
        answerTheCameraAsk(app, PackageManager.PERMISSION_GRANTED)
        waitFor(app) { app.current() is ResultsFragment }
    }

    @Test
    fun aSubscribersQuickSecondTapOnTheToneDetailOpensNothingMore() {
        val app = scan(face = true, paid = true)
        // Waiting also for the premium toolbar button to be hidden makes sure the paid state has
        // reached the screen before the taps.
        waitFor(app) { app.current() is ResultsFragment && app.view(R.id.toolbarBtnPremium).visibility != View.VISIBLE }
        val tone = app.view(R.id.detail_button_tone_color)
        // Both clicks come before the looper runs; after idling, the current screen must be
        // FullDetailFragment.
        tone.performClick()
        tone.performClick()
        app.idle()
        assertTrue(app.current() is FullDetailFragment)
    }

    @Test
    fun saveAddsTheResultToTheSavedList() {
        val app = scan(face = true)
        waitFor(app) { app.current() is ResultsFragment }
        val result = ResultsFragmentArgs.fromBundle(app.current().requireArguments()).result
        // Saving navigates to the saved list, AuraFragment.
        app.click(R.id.result_btn_save)
        assertTrue(app.current() is AuraFragment)
        // A fresh repository from the DI module reads what the app wrote; single() fails if more
        // or fewer than one result was stored.
        val saved = SharedPrefsRepositoryHiltDiModule.provideSharedPrefsRepository(app.activity).getAllResults().single()
        assertEquals(result.results!![0].id, saved.mainColor.id)
        // The photo path is expected on the stored shade colour.
        assertEquals(result.photoPath, saved.shadeColor.photoPath)
        assertTrue(app.hasText(saved.date))
        assertTrue(app.hasText(result.results!![0].color!!))
        assertTrue(app.hasText(result.results!![1].color!!))
        // The saved result has left the back stack: Back on the saved list returns to the scan.
        backReturnsToTheScan(app)
    }

    @Test
    fun theMenuOfASavedCardDeletesIt() {
        // Results are seeded before the app starts, so the saved list reads them when it opens.
        val prefs = SharedPrefsRepositoryHiltDiModule.provideSharedPrefsRepository(RuntimeEnvironment.getApplication())
        prefs.saveAllResults(listOf(savedResult(5L, "03.04.2026", "VioletName", "GreenName"), savedResult(6L, "04.04.2026", "GrayName", "TurquoiseName")))
        val app = scan(face = false)
        // Close on the scan toolbar opens the saved list.
        app.click(R.id.toolbarBtnClose)
        assertTrue(app.current() is AuraFragment)
        app.chooseInMenuBeside("03.04.2026", "Delete")
        assertFalse(app.hasText("03.04.2026"))
        assertTrue(app.hasText("04.04.2026"))
        // Only the result with id 6 is left in storage after the delete.
        assertEquals(listOf(6L), prefs.getAllResults().map { it.id })
    }

    @Test
    fun theSavedListShowsItsTwoDialogsOnceAndTheAiDialogsTryOpensTheAssistant() {
        val app = scan(face = false)
        app.click(R.id.toolbarBtnClose)
        // The AI dialog is a plain Dialog, the first-launch one a Compose AlertDialog.
        val aiDialog = ShadowDialog.getShownDialogs().single { it.findViewById<View>(R.id.dialog_try_btn) != null }
        assertTrue(aiDialog.isShowing && app.hasText("Your scans are saved here."))
        app.tapText("Ok")
        assertFalse(app.hasText("Your scans are saved here."))
        aiDialog.findViewById<View>(R.id.dialog_try_btn)!!.performClick()
        app.idle()
        assertFalse(aiDialog.isShowing)
        assertTrue(app.current() is AssistantFragment)

        // The number of dialogs shown so far is kept, so coming back to the list can be checked to
        // show no new one.
        val shown = ShadowDialog.getShownDialogs().size
        app.tapBottom(R.id.auraScanFragment).click(R.id.toolbarBtnClose)
        assertTrue(app.current() is AuraFragment)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertFalse(app.hasText("Your scans are saved here."))
    }

    @Test
    fun theSwitchButtonChangesTheCameraAndItsColours() {
        // One-hour-old rows are younger than the two-hour limit, so they are used as stored:
        // camera 0 shows Red and Blue, camera 1 Gold and Pink.
        storeColours(Duration.ofHours(1), 0 to listOf("RedName", "BlueName"), 1 to listOf("GoldName", "PinkName"))
        val app = scan(face = false)
        val overlay = app.view(R.id.graphicOverlay_finder) as GraphicOverlay
        // The scan starts in front mode, showing camera 0's colours.
        assertTrue(overlay.isFrontMode)
        assertEquals(setOf("RedName", "BlueName"), shownColours(app))

        app.click(R.id.aura_scan_fragment_btn_switch)
        assertFalse(overlay.isFrontMode)
        // Switching sets the view model's cameraSelector to 1 and shows that camera's stored
        // colours.
        assertEquals(1, viewModel(app).data.value!!.cameraSelector)
        assertEquals(setOf("GoldName", "PinkName"), shownColours(app))
    }

    // ---- the rules ----

    @Test
    fun withNoColourRowsTwoColoursAreDrawnForEachCamera() {
        // Other classes' rows do not count: only colour rows decide whether colours are stored
        Realm.getDefaultInstance().executeTransactionAsync({ it.insert(ChatModelEntity(id = 1L, title = "chat")) }, {}, {})
        val app = scan(face = false)
        // With no colour rows at start, a row is drawn for camera 0 and for camera 1, each with
        // two distinct colours, and the scan shows the last camera-0 row.
        val rows = colourRows()
        assertEquals(setOf(0, 1), rows.map { it.cameraSelector }.toSet())
        rows.forEach { assertEquals(2, it.results!!.toSet().size) }
        assertEquals(rows.last { it.cameraSelector == 0 }.results!!.toSet(), shownColours(app))
    }

    @Test
    fun coloursOlderThanTwoHoursAreDrawnAgain() {
        // Two hours and one minute is past the limit, so new rows must be written; row ids are
        // creation times, so id >= start picks out only the new ones.
        storeColours(Duration.ofHours(2).plusMinutes(1), 0 to listOf("WhiteName", "SilverName"), 1 to listOf("WhiteName", "BlackName"))
        val start = System.currentTimeMillis()
        val app = scan(face = false)
        val fresh = colourRows().filter { it.id!! >= start }
        assertEquals(setOf(0, 1), fresh.map { it.cameraSelector }.toSet())
        assertEquals(fresh.first { it.cameraSelector == 0 }.results!!.toSet(), shownColours(app))
    }

    @Test
    fun twoDrawnColoursAreAlwaysDifferent() {
        // toSet drops duplicates, so a size of 2 means the two drawn colours differ; 500 draws
        // keep a chance pass unlikely.
        repeat(500) { assertEquals(2, GetRandomColors.getRandomColor(35).toSet().size) }
    }

    @Test
    fun savedResultsSurviveTheJsonRoundTrip() {
        val context = RuntimeEnvironment.getApplication()
        val results = listOf(savedResult(5L, "03.04.2026", "VioletName", "GreenName"), savedResult(6L, "04.04.2026", "GrayName", "TurquoiseName"))
        SharedPrefsRepositoryHiltDiModule.provideSharedPrefsRepository(context).saveAllResults(results)
        // A second repository instance reads back what the first stored, so equality shows the
        // stored form keeps every compared field.
        val again = SharedPrefsRepositoryHiltDiModule.provideSharedPrefsRepository(context)
        assertEquals(results, again.getAllResults())
        // deleteResult returns the list that is left, and a third instance shows the delete was
        // stored.
        assertEquals(results.drop(1), again.deleteResult(5L))
        assertEquals(results.drop(1), SharedPrefsRepositoryHiltDiModule.provideSharedPrefsRepository(context).getAllResults())
    }

    // ---- helpers ----

    private fun scan(face: Boolean, paid: Boolean = false): AppRobot {
        val context = RuntimeEnvironment.getApplication()
        // Granting CAMERA on the shadow application before start lets the camera run without the
        // ask flow, which its own test covers.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        return AppRobot(paid = paid, face = face).pastSplash().also {
            // Without a face the app must be on the scan screen right after the splash.
            if (!face) assertTrue(it.current() is AuraScanFragment)
        }
    }

    /** Back, with no face in front of the camera so no new scan starts, shows the scan screen. */
    private fun backReturnsToTheScan(app: AppRobot) {
        PlaceholderCamera.picture = flat
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle()
        // The scan screen must be current again after Back.
        assertTrue(app.current() is AuraScanFragment)
    }

    /**
     * ViewModelProvider on the current fragment returns the AuraScanViewModel already held in that
     * fragment's store, or creates one if none is there.
     */
    private fun viewModel(app: AppRobot): AuraScanViewModel = ViewModelProvider(app.current())[AuraScanViewModel::class.java]

    /**
     * Reads the shown colours as ids from the view model's current data; null data or results fail
     * with a NullPointerException.
     */
    private fun shownColours(app: AppRobot): Set<String?> = viewModel(app).data.value!!.results!!.map { it.id }.toSet()

    private fun colourRows(): List<SimpleColorsIDDataModel> =
        Realm.getDefaultInstance().where(SimpleColorsIDDataModel::class.java).findAll().toList()

    private fun storeColours(age: Duration, vararg rows: Pair<Int, List<String>>) {
        // Row ids are creation times: now minus age, plus each row's index to keep them distinct;
        // for example, an age of 1 hour gives now - 3,600,000 for the first row and one more for
        // the second.
        val id = System.currentTimeMillis() - age.toMillis()
        Realm.getDefaultInstance().executeTransactionAsync({ realm ->
            rows.forEachIndexed { i, (camera, colours) ->
                realm.insert(SimpleColorsIDDataModel(id + i, RealmList<String>().apply { addAll(colours) }, camera) as RealmObject)
            }
        }, {}, {})
    }

    /**
     * For example, "VioletName" gives a ColorsModel named "Violet" with text "about VioletName";
     * both colours share one fixed file photo path.
     */
    private fun savedResult(id: Long, date: String, main: String, tone: String) = ResultData(
        id, date, ColorsCompatibilityUtils.getColorsCompatibilityData(main),
        ColorsModel(main, main.removeSuffix("Name"), "about $main", "file:///photo.jpg"),
        ColorsModel(tone, tone.removeSuffix("Name"), "about $tone", "file:///photo.jpg")
    )

    private fun idleMillis(app: AppRobot, millis: Long) {
        // Moves the main looper clock on by millis, then lets AppRobot run pending work.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)
        app.idle()
    }

    /** Answers the last ask for the camera as the system's permission screen does. */
    private fun answerTheCameraAsk(app: AppRobot, result: Int) {
        // The ask is the latest activity started for a result; receiveResult answers it with
        // RESULT_OK and the camera permission and its result in the standard extras.
        val ask = shadowOf(app.activity).nextStartedActivityForResult.intent
        shadowOf(app.activity).receiveResult(ask, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(Manifest.permission.CAMERA))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result)))
    }

    /** Moves the clock in 50 ms steps, with a little real time for the photo's thread, until [condition]. */
    private fun step(app: AppRobot, condition: () -> Boolean) {
        // 200 rounds of 50 ms come to 10 seconds of looper time, as in the failure message, with 5
        // ms of real sleep a round.
        repeat(200) {
            if (condition()) return
            Thread.sleep(5)
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        assertTrue("waited 10 s", condition())
    }

    /** The photo is written on a background thread, so real time is given too. */
    private fun waitFor(app: AppRobot, condition: () -> Boolean) {
        // 200 rounds of 100 ms of looper time come to 20 seconds, as in the failure message, with
        // 20 ms of real sleep a round.
        repeat(200) {
            if (condition()) return
            Thread.sleep(20)
            idleMillis(app, 100)
        }
        assertTrue("waited 20 s", condition())
    }
}
