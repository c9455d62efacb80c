package com.dalletix.AuraAndEnergyPhotoDetector

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.PlaceholderCamera
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.BillingClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.concurrent.TimeUnit

/**
 * Drives the app as a user would under Robolectric: starts MainActivity, waits out the splash, taps the
 * bottom navigation and reads or taps Compose text through the semantics tree.
 */
class AppRobot(paid: Boolean = false, face: Boolean = false) {
    init {
        // The placeholder camera sees a face only where a test asks for one; a flat picture holds no face.
        PlaceholderCamera.picture = if (face) null else Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        // A device creates the manifest's providers (Picasso's) as the app starts; Robolectric only on first use.
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers!!
            .forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        // App.onCreate has built the billing client; a purchase, where asked for, is recorded before the start.
        if (paid) BillingClient.recordPurchaseForTest("3monthssub")
        idle()
    }

    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    init {
        // The store's first sync runs on its own threads: give it real time before the splash's clock is advanced.
        repeat(50) { Thread.sleep(10); ShadowLooper.idleMainLooper() }
    }
    val activity: MainActivity get() = controller.get()

    /** The splash runs its 10 s timer, then the main screen shows the scan. */
    fun pastSplash(): AppRobot = apply { idle(11) }

    fun idle(seconds: Long = 0) {
        repeat(3) {
            ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)
            ShadowLooper.idleMainLooper()
        }
    }

    /** The nav controller of the main screen's own host (the one under the bottom navigation). */
    val mainNav: NavController
        get() = (mainFragment().childFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).navController

    fun mainFragment(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** The fragment shown under the bottom navigation. */
    fun current(): Fragment = mainFragment().childFragmentManager.findFragmentById(R.id.mainNavHost)!!
        .childFragmentManager.primaryNavigationFragment!!

    /** A view of the fragment shown under the bottom navigation. */
    fun view(id: Int): View = current().requireView().findViewById(id)!!

    fun click(id: Int) {
        view(id).performClick()
        idle()
    }

    fun text(id: Int): String = (view(id) as TextView).text.toString()

    /** Whether Picasso, which loads on its own threads, has put a picture into [image] within two seconds. */
    fun showsPicture(image: View): Boolean {
        repeat(100) { if ((image as ImageView).drawable != null) return true; Thread.sleep(20); idle() }
        return false
    }

    fun tapBottom(itemId: Int): AppRobot = apply {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = itemId
        idle()
    }

    fun nextStartedActivity(): Intent? = shadowOf(activity.application).nextStartedActivity

    /** Every Compose node on screen, in all windows' Compose roots. */
    fun nodes(): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        fun walk(view: View) {
            if (view is RootForTest) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Every window: the activity's and each popup's (a DropdownMenu opens in a window of its own).
        Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.forEach(::walk)
        return roots.flatMap { subtree(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** [node] and all below it, in order. */
    fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::subtree)

    /** The long-pressable card holding the text [text]. */
    fun card(text: String): SemanticsNode = nodes().last { n -> n.config.getOrNull(SemanticsActions.OnLongClick) != null &&
        subtree(n).any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } }

    fun texts(): List<String> = nodes().flatMap { node ->
        (node.config.getOrNull(SemanticsProperties.Text) ?: emptyList<AnnotatedString>()).map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    fun hasText(text: String): Boolean = texts().any { it.contains(text) }

    /** Taps the first clickable node showing [text] (or holding a child that does). */
    fun tapText(text: String, settle: () -> Unit = ::idle): AppRobot = apply {
        val node = nodes().firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                (listOf(n) + n.children).any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true }
        } ?: nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true }
            .let { generateSequence(it) { p -> p.parent }.first { p -> p.config.getOrNull(SemanticsActions.OnClick) != null } }
        assertNotNull(node.config[SemanticsActions.OnClick].action)
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Chooses [item] in the menu of the row showing [row], opened by the row's icon: its smallest textless clickable. */
    fun chooseInMenuBeside(row: String, item: String): AppRobot = chooseInMenu(item) {
        iconBeside(row).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The icon of the row showing [row]: the smallest textless clickable across it. */
    fun iconBeside(row: String): SemanticsNode {
        val y = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(row) } == true }.boundsInRoot.center.y
        return nodes().filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && subtree(n).none { it.config.getOrNull(SemanticsProperties.Text) != null } && y in n.boundsInRoot.top..n.boundsInRoot.bottom }
            .minBy { it.boundsInRoot.height }
    }

    /** Draws the window once, as a device's frame does: Compose places what moved only when it is drawn. */
    fun drawFrame() = activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

    /** Long-presses the card showing [text] and chooses [item] in the menu that opens. */
    fun chooseInMenuOfCard(text: String, item: String): AppRobot = chooseInMenu(item) {
        card(text).config[SemanticsActions.OnLongClick].action!!.invoke()
    }

    /**
     * An open popup asks for a new frame on every frame, and Robolectric's frames move the clock themselves, so
     * idling would never end: while the menu is open, frames wait for the clock, which moves one second in frame steps.
     */
    private fun chooseInMenu(item: String, open: () -> Unit): AppRobot = apply {
        fun frames() = repeat(60) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        ShadowChoreographer.setPaused(true)
        open()
        frames()
        tapText(item, settle = ::frames)
        ShadowChoreographer.setPaused(false)
        idle()
    }

    /** Types [text] into the first editable field. */
    fun typeText(text: String): AppRobot = apply {
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }
}
