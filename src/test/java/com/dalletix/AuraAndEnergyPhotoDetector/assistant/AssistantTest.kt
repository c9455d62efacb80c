/*
 * Exercises the assistant screens through AppRobot: template chats, free-chat sending, deleting
 * messages and chats, the daily free-request limit, history grouping, offline handling and the
 * loader state. Before each test, the app's BASE_URL points at a local HTTP server owned by the
 * test; afterwards it is restored and the server closed. Private AppRobot extensions build the
 * common steps: assistant() opens the tab, openFreeChat focuses the input, and send types text and
 * taps the button. await polls with real sleeps until an asynchronous answer lands, and chat()
 * reads the current fragment's AssistantChatViewModel. Stored chats and messages are checked
 * directly in the default Realm.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.assistant

import aiserver.AiServerStandIn
import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.brimetor.ecosystem.domain.entity.OfferType
import com.brimetor.ecosystem.presentation.nointernet.NoInternetDialogFragment
import com.brimetor.ecosystem.presentation.offers.OfferActivity
import com.dalletix.AuraAndEnergyPhotoDetector.AppRobot
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.AssistantChatDao
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.ChatMessageModel
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.ChatMessageEntity
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.ChatModelEntity
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.MessageType
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment.AssistantChatFragment
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment.AssistantChatViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment.AssistantFragment
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment_history.ChatHistoryFragment
import com.dalletix.AuraAndEnergyPhotoDetector.utils.Constants
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class AssistantTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own server and port.
     */
    private val server = AiServerStandIn()
    private val defaultUrl = Constants.BASE_URL

    @Before
    fun pointAtStandIn() {
        // Set before any test starts the app, so all of the app's assistant requests go to the
        // local server.
        Constants.BASE_URL = "http://127.0.0.1:${server.port}/"
    }

    @After
    fun restore() {
        Constants.BASE_URL = defaultUrl
        server.close()
    }

    @Test
    fun templateWithStoredAnswerShowsItAndItsButtonAsksTheNextQuestion() {
        val app = assistant()
        app.tapText("Aura compatibility")
        assertTrue(app.current() is AssistantChatFragment)
        // openIn records how the chat was entered; across these tests it is template, chat_button
        // or history.
        assertEquals("template", app.current().requireArguments().getString("openIn"))
        assertEquals("Aura compatibility", app.chat().allChatMessage.value.first().message)
        assertTrue(app.hasText("Which color is your aura? Choose one."))
        // The template's stored answer appears without a server round trip, so the loader never
        // turns on.
        assertFalse(app.chat().isAnimationLoadedVisible.value)
        // Black is one of the stored question's choices; tapping it shows the next stored question
        // without the loader.
        app.tapText("Black")
        assertTrue(app.hasText("Do you want to know the best or the worst match?") && app.hasText("Worst"))
        assertFalse(app.chat().isAnimationLoadedVisible.value)
    }

    @Test
    fun sentMessageShowsThenTheServersAnswer() {
        val app = assistant().openFreeChat()
        assertEquals("chat_button", app.current().requireArguments().getString("openIn"))
        assertTrue(app.hasText("Hello! I am your aura assistant."))
        val loader = app.loaderDuring {
            app.send("How can I calm my aura?")
            app.await { app.answers().size == 1 }
        }
        // Expected loader states: false before sending, true while waiting, and false once the
        // answer arrives.
        assertEquals(listOf(false, true, false), loader)
        val answer = app.answers().single()
        // The server builds the answer from the question, so its shape shows that the question
        // reached the server unchanged.
        assertTrue(answer.startsWith("You asked about \"") && answer.contains("(paid): How can I calm my aura? write your answer"))
        assertTrue(app.hasText("How can I calm my aura?") && app.texts().contains(answer))
        // The hello message comes once a day.
        app.mainNav.popBackStack()
        app.idle()
        app.openFreeChat()
        // Counts by prefix, because a second greeting on the same day would show up as an extra
        // entry.
        assertEquals(1, app.texts().count { it.startsWith("Hello! I am your aura assistant.") })
    }

    @Test
    fun longPressDeletesAMessageOrSelectsMessagesForTheToolbarDelete() {
        // Three awaited questions use up the day's free requests, with their order fixed.
        val app = assistant().openFreeChat().askThreeQuestions()
        // The last two questions are on screen.
        app.chooseInMenuOfCard("Question 3 about my aura", "Delete")
        assertFalse("Question 3 about my aura" in app.texts())
        // Select enters selection mode instead; the toolbar delete stays hidden until a message is
        // ticked.
        app.chooseInMenuOfCard("Question 2 about my aura", "Select")
        assertFalse(app.view(R.id.toolbarDeleteHistory).isShown)
        // Every card now has its tick box: tick the second question's.
        app.tap(app.subtree(app.card("Question 2 about my aura")).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button })
        // Deleting the ticked message also ends selection mode, so the toolbar button hides again.
        app.click(R.id.toolbarDeleteHistory)
        assertFalse(app.view(R.id.toolbarDeleteHistory).isShown)
        assertFalse("Question 2 about my aura" in app.texts())
        // Realm shows that the deletions reached storage and not only the list on screen; the
        // first question must remain.
        val stored = realm().where(ChatMessageEntity::class.java).findAll().map { it.messageText }
        assertTrue(stored.toString(), "Question 1 about my aura" in stored && stored.none { it == "Question 2 about my aura" || it == "Question 3 about my aura" })
    }

    @Test
    fun fourthActionOfTheDayShowsTheLimitPopupWhoseButtonOpensTheInnerOffer() {
        val app = assistant().openFreeChat().askThreeQuestions()
        // The fourth request is refused without reaching the server: the limit message appears and
        // the answer count stays at 3.
        app.send("Question 4 about my aura")
        assertTrue(app.texts().any { it.startsWith("You have used all free requests for today.") })
        assertEquals(3, app.answers().size)
        // Drains the starts recorded so far, such as the start-up offer, so the next call sees
        // only what the popup's button opens.
        app.offersOpened()
        // The popup has a window of its own; tapAnywhere searches every window and taps the last
        // match.
        app.tapAnywhere("Become Premium Now")
        // Exactly one INNER offer opens, and afterwards the current fragment is AssistantFragment
        // rather than the chat.
        assertEquals(listOf(OfferType.INNER), app.offersOpened())
        assertTrue(app.current() is AssistantFragment)
    }

    @Test
    fun historyOpensAChatReadOnlyAndDeleteRemovesIt() {
        val app = assistant()
        app.tapText("Dream analysis")
        // Leaving the template chat right away still leaves a stored chat for the history screen.
        app.click(R.id.toolbarBtnBackLeft)
        app.click(R.id.toolbarBtnHistory)
        assertTrue(app.current() is ChatHistoryFragment)
        // Chats are grouped under day headers formatted as dd MMMM yyyy in the default locale; a
        // chat created now sits under today's header.
        assertTrue(app.hasText(LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))))
        // The title itself opens the chat (the row around it does nothing).
        app.tap(app.nodes().first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Dream analysis" } == true
        })
        assertTrue(app.current() is AssistantChatFragment)
        assertEquals("history", app.current().requireArguments().getString("openIn"))
        assertTrue(app.hasText("Tell me your dream and I will explain it."))
        // A chat opened from history is read-only: no node accepts SetText, so there is no input
        // field.
        assertTrue(app.nodes().none { it.config.getOrNull(SemanticsActions.SetText) != null })
        app.click(R.id.toolbarBtnBackLeft)
        // Delete in the row's menu only asks for confirmation; the title stays listed until the
        // dialog's Delete is tapped.
        app.chooseInMenuBeside("Dream analysis", "Delete")
        assertTrue(app.hasText("Delete chat?"))
        assertTrue(app.hasText("Dream analysis"))
        app.tapText("Delete")
        assertFalse(app.hasText("Dream analysis"))
        // Confirming removes the chat together with all of its messages from Realm.
        assertTrue(realm().where(ChatModelEntity::class.java).findAll().isEmpty())
        assertTrue(realm().where(ChatMessageEntity::class.java).findAll().isEmpty())
    }

    @Test
    fun chatStoreHasNoLastChatWhenEmptyAndRewritesTheGreetingsThenCallsBack() {
        // Uses the DAO directly on the default Realm, without any screen.
        val store = AssistantChatDao(realm())
        // An empty store gives null for the last chat.
        assertNull(store.getLastModel())
        store.insertNewMessage(ChatMessageModel(0, "Hi", MessageType.HelloMessage, messageDate = LocalDate.now())) {}
        var done = false
        // The rewrite completes through the main looper, so done is only expected after the looper
        // is idled.
        store.changeMessagesHello("Hello again") { done = true }
        ShadowLooper.idleMainLooper()
        assertTrue(done)
        // The single HelloMessage's text is replaced in place; no new message is added.
        assertEquals(listOf("Hello again"), store.getChatMessages().map { it.message })
    }

    @Test
    fun offlineTemplateTapOrSendShowsNoInternetDialog() {
        val app = assistant()
        val cm = app.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The real network info is saved so it can be restored; a null active network makes the
        // app treat the device as offline.
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        app.tapText("Soul vibrations")
        assertTrue(app.current() is AssistantFragment)
        // The dialog appears on the assistant fragment's child manager under the tag noInt, and no
        // chat is created for the tapped template.
        assertTrue(app.current().childFragmentManager.findFragmentByTag("noInt") is NoInternetDialogFragment)
        assertTrue(realm().where(ChatModelEntity::class.java).findAll().isEmpty())

        // Online to open the free chat, then offline before sending, so the offline check on send
        // is tested separately from the one on template tap.
        shadowOf(cm).setActiveNetworkInfo(network)
        app.openFreeChat()
        shadowOf(cm).setActiveNetworkInfo(null)
        app.send("Am I offline?")
        assertTrue(app.current().childFragmentManager.findFragmentByTag("noInt") is NoInternetDialogFragment)
    }

    @Test
    fun onlyTemplates3To6HaveStoredAnswersAndASubscriberHasNoLimit() {
        // A paid user, so nine requests in one day never meet the free limit.
        val app = AppRobot(paid = true).pastSplash().tapBottom(R.id.aiAssistantFragment)
        // Templates with a stored answer, each mapped to its expected text and messageTemplate
        // value; every other template's answer comes from the server.
        val stored = mapOf(
            "Color of my aura" to ("Which color is your aura? Choose one." to 0),
            "Vibration frequency and food" to ("Is your vibration frequency low or high?" to 0),
            "Dream analysis" to ("Tell me your dream and I will explain it." to 0),
            "Aura compatibility" to ("Which color is your aura? Choose one." to 10)
        )
        listOf("Soul vibrations", "Aura color dependence", "Color of my aura", "Vibration frequency and food",
            "Dream analysis", "Aura compatibility", "Manage stress", "Health and wellness", "Life balance"
        ).forEach { name ->
            app.tapText(name)
            // Waits for the question and its answer; the template name labels any timeout.
            app.await(name) { app.chat().allChatMessage.value.size == 2 }
            val (question, answer) = app.chat().allChatMessage.value
            val expected = stored[name]
            // Comparing as a pair checks the text and the template value together.
            if (expected != null) assertEquals(name, expected, answer.message to answer.messageTemplate)
            else assertTrue(name, answer.message!!.startsWith("You asked about") &&
                answer.message!!.contains("): ${question.message} write your answer"))
            // Returns to the template list so that the next tapText can find the next template.
            app.mainNav.popBackStack()
            app.idle()
        }
    }

    @Test
    fun dailyCounterStartsAgainOnANewDay() {
        // The daily counter lives in the RateUs preferences as actions_count and last_date, stored
        // as yyyyMMdd.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("RateUs", Context.MODE_PRIVATE)
        val yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE)
        // A count of 3 from yesterday would block today if the date were ignored; commit writes
        // synchronously, before the app starts.
        prefs.edit().putInt("actions_count", 3).putString("last_date", yesterday).commit()
        val app = assistant().openFreeChat()
        app.send("A new day for my aura")
        app.await { app.answers().size == 1 }
        assertFalse(app.texts().any { it.startsWith("You have used all free requests") })
        // The new day resets the counter and this send makes it 1, with last_date moved to today.
        assertEquals(1, prefs.getInt("actions_count", 0))
        assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), prefs.getString("last_date", ""))
    }

    @Test
    fun historyIsGroupedByDayOldestFirst() {
        val app = assistant()
        val today = LocalDate.now()
        // Two chats today and one from two days ago, with ISO dates from LocalDate.toString; the
        // error callback rethrows so that a failed insert is not silent.
        realm().executeTransactionAsync({ db ->
            db.insert(ChatModelEntity(1, 1, today.toString(), "Chat A"))
            db.insert(ChatModelEntity(2, 1, today.minusDays(2).toString(), "Chat B"))
            db.insert(ChatModelEntity(3, 1, today.toString(), "Chat C"))
        }, {}, { throw it })
        app.click(R.id.toolbarBtnHistory)
        val format = DateTimeFormatter.ofPattern("dd MMMM yyyy")
        // Expected order: the older day's header and its chat first, then today's header with Chat
        // A before Chat C.
        val labels = listOf(today.minusDays(2).format(format), "Chat B", today.format(format), "Chat A", "Chat C")
        // Sticky headers are laid out last, so the order on screen is read from the positions.
        val shown = app.nodes().mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text?.let { it to n.positionInRoot.y } }
            .filter { it.first in labels }.sortedBy { it.second }.map { it.first }
        assertEquals(labels, shown)
    }

    @Test
    fun loaderEndsOnAServerErrorAndOnAFailure() {
        // The server does not serve this path, so the first request gets an HTTP error.
        Constants.BASE_URL = "http://127.0.0.1:${server.port}/missing/"
        val app = assistant().openFreeChat()
        // The first gets the stand-in's 404, the second finds no server.
        for (message in listOf("Is anyone there?", "Still there?")) {
            val loader = app.loaderDuring {
                app.send(message)
                // Neither case brings an answer, so the wait ends when the loader turns off.
                app.await { !app.chat().isAnimationLoadedVisible.value }
            }
            assertEquals(message, listOf(false, true, false), loader)
            // Closed after the first message, so the second request has no server to reach.
            server.close()
        }
        // Neither failure adds an answer, but the sent question stays on screen.
        assertTrue(app.answers().isEmpty())
        assertTrue(app.hasText("Still there?"))
    }

    /**
     * An unpaid app, past the splash, on the assistant tab.
     */
    private fun assistant() = AppRobot().pastSplash().tapBottom(R.id.aiAssistantFragment)

    private fun realm() = Realm.getDefaultInstance()

    /** Focusing the input under the templates opens the free chat. */
    private fun AppRobot.openFreeChat() = apply {
        // Focus is requested on the first editable node rather than clicking it.
        tap(nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }, SemanticsActions.RequestFocus)
        assertTrue(current() is AssistantChatFragment)
    }

    /** The day's three free questions, each answered. */
    private fun AppRobot.askThreeQuestions() = apply {
        for (i in 1..3) {
            send("Question $i about my aura")
            // Each answer is awaited before the next send, so the count matches i.
            await { answers().size == i }
        }
    }

    /**
     * ViewModelProvider over the fragment returns that fragment's existing instance, so this reads
     * the live screen state; it is only meaningful while a chat fragment is current.
     */
    private fun AppRobot.chat() = ViewModelProvider(current())[AssistantChatViewModel::class.java]

    /**
     * Keeps only answers, dropping questions and greetings; message!! requires every answer to
     * have text.
     */
    private fun AppRobot.answers() =
        chat().allChatMessage.value.filter { it.messageType == MessageType.MessageFromChat }.map { it.message!! }

    private fun AppRobot.send(text: String) {
        typeText(text)
        // Relies on the send control being the first node with the Button role on screen.
        tap(nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button })
    }

    private fun AppRobot.tap(node: SemanticsNode, action: androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick) {
        // Invokes the action directly, without touch or hit testing, then idles so the results are
        // applied.
        node.config[action].action!!.invoke()
        idle()
    }

    /** The loader's states while [block] runs, the first being the state before it. */
    private fun AppRobot.loaderDuring(block: () -> Unit): List<Boolean> {
        val seen = mutableListOf<Boolean>()
        // Unconfined starts collecting at once on this thread, so the first entry is the state
        // before block runs and later changes are appended as they are emitted.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { chat().isAnimationLoadedVisible.collect { seen += it } }
        block()
        // Cancelled so that the collector does not outlive the call.
        job.cancel()
        return seen
    }

    private fun AppRobot.await(what: String = "the server", done: () -> Boolean) {
        // A 10 s wall-clock limit; each round sleeps 20 ms for the network threads, then idles the
        // main looper so posted results are delivered.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * Drains every recorded start, keeping OfferActivity starts and their OFFER_TYPE extra (null
     * when the extra is missing); later calls see only newer starts.
     */
    private fun AppRobot.offersOpened(): List<OfferType?> =
        generateSequence { nextStartedActivity() }
            .filter { it.component?.className == OfferActivity::class.java.name }
            .map { it.getParcelableExtra<OfferType>("OFFER_TYPE") }.toList()

    /** Taps the last-shown clickable holding [text], in whichever window it is. */
    private fun AppRobot.tapAnywhere(text: String) = tap(nodes().last { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && (listOf(n) + n.children).any { c ->
            c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
    })
}
