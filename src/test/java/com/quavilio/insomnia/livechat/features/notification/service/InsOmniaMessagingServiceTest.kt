/*
 * Push messages through InsOmniaMessagingService as FCM hands them over (a RemoteMessage built from
 * the data bundle), with Koin started by InsOmniaConfiguration.Builder against the stand-in chat
 * server: a push for a room held in the local store posts a notification whose tap opens the SDK's
 * MainActivity on that room; a push without a room uuid still posts one, and its tap opens the chat
 * without a room.
 */
package com.quavilio.insomnia.livechat.features.notification.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.quavilio.insomnia.livechat.app.ui.MainActivity
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.route.presentation.NavigationState
import com.quavilio.insomnia.livechat.testing.ComposeScreen
import java.time.Duration
import kotlinx.coroutines.runBlocking
import com.quavilio.insomnia.livechat.testing.SdkSession
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InsOmniaMessagingServiceTest {

    private val context = RuntimeEnvironment.getApplication()
    // A widget whose division tree has one answer, so opening a room creates it at once
    @get:Rule
    val sdk = SdkSession("WIDGET-LUMEN-ORANGE")
    private val server get() = sdk.server

    private fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!cond()) {
            // The chat screen's own waits (withTimeout on the main looper) run on the looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; server log: ${server.log()}")
            Thread.sleep(20)
        }
    }

    /** The push as FCM hands it to the service. */
    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(InsOmniaMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
    }

    private fun posted(tag: String) =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(tag, 0)

    /** A room the customer already has, held in the local store; returns its uuid. */
    private fun knownRoom(chatList: ChatListViewModel): String {
        chatList.openChatRoom(fromIntentClient = false)
        waitUntil("the room") { server.rooms().size == 1 && chatList.activeRoomUuid == server.rooms()[0].uuid }
        return chatList.activeRoomUuid!!
    }

    private fun MainActivity.shownRoomUuid() = (navigationViewModel.navigationState.value as? NavigationState.ChatRoomDetail)?.uuid

    @Test
    fun pushForAKnownRoomShowsANotificationWhoseTapOpensThatRoom() {
        val chatList = GlobalContext.get().get<ChatListViewModel>()
        val roomUuid = knownRoom(chatList)

        push("type" to "insomnia_live_chat_widget", "title" to "Agent Rina", "body" to "Your payment arrived",
            "conversation_room_uuid" to roomUuid)

        val notification = posted(roomUuid)
        assertEquals("Agent Rina", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Your payment arrived", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        waitUntil("the room opened from the tap") { activity.shownRoomUuid() == roomUuid }
        // The detail screen gets the id the room is stored under once opened
        assertEquals(runBlocking { chatList.getRoomIdByUuid(roomUuid) },
            (activity.navigationViewModel.navigationState.value as NavigationState.ChatRoomDetail).id)
    }

    @Test
    fun pushWithoutARoomUuidShowsANotificationWhoseTapOpensNoRoom() {
        push("type" to "insomnia_live_chat_widget", "title" to "Acme Pay", "body" to "We replied")

        val notification = posted("")
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("", tap.getStringExtra("room_uuid"))

        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        // The welcome screen with the widget's start button, and no room opened for the empty uuid
        waitUntil("the welcome screen") { "Ask Lumen" in ComposeScreen(activity).texts() }
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(NavigationState.Initializing, activity.navigationViewModel.navigationState.value)
        assertTrue(server.rooms().isEmpty())
    }

    /** The host hands the open chat screen an intent for a room (as LiveChatStarter builds it): onNewIntent opens it. */
    @Test
    fun hostIntentToTheOpenChatScreenOpensTheRoom() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil("the welcome screen") { "Ask Lumen" in ComposeScreen(controller.get()).texts() }
        val roomUuid = knownRoom(GlobalContext.get().get())

        controller.newIntent(Intent(context, MainActivity::class.java)
            .putExtra("room_uuid", roomUuid).putExtra("type", "insomnia_live_chat_widget"))

        waitUntil("the room opened from the host intent") { controller.get().shownRoomUuid() == roomUuid }
    }
}
