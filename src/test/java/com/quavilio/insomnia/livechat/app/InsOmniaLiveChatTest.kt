/*
 * The SDK's session start as the host app drives it: startLiveChat from Dart builds the
 * configuration and calls InsOmniaLiveChat.start, which starts Koin, gets a token and the widget
 * setting from the local server replacement and overlays the sticky chat button on the host
 * activity, reporting progress to Dart; a widget the server does not know gets the error widget.
 * The device's push token (from the push-service stand-in) is registered with a customer's session
 * and removed when another email starts.
 */
package com.quavilio.insomnia.livechat.app

import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.app.starter.InsOmniaConfiguration
import com.quavilio.insomnia.livechat.app.ui.MainActivity as ChatActivity
import com.quavilio.insomnia.livechat.datastore.local.preferences.user.UserPreferences
import com.quavilio.insomnia.livechat.testing.ComposeScreen
import com.quavilio.insomnia.livechat.testing.bareButtons
import com.quavilio.insomnia.livechat.testing.liveChatProgress
import com.quavilio.insomnia.livechat.testing.stickyChatButton
import com.quavilio.insomnia.livechat.testing.tap
import com.quavilio.insomnia.livechat.testing.waitUntil
import com.quavilio.qrisid.MainActivity
import com.quavilio.stubs.chatserver.ChatServer
import com.quavilio.stubs.keystore.AndroidKeyStoreStandIn
import com.quavilio.stubs.push.PushServiceStandIn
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InsOmniaLiveChatTest {

    private lateinit var server: ChatServer

    @Before
    fun setUp() {
        server = ChatServer.start(0)
        AndroidKeyStoreStandIn.install()
        System.setProperty("insomnia.baseUrl", server.baseUrl())
    }

    @After
    fun tearDown() {
        if (GlobalContext.getOrNull() != null) stopKoin()
        server.stop()
        System.clearProperty("insomnia.baseUrl")
    }

    /** Plays Dart's startLiveChat on a new host activity and waits for the sticky button. */
    private fun startFromDart(email: String = ""): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = activity.flutterEngine!!.dartExecutor
        assertEquals(true, dart.invokeFromDart("insomnia_livechat", "startLiveChat", mapOf("email" to email, "roomUuid" to "")).value())
        waitUntil("the sticky button") { activity.stickyChatButton() != null }
        return activity
    }

    @Test
    fun startShowsTheStickyButtonAndItsTapOpensTheChat() {
        val activity = startFromDart()
        assertEquals(
            listOf(
                mapOf("loading" to true, "message" to "show"),
                mapOf("loading" to false, "message" to "dismiss"),
                mapOf("loading" to false, "message" to "success")
            ),
            activity.flutterEngine!!.dartExecutor.liveChatProgress()
        )

        activity.stickyChatButton()!!.tap()
        waitUntil("the chat activity") { shadowOf(activity).peekNextStartedActivity() != null }
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(com.quavilio.insomnia.livechat.app.ui.MainActivity::class.java.name, chat.component!!.className)
        assertEquals("#0B6E4F", chat.getStringExtra("primary_color"))
        assertEquals("#FFFFFF", chat.getStringExtra("text_color"))
    }

    @Test
    fun anUnknownWidgetAfterAKnownOneShowsTheErrorWidget() {
        startFromDart().flutterEngine!!.dartExecutor.invokeFromDart("insomnia_livechat", "stopLiveChat", null)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.liveChat!!.start(activity.packageName, "NO-SUCH-WIDGET", "", null, null, InsOmniaConfiguration.Builder(activity))
        val dart = activity.flutterEngine!!.dartExecutor
        waitUntil("the failure") { dart.liveChatProgress().size == 3 }
        assertEquals(
            mapOf("loading" to false, "message" to "Widget 'NO-SUCH-WIDGET' is not registered"),
            dart.liveChatProgress().last()
        )

        // The cached widget asks for a button, so the error widget stands in for the chat button;
        // its tap shows why.
        waitUntil("the error widget") { activity.bareButtons().isNotEmpty() }
        assertNull(activity.stickyChatButton())
        activity.bareButtons().single().tap()
        waitUntil("the tooltip") { activity.getString(R.string.cant_load_widget_data) in ComposeScreen(activity).texts() }
    }

    /**
     * The device's push token goes to the chat server with the customer's session (a new chat),
     * and a start with another customer's email removes it there. The new email stays stored for
     * the next start.
     */
    @Test
    fun anotherEmailRemovesThePushTokenTheSessionRegistered() {
        PushServiceStandIn.install(RuntimeEnvironment.getApplication())
        PushServiceStandIn.setToken("device-token-ana")
        val activity = startFromDart("ana@example.com")
        activity.stickyChatButton()!!.tap()
        waitUntil("the chat activity") { shadowOf(activity).peekNextStartedActivity() != null }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val screen = ComposeScreen(chat)
        waitUntil("the welcome screen") { "Start a new chat" in screen.texts() }
        screen.click("Start a new chat")
        waitUntil("the session") { server.log().any { "session_customer -> 200" in it } }

        activity.flutterEngine!!.dartExecutor.invokeFromDart("insomnia_livechat", "startLiveChat", mapOf("email" to "budi@example.org", "roomUuid" to ""))
        waitUntil("the token's removal") { server.log().any { "remove_widget_token" in it } }
        assertEquals(listOf("POST /open_api/v1/device/remove_widget_token -> 200"), server.log().filter { "remove_widget_token" in it })
        waitUntil("budi's session") { activity.flutterEngine!!.dartExecutor.liveChatProgress().count { it == mapOf("loading" to false, "message" to "success") } == 2 }
        assertEquals("budi@example.org", runBlocking { GlobalContext.get().get<UserPreferences>().getLastEmail() })
    }
}
