/*
 * The chat room through the SDK's chat screen (MainActivity), as a new customer uses it against the
 * stand-in chat server: "Start a new chat" shows the division tree, an answer creates the room,
 * texts and a reply are sent from the footer, an agent's message arrives on the socket, and the
 * server's end of the room closes the socket. Koin and the session are started as the program
 * starts them (startSdkSession).
 */
package com.quavilio.insomnia.livechat.features.chatdetail

import android.os.Looper
import com.quavilio.insomnia.livechat.app.ui.MainActivity
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.testing.ComposeScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.quavilio.insomnia.livechat.testing.SdkSession
import org.junit.Rule
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatRoomTest {

    @get:Rule
    val sdk = SdkSession("YOUR_LIVECHAT_APP_ID")
    private val server get() = sdk.server

    /** Lets the main looper run the view model's coroutines until cond holds. */
    private fun waitUntil(what: String, cond: () -> Boolean) = sdk.waitUntil(what, cond)

    private fun posts() = server.log().count { "create_message" in it }

    @Test
    fun aNewChatPicksADivisionSendsTextsAndAReplyReceivesAnAgentAndTheServerEndsIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ComposeScreen(activity)
        waitUntil("the welcome screen") { "Start a new chat" in screen.texts() }

        screen.click("Start a new chat")
        waitUntil("the division tree") { "Payments & refunds" in screen.texts() }
        screen.click("Payments & refunds")
        waitUntil("the room") { server.rooms().size == 1 && activity.chatListViewModel.activeRoomUuid == server.rooms()[0].uuid }
        val room = server.rooms()[0]
        assertEquals("Payments", room.divisionName())

        screen.type(0, "first text")
        screen.click("Send")
        waitUntil("the first text") { server.messages(room.uuid()).any { it.text() == "first text" } }
        screen.type(0, "second text")
        screen.click("Send")
        waitUntil("the second text") { server.messages(room.uuid()).any { it.text() == "second text" } }
        // An empty field sends nothing
        val sent = posts()
        screen.click("Send")
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(sent, posts())

        // A tap on a bubble shows its reply icon; the reply quotes it
        screen.click("first text")
        screen.click("Reply Icon")
        screen.type(0, "a reply")
        screen.click("Send")
        waitUntil("the reply") { server.messages(room.uuid()).any { it.text() == "a reply" } }
        val first = server.messages(room.uuid()).first { it.text() == "first text" }
        assertEquals(first.uuid(), server.messages(room.uuid()).first { it.text() == "a reply" }.replyToUuid())
        waitUntil("the texts as bubbles, the reply quoting the first") {
            screen.texts().containsAll(listOf("second text", "a reply")) && screen.texts().count { it == "first text" } == 2
        }

        assertTrue("socket registered", server.awaitSocketForRoom(room.uuid(), java.time.Duration.ofSeconds(20)))
        server.sendAgentMessage(room.uuid(), "hello from the agent")
        waitUntil("the agent's message on screen") { "hello from the agent" in screen.texts() }

        server.resolveRoom(room.uuid())
        val repository = GlobalContext.get().get<ChatRepository>()
        waitUntil("the room resolved") { runBlocking { repository.getRoomByUuid(room.uuid()) }?.status == "resolved" }
        waitUntil("the socket closed") { server.socketsForRoom(room.uuid()) == 0 }
        assertFalse(activity.chatListViewModel.isContinueConversation.value)

        // Back on the welcome screen, the ended conversation is listed
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the history on the welcome screen") { screen.texts().containsAll(listOf("Start a new chat", "Chat history")) }
    }

    @Test
    fun aTextWithNoActiveRoomIsNotSent() {
        val vm = GlobalContext.get().get<ChatListViewModel>()

        vm.sendChat("nobody hears this", null)
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertTrue(server.log().none { "create_message" in it })
        assertTrue(server.rooms().isEmpty())
    }
}
