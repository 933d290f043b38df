/*
 * Test helper: starts Koin as the program does, through InsOmniaConfiguration.Builder.build(),
 * pointed at the local server replacement: base URL through the native-lib-network stand-in,
 * widget id and package for the token request, and the AndroidKeyStore stand-in the encrypted
 * DataStore needs under Robolectric.
 */
package com.quavilio.insomnia.livechat.testing

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quavilio.insomnia.livechat.app.starter.InsOmniaConfiguration
import com.quavilio.insomnia.livechat.data.conversation.datasource.local.SessionStateManager
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatSessionRepository
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.conversation.usecase.ClearChatHistoryUseCase
import com.quavilio.insomnia.livechat.domain.session.usecase.StartLiveChatSessionUseCase
import com.quavilio.stubs.chatserver.ChatServer
import com.quavilio.stubs.keystore.AndroidKeyStoreStandIn
import org.koin.core.Koin
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

fun startSdkKoin(context: Context, server: ChatServer): Koin {
    AndroidKeyStoreStandIn.install()
    System.setProperty("insomnia.baseUrl", server.baseUrl())
    SessionStateManager.widgetId = "YOUR_LIVECHAT_APP_ID"
    SessionStateManager.appPackage = context.packageName
    InsOmniaConfiguration.Builder(context).addFirebaseCrashlytics(FirebaseCrashlytics.getInstance()).build()
    return GlobalContext.get()
}

/**
 * startSdkKoin for the widget on a fresh install (no customer, module session or history of an
 * earlier test), with the session started as InsOmniaLiveChat starts it before the chat screen opens.
 */
fun startSdkSession(context: Context, server: ChatServer, widgetId: String) {
    context.getSharedPreferences("insomnia_local_config", Context.MODE_PRIVATE).edit()
        .putString("widget_id", widgetId).putString("app_package", context.packageName).commit()
    val koin = startSdkKoin(context, server)
    SessionStateManager.widgetId = widgetId
    runBlocking {
        koin.get<ClearChatHistoryUseCase>().invoke()
        koin.get<CustomerRepository>().clearCustomerData()
        koin.get<ChatSessionRepository>().clearModuleSession()
        koin.get<StartLiveChatSessionUseCase>()(context.packageName, widgetId).last()
    }
}

/**
 * A test's local chat server and SDK session: startSdkSession for the widget before the test,
 * Koin and the server stopped after it. waitUntil adds the server's log to a timeout.
 */
class SdkSession(private val widgetId: String) : ExternalResource() {
    lateinit var server: ChatServer

    override fun before() {
        server = ChatServer.start(0)
        startSdkSession(RuntimeEnvironment.getApplication(), server, widgetId)
    }

    override fun after() {
        stopKoin()
        server.stop()
        System.clearProperty("insomnia.baseUrl")
    }

    fun waitUntil(what: String, cond: () -> Boolean) =
        com.quavilio.insomnia.livechat.testing.waitUntil(what, { "; server log: ${server.log()}" }, cond)
}
