/*
 * Test helper: starts Koin with the SDK's data modules the file and link-preview jobs use, as
 * InsOmniaConfiguration registers them, pointed at the local server replacement (base URL through
 * the native-lib-network stand-in, widget id and package for the token request).
 */
package com.quavilio.insomnia.livechat.testing

import android.content.Context
import com.quavilio.insomnia.livechat.data.conversation.datasource.local.SessionStateManager
import com.quavilio.insomnia.livechat.data.conversation.di.dataConversationModule
import com.quavilio.insomnia.livechat.data.credential.di.dataCredentialModule
import com.quavilio.insomnia.livechat.data.session.di.dataSessionModule
import com.quavilio.insomnia.livechat.data.uploadfile.di.dataUploadFileModule
import com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore.PreferencesDataStoreDelegate
import com.quavilio.insomnia.livechat.datastore.local.di.KEY_DATASTORE_DELEGATE
import com.quavilio.insomnia.livechat.datastore.local.di.KEY_ENCRYPTED_DATASTORE_DELEGATE
import com.quavilio.insomnia.livechat.datastore.local.di.dataStoreLocalModule
import com.quavilio.insomnia.livechat.datastore.network.di.dataStoreNetworkModule
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.domain.widgetsetting.di.domainWidgetSettingModule
import com.quavilio.insomnia.livechat.libs.androidext.di.libsAndroidExtModule
import com.quavilio.insomnia.livechat.libs.kotlinext.di.libsKotlinExtModule
import com.quavilio.insomnia.livechat.libs.tracker.ExternalTracker
import com.quavilio.insomnia.livechat.libs.tracker.ExternalTrackerImpl
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import com.quavilio.stubs.chatserver.ChatServer
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun startSdkKoin(context: Context, server: ChatServer): Koin {
    System.setProperty("insomnia.baseUrl", server.baseUrl())
    SessionStateManager.widgetId = "YOUR_LIVECHAT_APP_ID"
    SessionStateManager.appPackage = context.packageName
    return startKoin {
        androidContext(context)
        modules(
            libsAndroidExtModule, libsKotlinExtModule, dataStoreLocalModule, dataStoreNetworkModule,
            dataCredentialModule, dataSessionModule, domainWidgetSettingModule, dataUploadFileModule,
            dataConversationModule,
            module {
                single<ExternalTracker> { ExternalTrackerImpl(null) }
                single { InsOmniaTracker(get()) }
                // As domainChatModule declares it (that module does not build yet).
                singleOf(::LiveChatSessionConfig)
                // Robolectric has no AndroidKeyStore, which EncryptedDataStore needs, so the token
                // is kept with the plain DataStore delegate here.
                single<PreferencesDataStoreDelegate>(named(KEY_ENCRYPTED_DATASTORE_DELEGATE)) {
                    get(named(KEY_DATASTORE_DELEGATE))
                }
            }
        )
    }.koin
}
