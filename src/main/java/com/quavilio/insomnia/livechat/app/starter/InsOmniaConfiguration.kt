/*
 * Sets up the chat library from a host app. A builder collects optional identifiers and a
 * Crashlytics handle. build() then makes the preferences store name specific to the host package
 * and starts Koin with every data, domain, feature and library module plus a tracker module.
 * Finally it pushes the collected values into the tracker. The tracker is injected lazily, so it
 * is only resolved inside build() after Koin has been started. The setters may be called in any
 * order before build().
 */
package com.quavilio.insomnia.livechat.app.starter

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.quavilio.insomnia.livechat.data.conversation.di.dataConversationModule
import com.quavilio.insomnia.livechat.data.credential.di.dataCredentialModule
import com.quavilio.insomnia.livechat.data.customer.di.dataCustomerModule
import com.quavilio.insomnia.livechat.data.session.di.dataSessionModule
import com.quavilio.insomnia.livechat.data.time.di.dataTimeModule
import com.quavilio.insomnia.livechat.data.uploadfile.di.dataUploadFileModule
import com.quavilio.insomnia.livechat.data.websocket.di.dataWebSocketModule
import com.quavilio.insomnia.livechat.data.widgetsetting.di.dataWidgetSettingModule
import com.quavilio.insomnia.livechat.datastore.local.di.dataStoreLocalModule
import com.quavilio.insomnia.livechat.datastore.local.utils.PreferencesKey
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

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * With only a private constructor, instances come from Builder.build(), and the returned object
 * holds no state of its own.
 */
class InsOmniaConfiguration private constructor() {
    class Builder(private val context: Context) : KoinComponent {
        private var companyName: String? = null
        private var liveChatAppId: String? = null
        private var keysAndValues: Map<String, String>? = null
        private var firebaseInstallations: FirebaseInstallations? = null
        private var firebaseCrashlytics: FirebaseCrashlytics? = null
        /**
         * Resolved lazily through KoinComponent on first access, which happens in build() after
         * the Koin start block, so the tracker definition registered there is the one it receives.
         */
        private val insOmniaTracker by inject<InsOmniaTracker>()
        fun addLiveChatAppId(liveChatAppId: String) = apply {
            this.liveChatAppId = liveChatAppId
        }

        fun addCompanyName(companyName: String) = apply {
            this.companyName = companyName
        }

        /**
         * Each pair is later forwarded to the tracker as a custom key; calling this again replaces
         * the earlier map instead of merging with it.
         */
        fun addCustomIdentifier(keysAndValues: Map<String, String>) = apply {
            this.keysAndValues = keysAndValues
        }

        fun addFirebaseInstallations(firebaseInstallations: FirebaseInstallations) = apply {
            this.firebaseInstallations = firebaseInstallations
        }

        /**
         * The handle is read by the ExternalTracker definition when that singleton is first
         * created, and it may still be null at that point.
         */
        fun addFirebaseCrashlytics(firebaseCrashlytics: FirebaseCrashlytics) = apply {
            this.firebaseCrashlytics = firebaseCrashlytics
        }

        fun build(): InsOmniaConfiguration {
            val packageName = context.packageName
            // Make the datastore name unique per host application
            PreferencesKey.KEY_NAME_DATASTORE_PREFERENCES.apply {
                // The check keeps repeated build() calls from appending the package twice: with a
                // stored name X and package com.app, the first call yields Xcom.app and later
                // calls leave it unchanged.
                if (!contains(packageName)) {
                    PreferencesKey.KEY_NAME_DATASTORE_PREFERENCES += packageName
                }
            }

            // The module list, including the tracker module that captures this builder's
            // Crashlytics handle, is only registered when no global Koin instance exists yet;
            // later builds reuse the running container.
            if (GlobalContext.getOrNull() == null) {
                startKoin {
                    androidLogger()
                    androidContext(context)
                    modules(
                        dataCustomerModule,
                        dataConversationModule,
                        dataSessionModule,
                        dataStoreLocalModule,
                        dataStoreNetworkModule,
                        dataWebSocketModule,
                        dataWidgetSettingModule,
                        dataCredentialModule,
                        dataTimeModule,
                        dataUploadFileModule,
                        domainChatFormModule,
                        domainChatModule,
                        domainConversationModule,
                        domainSessionModule,
                        domainWidgetSettingModule,
                        domainStyleModule,
                        domainTimeModule,
                        domainUploadFileModule,
                        featureChatRoomDetail,
                        featureChatDetailModule,
                        featureChatHistoryModule,
                        featureUploadFileModule,
                        libsAndroidExtModule,
                        libsKotlinExtModule,
                        module {
                            // Binding to the ExternalTracker interface lets the get() in the
                            // InsOmniaTracker definition below resolve to this implementation.
                            single<ExternalTracker> {
                                ExternalTrackerImpl(
                                    firebaseCrashlytics = firebaseCrashlytics,
                                )
                            }
                            // One tracker instance is shared by this builder's injected field and
                            // every other injector in the process.
                            single {
                                InsOmniaTracker(
                                    externalTracker = get(),
                                )
                            }
                        })
                }
            }

            // Only values that were actually set are forwarded, so unset fields leave the tracker
            // untouched.
            liveChatAppId?.also {
                insOmniaTracker.setLiveChatAppId(it)
            }

            companyName?.also {
                insOmniaTracker.setCompanyName(it)
            }

            // A null or empty map sends nothing; otherwise every pair is forwarded in the map's
            // iteration order.
            keysAndValues?.forEach {
                val key = it.key
                val value = it.value
                insOmniaTracker.setCustomKey(key, value)
            }

            // The effect of configuration lives in the running Koin graph and the tracker, not in
            // this returned object.
            return InsOmniaConfiguration()
        }
    }
}
