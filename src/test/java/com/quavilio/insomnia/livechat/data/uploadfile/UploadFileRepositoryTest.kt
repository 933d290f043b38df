/*
 * Uploading a picked file: UploadFileRepository, as the SDK's Koin modules build it, posts the file
 * as the multipart part "file" to upload_file on the local server replacement (getting a token on
 * the first 401, as the network layer does) and maps the reply into an UploadFileEntity.
 */
package com.quavilio.insomnia.livechat.data.uploadfile

import android.content.Context
import androidx.core.content.FileProvider
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.domain.uploadfile.repository.UploadFileRepository
import com.quavilio.insomnia.livechat.testing.clearFileProviderCache
import com.quavilio.insomnia.livechat.testing.startSdkKoin
import com.quavilio.stubs.chatserver.ChatServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UploadFileRepositoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = ChatServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun pickedDocumentIsUploadedAsMultipartFile() = runBlocking {
        val koin = startSdkKoin(context, server)
        clearFileProviderCache()
        val content = "minutes of the meeting".toByteArray()
        val file = File(context.filesDir, "minutes.txt").apply { writeBytes(content) }
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)

        val result = koin.get<UploadFileRepository>().uploadFile(uri, "application/*")

        val uploaded = (result as DomainResource.Success).data
        val stored = server.files().single()
        assertEquals(stored.uuid(), uploaded.fileUuid)
        assertEquals(stored.storedName(), uploaded.fileUrl)
        assertArrayEquals(content, stored.content())
    }
}
