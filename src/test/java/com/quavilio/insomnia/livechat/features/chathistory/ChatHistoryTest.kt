/*
 * Chat history against the stand-in chat server, with Koin started by InsOmniaConfiguration.Builder
 * and the session started as InsOmniaLiveChat does: two conversations are held and ended through
 * ChatListViewModel; the chat screen (MainActivity) lists both under "Chat history" on its welcome
 * screen, and a click on one reopens that room with its messages.
 */
package com.quavilio.insomnia.livechat.features.chathistory

import com.quavilio.insomnia.livechat.app.ui.MainActivity
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.route.presentation.NavigationState
import com.quavilio.insomnia.livechat.testing.ComposeScreen
import kotlinx.coroutines.runBlocking
import com.quavilio.insomnia.livechat.testing.SdkSession
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatHistoryTest {

    // A widget whose division tree has one answer, so opening a room creates it at once
    @get:Rule
    val sdk = SdkSession("WIDGET-LUMEN-ORANGE")
    private val server get() = sdk.server

    private fun waitUntil(what: String, cond: () -> Boolean) = sdk.waitUntil(what, cond)

    /** Opens a new room, sends one text and ends the chat; returns the room's uuid. */
    private fun holdConversation(text: String): String {
        val vm = GlobalContext.get().get<ChatListViewModel>()
        val before = server.rooms().size
        vm.openChatRoom(fromIntentClient = false)
        waitUntil("room for $text") { server.rooms().size == before + 1 && vm.activeRoomUuid == server.rooms().last().uuid }
        val uuid = vm.activeRoomUuid!!
        vm.sendChat(text, null)
        waitUntil("$text on the server") { server.messages(uuid).any { it.text() == text } }
        val repository = GlobalContext.get().get<ChatRepository>()
        vm.endChatRoom(vm.activeRoomId)
        waitUntil("$text's room resolved") { runBlocking { repository.getRoomByUuid(uuid) }?.status == "resolved" }
        return uuid
    }

    @Test
    fun twoPastConversationsAreListedAndOneReopensWithItsMessages() {
        val first = holdConversation("my payment did not arrive")
        val second = holdConversation("how do I register")

        // The chat screen as the sticky button opens it: its welcome screen lists the history
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ComposeScreen(activity)
        waitUntil("both conversations in the history") {
            screen.texts().containsAll(listOf("Chat history", "my payment did not arrive", "how do I register"))
        }

        // The first room has unread agent messages, as the socket reports them; the second none
        val repository = GlobalContext.get().get<ChatRepository>()
        runBlocking { repository.updateCountUnread(first, 3) }
        screen.click("my payment did not arrive")

        waitUntil("the history detail of the first room") {
            (activity.navigationViewModel.navigationState.value as? NavigationState.ChatRoomHistoryDetail)?.uuid == first
        }
        waitUntil("the first room opened") { activity.chatListViewModel.activeRoomUuid == first }
        // The room's messages replace the history list
        waitUntil("the first room's messages") {
            "Chat history" !in screen.texts() && "my payment did not arrive" in screen.texts()
        }
        assertTrue(screen.texts().none { it == "how do I register" })
        // Reopening keeps the room's own unread count, not that of another room in the history
        assertEquals(3, runBlocking { repository.getRoomByUuid(first) }?.countUnread)
    }
}
