/*
 * Uploading a picked file: UploadFileRepository, as the SDK's Koin modules build it, posts the file
 * as the multipart part "file" to upload_file on the local server replacement (getting a token on
 * the first 401, as the network layer does) and maps the reply into an UploadFileEntity.
 */
package com.quavilio.insomnia.livechat.data.uploadfile

import android.content.Context
import androidx.core.content.FileProvider
import com.quavilio.insomnia.livechat.data.conversation.datasource.local.SessionStateManager
import com.quavilio.insomnia.livechat.data.credential.di.dataCredentialModule
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.data.session.di.dataSessionModule
import com.quavilio.insomnia.livechat.data.uploadfile.di.dataUploadFileModule
import com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore.PreferencesDataStoreDelegate
import com.quavilio.insomnia.livechat.datastore.local.di.KEY_DATASTORE_DELEGATE
import com.quavilio.insomnia.livechat.datastore.local.di.KEY_ENCRYPTED_DATASTORE_DELEGATE
import com.quavilio.insomnia.livechat.datastore.local.di.dataStoreLocalModule
import com.quavilio.insomnia.livechat.datastore.network.di.dataStoreNetworkModule
import com.quavilio.insomnia.livechat.domain.uploadfile.repository.UploadFileRepository
import com.quavilio.insomnia.livechat.domain.widgetsetting.di.domainWidgetSettingModule
import com.quavilio.insomnia.livechat.features.uploadfile.clearFileProviderCache
import com.quavilio.insomnia.livechat.libs.androidext.di.libsAndroidExtModule
import com.quavilio.insomnia.livechat.libs.kotlinext.di.libsKotlinExtModule
import com.quavilio.insomnia.livechat.libs.tracker.ExternalTracker
import com.quavilio.insomnia.livechat.libs.tracker.ExternalTrackerImpl
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import com.quavilio.stubs.chatserver.ChatServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UploadFileRepositoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = ChatServer.start(0)

    @Before
    fun setUp() = clearFileProviderCache()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun pickedDocumentIsUploadedAsMultipartFile() = runBlocking {
        System.setProperty("insomnia.baseUrl", server.baseUrl())
        SessionStateManager.widgetId = "YOUR_LIVECHAT_APP_ID"
        SessionStateManager.appPackage = context.packageName
        startKoin {
            androidContext(context)
            modules(
                libsAndroidExtModule, libsKotlinExtModule, dataStoreLocalModule, dataStoreNetworkModule,
                dataCredentialModule, dataSessionModule, domainWidgetSettingModule, dataUploadFileModule,
                module {
                    single<ExternalTracker> { ExternalTrackerImpl(null) }
                    single { InsOmniaTracker(get()) }
                    // Robolectric has no AndroidKeyStore, which EncryptedDataStore needs, so the
                    // token is kept with the plain DataStore delegate here.
                    single<PreferencesDataStoreDelegate>(named(KEY_ENCRYPTED_DATASTORE_DELEGATE)) {
                        get(named(KEY_DATASTORE_DELEGATE))
                    }
                }
            )
        }
        val content = "minutes of the meeting".toByteArray()
        val file = File(context.filesDir, "minutes.txt").apply { writeBytes(content) }
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)

        val result = GlobalContext.get().get<UploadFileRepository>()
            .uploadFile(uri, "application/*")

        val uploaded = (result as DomainResource.Success).data
        val stored = server.files().single()
        assertEquals(stored.uuid(), uploaded.fileUuid)
        assertEquals(stored.storedName(), uploaded.fileUrl)
        assertArrayEquals(content, stored.content())
    }
}
