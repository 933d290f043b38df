/*
 * Test helper: starts Koin the way InsOmniaConfiguration.Builder.build() does (androidContext, the
 * module list and the tracker module), pointed at the local server replacement: base URL through the native-lib-network
 * stand-in, widget id and package for the token request, and the AndroidKeyStore stand-in the
 * encrypted DataStore needs under Robolectric.
 */
package com.quavilio.insomnia.livechat.testing

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quavilio.insomnia.livechat.data.conversation.datasource.local.SessionStateManager
import com.quavilio.insomnia.livechat.data.conversation.di.dataConversationModule
import com.quavilio.insomnia.livechat.data.credential.di.dataCredentialModule
import com.quavilio.insomnia.livechat.data.customer.di.dataCustomerModule
import com.quavilio.insomnia.livechat.data.session.di.dataSessionModule
import com.quavilio.insomnia.livechat.data.time.di.dataTimeModule
import com.quavilio.insomnia.livechat.data.uploadfile.di.dataUploadFileModule
import com.quavilio.insomnia.livechat.data.websocket.di.dataWebSocketModule
import com.quavilio.insomnia.livechat.data.widgetsetting.di.dataWidgetSettingModule
import com.quavilio.insomnia.livechat.datastore.local.di.dataStoreLocalModule
import com.quavilio.insomnia.livechat.datastore.network.di.dataStoreNetworkModule
import com.quavilio.insomnia.livechat.domain.chat.di.domainChatModule
import com.quavilio.insomnia.livechat.domain.chatform.di.domainChatFormModule
import com.quavilio.insomnia.livechat.domain.conversation.di.domainConversationModule
import com.quavilio.insomnia.livechat.domain.session.di.domainSessionModule
import com.quavilio.insomnia.livechat.domain.style.di.domainStyleModule
import com.quavilio.insomnia.livechat.domain.time.di.domainTimeModule
import com.quavilio.insomnia.livechat.domain.uploadfile.di.domainUploadFileModule
import com.quavilio.insomnia.livechat.domain.widgetsetting.di.domainWidgetSettingModule
import com.quavilio.insomnia.livechat.features.chatdetail.di.featureChatDetailModule
import com.quavilio.insomnia.livechat.features.chathistory.di.featureChatHistoryModule
import com.quavilio.insomnia.livechat.features.uploadfile.di.featureUploadFileModule
import com.quavilio.insomnia.livechat.features.welcomechat.di.featureChatRoomDetail
import com.quavilio.insomnia.livechat.libs.androidext.di.libsAndroidExtModule
import com.quavilio.insomnia.livechat.libs.kotlinext.di.libsKotlinExtModule
import com.quavilio.insomnia.livechat.libs.tracker.ExternalTracker
import com.quavilio.insomnia.livechat.libs.tracker.ExternalTrackerImpl
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import com.quavilio.stubs.chatserver.ChatServer
import com.quavilio.stubs.keystore.AndroidKeyStoreStandIn
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.dsl.module

fun startSdkKoin(context: Context, server: ChatServer): Koin {
    AndroidKeyStoreStandIn.install()
    System.setProperty("insomnia.baseUrl", server.baseUrl())
    SessionStateManager.widgetId = "YOUR_LIVECHAT_APP_ID"
    SessionStateManager.appPackage = context.packageName
    return startKoin {
        androidContext(context)
        modules(
            dataCustomerModule, dataConversationModule, dataSessionModule, dataStoreLocalModule,
            dataStoreNetworkModule, dataWebSocketModule, dataWidgetSettingModule, dataCredentialModule,
            dataTimeModule, dataUploadFileModule, domainChatFormModule, domainChatModule,
            domainConversationModule, domainSessionModule, domainWidgetSettingModule, domainStyleModule,
            domainTimeModule, domainUploadFileModule, featureChatRoomDetail, featureChatDetailModule,
            featureChatHistoryModule, featureUploadFileModule,
            libsAndroidExtModule, libsKotlinExtModule,
            module {
                single<ExternalTracker> { ExternalTrackerImpl(firebaseCrashlytics = FirebaseCrashlytics.getInstance()) }
                single { InsOmniaTracker(externalTracker = get()) }
            }
        )
    }.koin
}
