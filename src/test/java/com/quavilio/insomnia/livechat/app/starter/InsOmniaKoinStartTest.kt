/*
 * Starts the SDK's Koin through InsOmniaConfiguration.Builder.build(), against the stand-in chat
 * server whose URL the native-lib-network stand-in hands to NetworkLibKeys, and checks that the
 * data layer is joined: the repositories and use cases resolve from the started container, a token
 * is generated and stored, the widget setting is fetched with it, and a room is stored in and read
 * back from the Room database; the company name given to the builder reaches the crash reporter.
 */
package com.quavilio.insomnia.livechat.app.starter

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quavilio.insomnia.livechat.data.conversation.datasource.local.SessionStateManager
import com.quavilio.insomnia.livechat.data.credential.datasource.local.TokenLocalDataSource
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatSessionRepository
import com.quavilio.insomnia.livechat.domain.chat.repository.DivisionTreeRepository
import com.quavilio.insomnia.livechat.domain.chat.usecase.ConnectWebSocketUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.OpenChatRoomUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.ReceiveMessageUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.SelectDivisionTreeAnswerUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.SendMessageUseCase
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.chatform.usecase.SubmitDefaultCustomerUseCase
import com.quavilio.insomnia.livechat.domain.conversation.repository.ConversationRepository
import com.quavilio.insomnia.livechat.domain.conversation.usecase.ClearChatHistoryUseCase
import com.quavilio.insomnia.livechat.domain.conversation.usecase.EndChatRoomUseCase
import com.quavilio.insomnia.livechat.domain.conversation.usecase.GetConversationStatusUseCase
import com.quavilio.insomnia.livechat.domain.session.usecase.StartLiveChatSessionUseCase
import com.quavilio.insomnia.livechat.domain.style.usecase.GetChatStyleUseCase
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.BasicWidgetRepository
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.WidgetSettingRepository
import com.quavilio.stubs.chatserver.ChatServer
import com.quavilio.stubs.keystore.AndroidKeyStoreStandIn
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Runs under Robolectric, which supplies the Application context used below without a device.
 */
@RunWith(RobolectricTestRunner::class)
class InsOmniaKoinStartTest {

    /**
     * This one application object is passed to the builder and gives SessionStateManager its
     * package name.
     */
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ChatServer

    @Before
    fun setUp() {
        // Port 0 lets the server take any free port. baseUrl() then reports the address it chose.
        server = ChatServer.start(0)
        // Installed before build(), because the Koin container is started only when build() runs.
        AndroidKeyStoreStandIn.install()
        // Set before build() so the started container reaches this server rather than another
        // address.
        System.setProperty("insomnia.baseUrl", server.baseUrl())
        // build() starts Koin in GlobalContext, which each test reads back through
        // GlobalContext.get().
        InsOmniaConfiguration.Builder(context)
            .addFirebaseCrashlytics(FirebaseCrashlytics.getInstance())
            .addCompanyName("Acme Pay")
            .build()
        // These are static fields shared by the whole test process, so every test sets them again
        // after build() and before any request is made.
        SessionStateManager.widgetId = "YOUR_LIVECHAT_APP_ID"
        SessionStateManager.appPackage = context.packageName
    }

    @After
    fun tearDown() {
        // Koin refuses to start while an application is already running in GlobalContext. The next
        // setUp's build() therefore needs this stop first.
        stopKoin()
        // The server is stopped and the property cleared so that later tests cannot reach this
        // port.
        server.stop()
        System.clearProperty("insomnia.baseUrl")
    }

    @Test
    fun startedKoinResolvesTheDataLayerAndTalksToTheServer() = runBlocking {
        val koin = GlobalContext.get()
        // The name given to addCompanyName must be readable under the company_name key.
        assertEquals("Acme Pay", FirebaseCrashlytics.getInstance().customKeys()["company_name"])
        // Each get throws if a definition or any of its dependencies is missing, so these bare
        // calls check the wiring without asserting anything.
        koin.get<ConversationRepository>()
        koin.get<DivisionTreeRepository>()
        koin.get<CustomerRepository>()
        koin.get<ChatRepository>()
        koin.get<BasicWidgetRepository>()
        koin.get<StartLiveChatSessionUseCase>()
        koin.get<GetConversationStatusUseCase>()
        koin.get<OpenChatRoomUseCase>()
        koin.get<SelectDivisionTreeAnswerUseCase>()
        koin.get<SendMessageUseCase>()
        koin.get<ReceiveMessageUseCase>()
        koin.get<ConnectWebSocketUseCase>()
        koin.get<EndChatRoomUseCase>()
        koin.get<ClearChatHistoryUseCase>()
        koin.get<SubmitDefaultCustomerUseCase>()
        koin.get<GetChatStyleUseCase>()

        // The token comes from the server. The message passed to assertTrue prints the whole
        // resource if the call fails or returns an empty token.
        val token = koin.get<ChatSessionRepository>().generateAuthToken()
        assertTrue(token.toString(), token is DomainResource.Success && token.data.isNotEmpty())
        // Generating a token must also store it, so the local data source returns the same value.
        assertEquals((token as DomainResource.Success).data, koin.get<TokenLocalDataSource>().getToken())

        // This request uses the token stored above. On success the fetched setting must equal the
        // copy the repository keeps locally.
        val setting = koin.get<WidgetSettingRepository>().getRemoteWidgetSetting()
        assertTrue(setting.toString(), setting is DomainResource.Success)
        assertEquals((setting as DomainResource.Success).data, koin.get<WidgetSettingRepository>().getLocalWidgetSetting())

        val chatRepository = koin.get<ChatRepository>()
        // A random uuid keeps the room unique, so the lookup below can only find the row inserted
        // here.
        val roomUuid = UUID.randomUUID().toString()
        // addNewRoom returns the new row's id. Reading the room back by uuid shows that it was
        // written to the database.
        val roomId = chatRepository.addNewRoom(0, roomUuid, "unassigned", "t0", "t0", 0, "text")
        assertEquals(roomId, chatRepository.getRoomByUuid(roomUuid)?.id)
    }

    @Test
    fun aRejectedTokenIsRegeneratedAndTheCallRetried() = runBlocking {
        val koin = GlobalContext.get()
        val tokenLocalDataSource = koin.get<TokenLocalDataSource>()
        // A token the server rejects is stored first, so the next call starts out unauthorised.
        tokenLocalDataSource.setToken("stale-token")

        // The repository must notice the rejection, generate a new token and retry, so the caller
        // still receives a success.
        val setting = koin.get<WidgetSettingRepository>().getRemoteWidgetSetting()

        assertTrue(setting.toString(), setting is DomainResource.Success)
        // The retry must leave the new token in storage, replacing the rejected one.
        assertNotEquals("stale-token", tokenLocalDataSource.getToken())
    }
}
