/*
 * The chat room through ChatListViewModel and the started Koin container, against the stand-in chat
 * server: a new customer opens a room, picks a division-tree answer, sends texts and a reply; an agent
 * message arrives on the socket; the chat is ended. Koin is started by InsOmniaConfiguration.Builder
 * .build() (startSdkKoin).
 */
package com.quavilio.insomnia.livechat.features.chatdetail

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.paging.compose.collectAsLazyPagingItems
import com.quavilio.insomnia.livechat.data.conversation.datasource.local.SessionStateManager
import com.quavilio.insomnia.livechat.domain.chat.model.chat.ChatSenderType
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatSessionRepository
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.conversation.usecase.ClearChatHistoryUseCase
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.divisiontree.OpenChatRoomEventState
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatStyleModelView
import com.quavilio.insomnia.livechat.libs.uikit.components.ChatList
import com.quavilio.insomnia.livechat.testing.ComposeScreen
import com.quavilio.stubs.chatserver.ChatServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.quavilio.insomnia.livechat.testing.startSdkKoin
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatRoomTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ChatServer

    @Before
    fun setUp() {
        server = ChatServer.start(0)
        startSdkKoin(context, server)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("insomnia.baseUrl")
    }

    /** Lets the main looper run the view model's coroutines until cond holds. */
    private fun waitUntil(what: String, cond: () -> Boolean) =
        com.quavilio.insomnia.livechat.testing.waitUntil(what, { "; server log: ${server.log()}" }, cond)

    private fun startSession(widgetId: String): ChatListViewModel {
        SessionStateManager.widgetId = widgetId
        runBlocking {
            // Rooms, a customer or a module session kept by an earlier test are unknown to this test's server
            GlobalContext.get().get<ClearChatHistoryUseCase>().invoke()
            GlobalContext.get().get<CustomerRepository>().clearCustomerData()
            GlobalContext.get().get<ChatSessionRepository>().clearModuleSession()
            GlobalContext.get().get<ChatSessionRepository>().generateAuthToken()
        }
        return GlobalContext.get().get()
    }

    private fun localTexts(vm: ChatListViewModel) =
        runBlocking { GlobalContext.get().get<ChatRepository>().getCachedChats(vm.activeRoomId) }.map { it.message }

    /** Opens a room as a new customer and picks the first division-tree answer; returns that answer's name. */
    private fun enterRoomByFirstAnswer(vm: ChatListViewModel): String {
        vm.openChatRoom(fromIntentClient = false)
        waitUntil("the division tree") { vm.openChatRoomEventState.value is OpenChatRoomEventState.Success.NewRoom }
        val answer = (vm.openChatRoomEventState.value as OpenChatRoomEventState.Success.NewRoom)
            .divisionTreeEntity.answers.first()

        vm.selectDivisionTree(answer.answerId, answer.divisionName)
        waitUntil("the room") { server.rooms().size == 1 && vm.activeRoomUuid == server.rooms()[0].uuid }
        return answer.divisionName
    }

    @Test
    fun newCustomerPicksADivisionSendsTextsAndAReplyReceivesAnAgentAndEndsTheChat() {
        val vm = startSession("YOUR_LIVECHAT_APP_ID")

        val divisionName = enterRoomByFirstAnswer(vm)
        val room = server.rooms()[0]
        assertEquals(divisionName, room.divisionName)

        vm.sendChat("first text", null)
        waitUntil("the first text") { server.messages(room.uuid).any { it.text() == "first text" } }
        vm.sendChat("second text", null)
        waitUntil("the second text") { server.messages(room.uuid).any { it.text() == "second text" } }
        val first = server.messages(room.uuid).first { it.text() == "first text" }
        vm.sendChat("a reply", first.uuid())
        waitUntil("the reply") { server.messages(room.uuid).any { it.text() == "a reply" } }
        assertEquals(first.uuid(), server.messages(room.uuid).first { it.text() == "a reply" }.replyToUuid())
        waitUntil("the texts in the Room table") {
            localTexts(vm).containsAll(listOf(divisionName, "first text", "second text", "a reply"))
        }
        val localReply = runBlocking { GlobalContext.get().get<ChatRepository>().getCachedChats(vm.activeRoomId) }
            .first { it.message == "a reply" }
        assertEquals(first.uuid(), localReply.replyMessageId)
        // The bubbles the chat list draws: the customer's own texts, the reply quoting the first
        vm.getRoomWithChats(vm.activeRoomId)
        waitUntil("the texts as the customer's bubbles") {
            vm._roomWithChats.value.filter { it.sender == ChatSenderType.SENDER_ME }.map { it.message }
                .containsAll(listOf("first text", "second text", "a reply"))
        }
        assertEquals("first text", vm._roomWithChats.value.first { it.message == "a reply" }.replyMessage)

        assertTrue("socket registered", server.awaitSocketForRoom(room.uuid, java.time.Duration.ofSeconds(20)))
        server.sendAgentMessage(room.uuid, "hello from the agent")
        waitUntil("the agent's message in the Room table") { "hello from the agent" in localTexts(vm) }
        val repository = GlobalContext.get().get<ChatRepository>()
        assertEquals("assigned", runBlocking { repository.getRoom(vm.activeRoomId) }?.status)
        assertEquals(server.rooms()[0].unreadCount(), runBlocking { repository.getRoom(vm.activeRoomId) }?.countUnread)

        // On screen: the chat list composable showing the view model's paged chats
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ChatList(
                chatStyleModelView = ChatStyleModelView(),
                showItems = true,
                items = vm.getPagedChats(vm.activeRoomId).collectAsLazyPagingItems(),
                previewBitmap = { null },
                onLoadPreview = {},
                onDownloadClicked = { _, _, _ -> },
                onPreviewWebLink = { null },
                onImagePreview = {},
                onVideoPreview = {},
                onReplyClicked = {}
            )
        }
        waitUntil("the texts on screen") {
            ComposeScreen(activity).texts()
                .containsAll(listOf("first text", "second text", "a reply", "hello from the agent"))
        }

        val roomId = vm.activeRoomId
        vm.endChatRoom(roomId)
        waitUntil("the room resolved") { runBlocking { repository.getRoom(roomId) }?.status == "resolved" }
        waitUntil("the socket closed") { server.socketsForRoom(room.uuid) == 0 }
    }

    @Test
    fun theServerResolvingTheRoomOnTheSocketMarksItResolved() {
        val vm = startSession("YOUR_LIVECHAT_APP_ID")
        enterRoomByFirstAnswer(vm)
        val room = server.rooms()[0]
        assertTrue("socket registered", server.awaitSocketForRoom(room.uuid, java.time.Duration.ofSeconds(20)))
        val repository = GlobalContext.get().get<ChatRepository>()
        waitUntil("the room assigned") { runBlocking { repository.getRoom(vm.activeRoomId) }?.status == "assigned" }

        server.resolveRoom(room.uuid)

        waitUntil("the room resolved") { runBlocking { repository.getRoom(vm.activeRoomId) }?.status == "resolved" }
    }

    @Test
    fun aSingleDivisionAnswerIsSelectedWithoutAsking() {
        val vm = startSession("WIDGET-LUMEN-ORANGE")

        vm.openChatRoom(fromIntentClient = false)

        waitUntil("the room") { server.rooms().size == 1 && vm.activeRoomUuid == server.rooms()[0].uuid }
        assertEquals("Store", server.rooms()[0].divisionName)
    }

    @Test
    fun aTextWithNoActiveRoomIsNotSent() {
        val vm = startSession("YOUR_LIVECHAT_APP_ID")

        vm.sendChat("nobody hears this", null)
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertTrue(server.log().none { "create_message" in it })
        assertTrue(server.rooms().isEmpty())
    }
}
