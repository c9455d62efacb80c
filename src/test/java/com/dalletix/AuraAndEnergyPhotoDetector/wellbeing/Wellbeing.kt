package com.dalletix.AuraAndEnergyPhotoDetector.wellbeing

import androidx.compose.ui.semantics.SemanticsActions
import org.robolectric.RuntimeEnvironment
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.brimetor.ecosystem.domain.entity.OfferType
import com.brimetor.ecosystem.presentation.offers.OfferActivity
import com.dalletix.AuraAndEnergyPhotoDetector.AppRobot
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.FinishedExerciseEntity
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.TagEntity
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.VibrationTagEntity
import io.realm.Realm
import androidx.lifecycle.ViewModelProvider
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import io.realm.RealmList
import java.util.Calendar
import java.util.Date

/** Starts the app past the splash; a paid start waits until the purchase shows. */
internal fun startApp(paid: Boolean): AppRobot {
    val app = AppRobot(paid = paid).pastSplash()
    // The billing stand-in reports the purchase from its own thread.
    val store = ViewModelProvider(app.activity)[StoreOperationViewModel::class.java]
    repeat(50) { if (paid != runBlocking { store.isSubscriptionPurchased.first() }) { Thread.sleep(100); app.idle() } }
    return app
}

/** Taps the node showing [text], or its nearest clickable ancestor. */
internal fun AppRobot.tapOn(text: String) {
    val node = nodeWithText(text)
    val target = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        ?: error("nothing clickable over " + node.config + " in " + nodes().map { it.config })
    target.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** The offers opened since the last call (the start offer included), by type. */
internal fun AppRobot.offersOpened(): List<OfferType?> =
    generateSequence { nextStartedActivity() }
        .filter { it.component?.className == OfferActivity::class.java.name }
        .map { it.getParcelableExtra<OfferType>("OFFER_TYPE") }
        .toList()

internal fun daysAgo(days: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -days) }.time

/** Saves tags (name to percent) for [date] in the app's realm, as the Choose button does. */
internal fun saveTags(date: Date, vararg tags: Pair<String, Int>) = write {
    it.insert(VibrationTagEntity(date.time, RealmList<TagEntity>().apply {
        tags.forEachIndexed { i, (name, percent) -> add(TagEntity(i + 1, name, percent, true)) }
    }, date))
}

internal fun finishExercise(id: Int, date: Date) = write { it.insert(FinishedExerciseEntity(id, date)) }

private fun write(body: (Realm) -> Unit) =
    Realm.getDefaultInstance().executeTransactionAsync({ body(it) }, {}, { throw it })

internal fun savedTags() = Realm.getDefaultInstance().where(VibrationTagEntity::class.java).findAll().toList()

internal fun finishedExercises() =
    Realm.getDefaultInstance().where(FinishedExerciseEntity::class.java).findAll().map { it.idExercise }

internal fun AppRobot.nodeWithText(text: String): SemanticsNode = nodes().first { n ->
    n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true
}

/** Scrolls the first lazy list that can scroll by index (the exercise banner) to [index]. */
internal fun AppRobot.scrollLazyTo(index: Int) {
    nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        .config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
    idle()
}
