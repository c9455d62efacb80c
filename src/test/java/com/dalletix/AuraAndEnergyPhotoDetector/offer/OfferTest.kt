/*
 * Runs the subscription offer screen and the rate-us dialog on Robolectric. Offers are reached
 * both from the app and by building the offer activity straight from an offer intent. Intents come
 * from the app robot, from OfferLauncher or from the premium button, and open builds and sets up
 * the offer activity from them. settle then alternates main-looper idling with short sleeps, so
 * that billing and Room work on other threads can report back. Checks read view texts, text
 * colours and visible rectangles, the analytics log lines, the dialogs Robolectric records, and
 * store state read through StoreOperationViewModel. A last group tests cancel counting and
 * purchase states, the latter against an in-memory Room database.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.offer

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.brimetor.ecosystem.R as EcoR
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import com.brimetor.ecosystem.presentation.nointernet.NoInternetDialogFragment
import com.brimetor.ecosystem.presentation.offers.OfferActivity
import com.dalletix.AuraAndEnergyPhotoDetector.AppRobot
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.di.SharedPrefsRepositoryHiltDiModule
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraScanFragment.AuraScanFragment
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.rateus.RateUsViewModel
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductPurchase
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequest
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequestType
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import com.ixtenia.bridgestore.storage.BridgeStoreDatabase
import com.ixtenia.bridgestore.storage.BridgeStoreStorageRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OfferTest {

    /**
     * Each test starts with the active network reporting Wi-Fi, so buying stays off the
     * no-internet path unless a test turns the network off.
     */
    @Before
    fun online() = setOnline(true)

    // ---- the jobs, from the app as joined ----

    @Test
    fun startOfferShowsThePlansSwallowsBackAndCountsForRateUsWhenClosedPastTheSplashTimer() {
        // A fresh app starts the START offer on its own. The entry count is read before the offer
        // closes.
        val app = AppRobot()
        val prefs = SharedPrefsRepositoryHiltDiModule.provideSharedPrefsRepository(app.activity)
        val entries = prefs.getEntryCount()
        // As on a device, the main screen stops while the offer covers it.
        app.controller.pause().stop()
        // The next intent the app started is the START offer, which is opened here as its own
        // activity.
        val offer = open(app.nextStartedActivity()!!)
        val screen = offer.get()
        // Two plans have prices, the three-month plan is preselected, and the terms quote its
        // price.
        assertEquals("$4.99", screen.text(EcoR.id.text_1_mo_price))
        assertEquals("$9.99", screen.text(EcoR.id.text_3_mo_price))
        assertSelected(screen, EcoR.id.text_3_mo_price)
        assertTrue(screen.text(EcoR.id.offer_main_terms_text).contains("$9.99"))
        assertTrue(events().any { it.contains("offer.show") && it.contains("source=start_offer") })

        // A full back key press, down and then up, must leave the offer open.
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle()
        assertFalse(screen.isFinishing)

        // Read past the splash's 10 s timer, then closed: the main screen starts again before the offer is destroyed.
        app.idle(12)
        // The top-right cross finishes the offer. After it closes, the app must land on the scan
        // screen, log offer.close for the start offer and add one to the entry count.
        screen.tap(EcoR.id.exit_cross_tr)
        assertTrue(screen.isFinishing)
        app.controller.restart().resume()
        offer.pause().stop().destroy()
        app.idle()
        assertTrue(events().any { it.contains("offer.close") && it.contains("source=start_offer") })
        assertTrue(app.current() is AuraScanFragment)
        assertEquals(entries + 1, prefs.getEntryCount())
        // The rate-us timer started by the START offer shows the dialog after five minutes.
        app.idle(5 * 60)
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    fun bothOffersShowThePlansBuyAndTermsInTheWindowAndTermsOpenTheTerms() {
        // The START offer comes from a fresh app and the inner one from OfferLauncher. The
        // small-screen qualifier is what makes fitting inside the window a real check.
        val start = open(AppRobot().nextStartedActivity()!!).get()
        val inner = open(launch("1875")).get()
        for (screen in listOf(start, inner)) assertInWindow(screen, EcoR.id.card_1_mo, EcoR.id.text_1_mo_price,
            EcoR.id.card_3_mo, EcoR.id.text_3_mo_price, EcoR.id.button_cont, EcoR.id.text_terms)
        // On the start offer, the long terms text starts outside the visible part of the window.
        assertFalse(start.findViewById<View>(EcoR.id.offer_main_terms_text)!!.getGlobalVisibleRect(Rect()))
        // Tapping the short terms link must scroll the long terms into view.
        start.tap(EcoR.id.text_terms)
        // A device's frames draw the window, which moves the smooth scroll on.
        val frame = Canvas(Bitmap.createBitmap(start.window.decorView.width, start.window.decorView.height, Bitmap.Config.ARGB_8888))
        // This runs 60 frames of 16 ms each, about one second, and each frame idles the looper and
        // then draws the window.
        repeat(60) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); start.window.decorView.draw(frame) }
        assertInWindow(start, EcoR.id.offer_main_terms_text, EcoR.id.offer_terms_of_use, EcoR.id.offer_privacy_police)
    }

    @Test
    fun premiumButtonOpensTheInnerOfferWhereACardTapSelectsAndBuysItsPlan() {
        val app = AppRobot().pastSplash()
        // premium drains earlier intents, taps the toolbar button and hands the offer it starts to
        // open.
        val screen = open(premium(app)).get()
        assertEquals("$9.99", screen.text(EcoR.id.text_3_mo_price))
        assertTrue(events().any { it.contains("offer.show") && it.contains("source=offer") })

        // One card tap selects the one-month plan and also starts buying it. Selection turns its
        // price black and changes the terms to $4.99.
        screen.tap(EcoR.id.card_1_mo)
        assertSelected(screen, EcoR.id.text_1_mo_price)
        assertTrue(screen.text(EcoR.id.offer_main_terms_text).contains("$4.99"))
        assertTrue(events().any { it.contains("IAP.buy,") && it.contains("product=1monthsub") })
    }

    @Test
    fun buyEndsCancelledAndOfflineShowsTheNoInternetDialog() {
        val screen = open(launch("1875")).get()
        // Continue buys the preselected three-month plan. The buy is cancelled, and the offer must
        // stay open.
        screen.tap(EcoR.id.button_cont)
        assertTrue(events().any { it.contains("IAP.buy,") && it.contains("product=3monthssub") })
        assertTrue(events().any { it.contains("IAP.buy.cancel") })
        assertFalse(screen.isFinishing)

        // When offline, continue shows the no-internet dialog under the tag noInt instead, and its
        // close button removes it.
        setOnline(false)
        screen.tap(EcoR.id.button_cont)
        val dialog = screen.supportFragmentManager.findFragmentByTag("noInt") as NoInternetDialogFragment
        dialog.requireView().findViewById<View>(EcoR.id.bt_close)!!.performClick()
        settle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun unpaidSeesPremiumAndBannerUntilAPurchaseClosesTheOfferAndOpensTheGates() {
        val app = AppRobot().pastSplash()
        val banner = app.activity.findViewById<View>(R.id.container_banner)!!
        val premiumButton = app.activity.findViewById<View>(R.id.toolbarBtnPremium)!!
        // A free user sees both the banner and the toolbar premium button.
        assertTrue(banner.isShown)
        assertTrue(premiumButton.isShown)
        val screen = open(premium(app)).get()

        // This records a three-month purchase, and 50 settle rounds give the billing and Room
        // updates time to arrive.
        BillingClient.recordPurchaseForTest("3monthssub")
        settle(50)
        app.idle()
        // The purchase must close the offer, hide both views and make the store report a
        // subscription.
        assertTrue(screen.isFinishing)
        assertFalse(banner.isShown)
        assertFalse(premiumButton.isShown)
        val store = ViewModelProvider(app.activity)[StoreOperationViewModel::class.java]
        assertTrue(runBlocking { store.isSubscriptionPurchased() })
    }

    @Test
    fun analyticsEventsReachBridgeAnalytics() {
        val app = AppRobot().pastSplash()
        val offer = open(premium(app))
        offer.get().tap(EcoR.id.button_cont)
        offer.get().tap(EcoR.id.exit_cross_tr)
        offer.pause().stop().destroy()
        // Each analytics line is reduced to its event name: the prefix is removed and everything
        // after the first comma is dropped, so "IAP.buy," followed by parameters becomes IAP.buy.
        val sent = events().filter { it.startsWith("event: ") }.map { it.removePrefix("event: ").substringBefore(",") }
        // Each of these names, from session start through buy and cancel to close, must have been
        // sent at least once.
        listOf("session_start", "InitBalance", "premium", "premium_click", "offer.show", "IAP.buy", "IAP.buy.cancel", "offer.close")
            .forEach { assertTrue("$it in $sent", it in sent) }
    }

    @Test
    fun firstCompletedScanShowsRateUsOnceAndRateOpensTheMarket() {
        val app = AppRobot().pastSplash()
        val dialog = scanCompleted(app)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
        app.idle()
        // All started intents are drained, since other intents may come before the market one.
        val started = generateSequence { app.nextStartedActivity() }.toList()
        assertTrue("$started", started.any { it.dataString == "market://details?id=com.dalletix.AuraAndEnergyPhotoDetector" })

        // A second completed scan must not show a new dialog, so the latest recorded dialog is
        // still the first one.
        ViewModelProvider(app.activity)[RateUsViewModel::class.java].onScanComplete()
        app.idle()
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun notNowClosesRateUs() {
        val app = AppRobot().pastSplash()
        val dialog = scanCompleted(app)
        // The negative button, Not now, must dismiss the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)!!.performClick()
        app.idle()
        assertFalse(dialog.isShowing)
    }

    // ---- the rules ----

    @Test
    fun cancelsAreCountedPerClickPlaceAndTheSecondButtonCancelClosesTheOffer() {
        // A debuggable build reads the bundled test configs and their cancel actions.
        RuntimeEnvironment.getApplication().applicationInfo.flags =
            RuntimeEnvironment.getApplication().applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // Cancels are counted separately for each place. One cancel on continue and one on a card
        // leave the offer open with its cross shown, and a second cancel on continue closes it.
        val screen = open(launch("1875")).get()
        screen.tap(EcoR.id.button_cont)
        screen.tap(EcoR.id.card_1_mo)
        assertFalse("one cancel per place keeps the offer open", screen.isFinishing)
        assertTrue(screen.findViewById<View>(EcoR.id.exit_cross_tr)!!.isShown)
        screen.tap(EcoR.id.button_cont)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun onlyPurchasedNotPendingPurchasesCountAsBought() = runBlocking {
        // An in-memory database that allows main-thread queries lets the storage run inside
        // runBlocking.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BridgeStoreDatabase::class.java)
            .allowMainThreadQueries().build()
        val storage = BridgeStoreStorageRepositoryImpl(db.bridgeStoreProductDao(), db.bridgeStorePurchaseDataDao())
        val ids = listOf("1monthsub", "3monthssub")
        storage.renewAvailableProducts(ids.map { id ->
            BridgeStoreProduct(
                ProductDetails(id, emptyList()),
                BridgeStoreProductRequest(id, BridgeStoreProductRequestType.Sub),
                BridgeStoreProductType.Sub(plans = emptyList(), hasFreeTrial = false)
            )
        })
        // One plan's purchase is pending and the other's is purchased, so only the purchased one
        // may be marked bought.
        storage.renewPurchaseData(listOf(
            purchase("1monthsub", Purchase.PurchaseState.PENDING),
            purchase("3monthssub", Purchase.PurchaseState.PURCHASED)
        ))
        val bought = storage.getCachedAvailableProductsAsFlow().first()
            .associate { it.request.id to (it.type as BridgeStoreProductType.Sub).isBought }
        // The database is closed before the assertion, so it is closed whether or not the check
        // fails.
        db.close()
        assertEquals(mapOf("1monthsub" to false, "3monthssub" to true), bought)
    }

    // ---- helpers ----

    private fun purchase(id: String, state: Int) =
        BridgeStoreProductPurchase(listOf(id), state.toString(), 0L, "token-$id", 1, false, true)

    /** The offer intent the app's OfferLauncher starts for [id]. */
    private fun launch(id: String): Intent {
        // settle runs first so earlier main-thread work finishes. The started intent is then read
        // from the application's shadow.
        val app = RuntimeEnvironment.getApplication()
        settle()
        OfferLauncher(app).launchOfferActivity(id)
        return shadowOf(app).nextStartedActivity!!
    }

    /** Taps the shown screen's premium button and returns the offer it starts. */
    private fun premium(app: AppRobot): Intent {
        // Drains every intent started so far, so the intent returned is the one from the premium
        // tap.
        generateSequence { app.nextStartedActivity() }.count()
        // The tap goes to the button's inner rootView, which handles clicks.
        app.activity.findViewById<View>(R.id.toolbarBtnPremium)!!.findViewById<View>(R.id.rootView)!!.performClick()
        app.idle()
        return app.nextStartedActivity()!!.also { assertEquals(OfferActivity::class.java.name, it.component!!.className) }
    }

    /**
     * setup takes the activity through create, start and resume until it is visible, and settle
     * then gives the offer time to load its products.
     */
    private fun open(intent: Intent): ActivityController<OfferActivity> =
        Robolectric.buildActivity(OfferActivity::class.java, intent).setup().also { settle() }

    /** The first completed scan, as AuraScanFragment reports it. */
    private fun scanCompleted(app: AppRobot): AlertDialog {
        // Reports a completed scan to the activity's shared RateUsViewModel, then expects a
        // showing alert dialog that has a positive button.
        ViewModelProvider(app.activity)[RateUsViewModel::class.java].onScanComplete()
        app.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        return dialog
    }

    private fun OfferActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Clicks the view and then settles, so that billing or navigation started by the click can
     * finish.
     */
    private fun OfferActivity.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        settle()
    }

    /** Each view lies whole inside the window, with nothing scrolled or clipped away. */
    private fun assertInWindow(screen: OfferActivity, vararg ids: Int) = ids.forEach { id ->
        val view = screen.findViewById<View>(id)!!
        val shown = Rect()
        assertTrue(screen.resources.getResourceEntryName(id), view.isShown && view.width > 0 && view.getGlobalVisibleRect(shown) &&
            shown.width() == view.width && shown.height() == view.height)
    }

    /**
     * The selected plan's price is drawn in black, so this compares the text's current colour.
     */
    private fun assertSelected(screen: OfferActivity, priceId: Int) =
        assertEquals(screen.getColor(EcoR.color.black), screen.findViewById<TextView>(priceId)!!.currentTextColor)

    /** Lets the store's background work (billing, Room) finish and its results reach the main thread. */
    private fun settle(rounds: Int = 20) = repeat(rounds) {
        // Each round runs pending main-looper tasks and then sleeps 20 ms for other threads, so
        // the default 20 rounds wait at least 400 ms.
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }

    /**
     * Returns the message text of every line logged under the analytics tag, in order.
     */
    private fun events(): List<String> = ShadowLog.getLogsForTag("BridgeAnalytics").map { it.msg }

    private fun setOnline(online: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // When there is no active network, nothing changes.
        val network = manager.activeNetwork ?: return
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Online adds a Wi-Fi transport, while offline leaves the capabilities with no transport.
        if (online) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
    }
}
