/*
 * Chat history against the stand-in chat server, with Koin started by InsOmniaConfiguration.Builder:
 * two conversations are held and ended through ChatListViewModel, ChatHistoryViewModel lists both
 * in ChatHistorySection, and a click on one reopens that room with its messages.
 */
package com.quavilio.insomnia.livechat.features.chathistory

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.quavilio.insomnia.livechat.app.starter.InsOmniaConfiguration
import com.quavilio.insomnia.livechat.data.conversation.datasource.local.SessionStateManager
import com.quavilio.insomnia.livechat.domain.chat.model.chat.ChatRoom
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatSessionRepository
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.conversation.usecase.ClearChatHistoryUseCase
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.features.chathistory.component.ChatHistorySection
import com.quavilio.insomnia.livechat.features.chathistory.presentation.ChatHistoryViewModel
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.success.goToChatRoomHistoryDetail
import com.quavilio.insomnia.livechat.route.presentation.NavigationState
import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel
import com.quavilio.insomnia.livechat.testing.ComposeScreen
import com.quavilio.stubs.chatserver.ChatServer
import com.quavilio.stubs.keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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
class ChatHistoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ChatServer

    @Before
    fun setUp() {
        server = ChatServer.start(0)
        AndroidKeyStoreStandIn.install()
        System.setProperty("insomnia.baseUrl", server.baseUrl())
        InsOmniaConfiguration.Builder(context).build()
        // A widget whose division tree has one answer, so opening a room creates it at once
        SessionStateManager.widgetId = "WIDGET-LUMEN-ORANGE"
        SessionStateManager.appPackage = context.packageName
        runBlocking {
            GlobalContext.get().get<ClearChatHistoryUseCase>().invoke()
            GlobalContext.get().get<CustomerRepository>().clearCustomerData()
            GlobalContext.get().get<ChatSessionRepository>().clearModuleSession()
            GlobalContext.get().get<ChatSessionRepository>().generateAuthToken()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("insomnia.baseUrl")
    }

    private fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; server log: ${server.log()}")
            Thread.sleep(20)
        }
    }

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

        val historyViewModel = GlobalContext.get().get<ChatHistoryViewModel>()
        val chatListViewModel = GlobalContext.get().get<ChatListViewModel>()
        val navigationViewModel = NavigationViewModel()
        val isOpenChatList = mutableStateOf(false)
        val chatRoom = mutableStateOf(ChatRoom(0L, ""))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ChatHistorySection(
                chatHistory = historyViewModel.chatHistory.collectAsState().value,
                headerColor = Color.Blue,
                onChatHistoryClick = {
                    goToChatRoomHistoryDetail(chatListViewModel, navigationViewModel, isOpenChatList, chatRoom, it.roomId, it.roomUuid)
                }
            )
        }
        val screen = ComposeScreen(activity)
        waitUntil("both rooms in the history") { historyViewModel.chatHistory.value.map { it.roomUuid }.toSet() == setOf(first, second) }
        shadowOf(Looper.getMainLooper()).idle()
        val shown = screen.texts()
        assertTrue("$shown", shown.containsAll(listOf("my payment did not arrive", "how do I register")))

        val firstRow = historyViewModel.chatHistory.value.first { it.roomUuid == first }
        screen.click("my payment did not arrive")

        waitUntil("the history detail of the first room") {
            navigationViewModel.navigationState.value == NavigationState.ChatRoomHistoryDetail(firstRow.roomId, first)
        }
        waitUntil("the first room opened") { chatListViewModel.activeRoomUuid == first }
        assertEquals(ChatRoom(firstRow.roomId, first), chatRoom.value)
        assertTrue(isOpenChatList.value)
        chatListViewModel.getRoomWithChats(firstRow.roomId)
        waitUntil("the first room's messages") {
            chatListViewModel._roomWithChats.value.map { it.message }.contains("my payment did not arrive")
        }
        assertTrue(chatListViewModel._roomWithChats.value.none { it.message == "how do I register" })
    }
}
