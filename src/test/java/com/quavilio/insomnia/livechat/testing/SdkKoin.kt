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
import com.quavilio.stubs.chatserver.ChatServer
import com.quavilio.stubs.keystore.AndroidKeyStoreStandIn
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

fun startSdkKoin(context: Context, server: ChatServer): Koin {
    AndroidKeyStoreStandIn.install()
    System.setProperty("insomnia.baseUrl", server.baseUrl())
    SessionStateManager.widgetId = "YOUR_LIVECHAT_APP_ID"
    SessionStateManager.appPackage = context.packageName
    InsOmniaConfiguration.Builder(context).addFirebaseCrashlytics(FirebaseCrashlytics.getInstance()).build()
    return GlobalContext.get()
}
