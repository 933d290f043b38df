/*
 * The host app's live-chat methods on insomnia_livechat, against the local
 * server replacement: openLiveChat opens the SDK's chat screen on the given topic, and
 * clearButtonChat, deleteHistory and stopLiveChat drive the SDK after a startLiveChat.
 */
package com.quavilio.qrisid

import com.quavilio.insomnia.livechat.datastore.local.preferences.user.UserPreferences
import com.quavilio.insomnia.livechat.testing.liveChatProgress
import com.quavilio.insomnia.livechat.testing.stickyChatButton
import com.quavilio.insomnia.livechat.testing.waitUntil
import com.quavilio.stubs.chatserver.ChatServer
import com.quavilio.stubs.keystore.AndroidKeyStoreStandIn
import io.flutter.embedding.engine.dart.DartExecutor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Koin is not started here but by the host when Dart calls startLiveChat.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityLiveChatTest {

    private lateinit var server: ChatServer
    private lateinit var activity: MainActivity
    private lateinit var dart: DartExecutor

    @Before
    fun setUp() {
        server = ChatServer.start(0)
        AndroidKeyStoreStandIn.install()
        System.setProperty("insomnia.baseUrl", server.baseUrl())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        dart = activity.flutterEngine!!.dartExecutor
    }

    @After
    fun tearDown() {
        // Koin is stopped only if it is still running, because stopLiveChat in a test has already
        // stopped it.
        if (GlobalContext.getOrNull() != null) stopKoin()
        server.stop()
        // The system property is process-wide and outlives the test, so it is cleared together
        // with the server it points at.
        System.clearProperty("insomnia.baseUrl")
    }

    private fun startSession(email: String) {
        // startLiveChat answers true at once, but the session counts as ready only when the sticky
        // chat button appears, which waitUntil polls for while idling the main looper.
        assertEquals(true, dart.invokeFromDart("insomnia_livechat", "startLiveChat", mapOf("email" to email, "roomUuid" to "")).value())
        waitUntil("the sticky button") { activity.stickyChatButton() != null }
    }

    @Test
    fun openLiveChatOpensTheChatScreenOnTheTopic() {
        startSession("")
        assertEquals(true, dart.invokeFromDart("insomnia_livechat", "openLiveChat", mapOf("topicId" to "room-7")).value())
        // A second call before the chat screen opens (a double tap) opens no second one.
        dart.invokeFromDart("insomnia_livechat", "openLiveChat", mapOf("topicId" to "room-7"))
        // The chat screen is started asynchronously, so the test waits for a recorded start, takes
        // it, and then checks that no second start follows.
        waitUntil("the chat activity") { shadowOf(activity).peekNextStartedActivity() != null }
        val chat = shadowOf(activity).nextStartedActivity
        assertNull(shadowOf(activity).nextStartedActivity)
        // The full class name tells the SDK's chat MainActivity apart from the host's
        // MainActivity, which has the same simple name.
        assertEquals(com.quavilio.insomnia.livechat.app.ui.MainActivity::class.java.name, chat.component!!.className)
        assertEquals("room-7", chat.getStringExtra("room_uuid"))
        assertEquals("#0B6E4F", chat.getStringExtra("primary_color"))
    }

    @Test
    fun clearDeleteAndStopDriveTheSdk() {
        startSession("ana@example.com")
        val userPreferences = GlobalContext.get().get<UserPreferences>()
        // startLiveChat stores the email it was given as the last email in UserPreferences.
        assertEquals("ana@example.com", runBlocking { userPreferences.getLastEmail() })

        assertEquals(true, dart.invokeFromDart("insomnia_livechat", "clearButtonChat", null).value())
        assertNull(activity.stickyChatButton())
        // After clearButtonChat, the last progress map sent to Dart reports that nothing is
        // loading and there is no message.
        assertEquals(mapOf("loading" to false, "message" to null), dart.liveChatProgress().last())

        val deleted = dart.invokeFromDart("insomnia_livechat", "deleteHistory", null)
        // deleteHistory replies only after its work finishes, so the test polls for the reply; the
        // deletion also resets the stored last email to "".
        waitUntil("the deletion") { deleted.isDone }
        assertEquals(true, deleted.value())
        assertEquals("", runBlocking { userPreferences.getLastEmail() })

        // stopLiveChat stops Koin and clears activity.liveChat, as the following two assertions
        // check.
        assertEquals(true, dart.invokeFromDart("insomnia_livechat", "stopLiveChat", null).value())
        assertNull(GlobalContext.getOrNull())
        assertNull(activity.liveChat)
    }
}
