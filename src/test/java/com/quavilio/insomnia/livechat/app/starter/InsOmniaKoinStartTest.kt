/*
 * Starts Koin the way InsOmniaConfiguration.Builder.build() does (androidContext plus the module
 * list and the tracker module), against the stand-in chat server whose URL the native-lib-network
 * stand-in hands to NetworkLibKeys, and checks that the data layer is joined: the repositories and
 * use cases resolve from the started container, a token is generated and stored, the widget
 * setting is fetched with it, and a room is stored in and read back from the Room database.
 * build()'s list is used less the two feature modules whose view models do not compile yet
 * (featureChatRoomDetail, featureChatDetailModule).
 */
package com.quavilio.insomnia.livechat.app.starter

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quavilio.insomnia.livechat.data.conversation.datasource.local.SessionStateManager
import com.quavilio.insomnia.livechat.data.conversation.di.dataConversationModule
import com.quavilio.insomnia.livechat.data.credential.datasource.local.TokenLocalDataSource
import com.quavilio.insomnia.livechat.data.credential.di.dataCredentialModule
import com.quavilio.insomnia.livechat.data.customer.di.dataCustomerModule
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.data.session.di.dataSessionModule
import com.quavilio.insomnia.livechat.data.time.di.dataTimeModule
import com.quavilio.insomnia.livechat.data.uploadfile.di.dataUploadFileModule
import com.quavilio.insomnia.livechat.data.widgetsetting.di.dataWidgetSettingModule
import com.quavilio.insomnia.livechat.datastore.local.di.dataStoreLocalModule
import com.quavilio.insomnia.livechat.datastore.network.di.dataStoreNetworkModule
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatSessionRepository
import com.quavilio.insomnia.livechat.domain.chat.repository.DivisionTreeRepository
import com.quavilio.insomnia.livechat.domain.chatform.di.domainChatFormModule
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.chatform.usecase.SubmitDefaultCustomerUseCase
import com.quavilio.insomnia.livechat.domain.conversation.di.domainConversationModule
import com.quavilio.insomnia.livechat.domain.conversation.repository.ConversationRepository
import com.quavilio.insomnia.livechat.domain.session.di.domainSessionModule
import com.quavilio.insomnia.livechat.domain.style.di.domainStyleModule
import com.quavilio.insomnia.livechat.domain.style.usecase.GetChatStyleUseCase
import com.quavilio.insomnia.livechat.domain.time.di.domainTimeModule
import com.quavilio.insomnia.livechat.domain.uploadfile.di.domainUploadFileModule
import com.quavilio.insomnia.livechat.domain.widgetsetting.di.domainWidgetSettingModule
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.BasicWidgetRepository
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.WidgetSettingRepository
import com.quavilio.insomnia.livechat.features.chathistory.di.featureChatHistoryModule
import com.quavilio.insomnia.livechat.features.uploadfile.di.featureUploadFileModule
import com.quavilio.insomnia.livechat.libs.androidext.di.libsAndroidExtModule
import com.quavilio.insomnia.livechat.libs.kotlinext.di.libsKotlinExtModule
import com.quavilio.insomnia.livechat.libs.tracker.ExternalTracker
import com.quavilio.insomnia.livechat.libs.tracker.ExternalTrackerImpl
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import com.quavilio.insomnia.livechat.data.websocket.di.dataWebSocketModule
import com.quavilio.insomnia.livechat.domain.chat.di.domainChatModule
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chat.usecase.ConnectWebSocketUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.OpenChatRoomUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.ReceiveMessageUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.SelectDivisionTreeAnswerUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.SendMessageUseCase
import com.quavilio.insomnia.livechat.domain.conversation.usecase.ClearChatHistoryUseCase
import com.quavilio.insomnia.livechat.domain.conversation.usecase.EndChatRoomUseCase
import com.quavilio.insomnia.livechat.domain.conversation.usecase.GetConversationStatusUseCase
import com.quavilio.insomnia.livechat.domain.session.usecase.StartLiveChatSessionUseCase
import com.quavilio.stubs.chatserver.ChatServer
import com.quavilio.stubs.keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InsOmniaKoinStartTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ChatServer

    @Before
    fun setUp() {
        server = ChatServer.start(0)
        AndroidKeyStoreStandIn.install()
        System.setProperty("insomnia.baseUrl", server.baseUrl())
        startKoin {
            androidContext(context)
            modules(
                dataCustomerModule, dataConversationModule, dataSessionModule, dataStoreLocalModule,
                dataStoreNetworkModule, dataWebSocketModule, dataWidgetSettingModule, dataCredentialModule,
                dataTimeModule, dataUploadFileModule, domainChatFormModule, domainChatModule,
                domainConversationModule, domainSessionModule, domainWidgetSettingModule, domainStyleModule,
                domainTimeModule, domainUploadFileModule, featureChatHistoryModule, featureUploadFileModule,
                libsAndroidExtModule, libsKotlinExtModule,
                module {
                    single<ExternalTracker> { ExternalTrackerImpl(firebaseCrashlytics = FirebaseCrashlytics.getInstance()) }
                    single { InsOmniaTracker(externalTracker = get()) }
                }
            )
        }
        SessionStateManager.widgetId = "YOUR_LIVECHAT_APP_ID"
        SessionStateManager.appPackage = context.packageName
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("insomnia.baseUrl")
    }

    @Test
    fun startedKoinResolvesTheDataLayerAndTalksToTheServer() = runBlocking {
        val koin = GlobalContext.get()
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

        val token = koin.get<ChatSessionRepository>().generateAuthToken()
        assertTrue(token.toString(), token is DomainResource.Success && token.data.isNotEmpty())
        assertEquals((token as DomainResource.Success).data, koin.get<TokenLocalDataSource>().getToken())

        val setting = koin.get<WidgetSettingRepository>().getRemoteWidgetSetting()
        assertTrue(setting.toString(), setting is DomainResource.Success)
        assertEquals((setting as DomainResource.Success).data, koin.get<WidgetSettingRepository>().getLocalWidgetSetting())

        val chatRepository = koin.get<ChatRepository>()
        val roomId = chatRepository.addNewRoom(0, "room-uuid", "unassigned", "t0", "t0", 0, "text")
        assertEquals(roomId, chatRepository.getRoomByUuid("room-uuid")?.id)
    }

    @Test
    fun aRejectedTokenIsRegeneratedAndTheCallRetried() = runBlocking {
        val koin = GlobalContext.get()
        val tokenLocalDataSource = koin.get<TokenLocalDataSource>()
        tokenLocalDataSource.setToken("stale-token")

        val setting = koin.get<WidgetSettingRepository>().getRemoteWidgetSetting()

        assertTrue(setting.toString(), setting is DomainResource.Success)
        assertNotEquals("stale-token", tokenLocalDataSource.getToken())
    }
}
