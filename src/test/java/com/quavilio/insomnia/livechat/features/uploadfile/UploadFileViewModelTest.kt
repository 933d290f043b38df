/*
 * Sending a picked document in a chat room: UploadFileViewModel (from the SDK's Koin modules)
 * copies the file, stores it as a pending chat row, posts it as the multipart part "file" to
 * upload_file on the local server replacement (the token has expired meanwhile, so the post is
 * retried with a new one), then sends create_message with the returned file id, and marks the row
 * uploaded.
 */
package com.quavilio.insomnia.livechat.features.uploadfile

import android.os.Looper
import androidx.core.content.FileProvider
import com.quavilio.insomnia.livechat.domain.chat.model.chat.ChatSenderType
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chatform.resource.SubmitDefaultCustomerResource
import com.quavilio.insomnia.livechat.domain.chatform.usecase.SubmitDefaultCustomerUseCase
import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel
import com.quavilio.insomnia.livechat.testing.clearFileProviderCache
import com.quavilio.insomnia.livechat.testing.startSdkKoin
import com.quavilio.stubs.chatserver.ChatServer
import java.io.File
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UploadFileViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = ChatServer.start(0)
    private val koin = startSdkKoin(context, server)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun pickedDocumentIsUploadedAndSentAsAMessage() = runBlocking {
        clearFileProviderCache()
        assertEquals(SubmitDefaultCustomerResource.Success, koin.get<SubmitDefaultCustomerUseCase>()().last())
        val chatRepository = koin.get<ChatRepository>()
        val roomId = chatRepository.addNewRoom(0, "room-uuid", "unassigned", "t0", "t0", 0, "text")
        val content = "minutes of the meeting".toByteArray()
        val file = File(context.cacheDir, "minutes.pdf").apply { writeBytes(content) }
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        val viewModel = koin.get<UploadFileViewModel>()
        server.expireAllTokens()

        viewModel.uploadDocuments(listOf(uri), roomId, "room-uuid", "", null)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.jobUploadDocuments?.isCompleted != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val stored = server.files().single()
        assertArrayEquals(content, stored.content())
        val sent = server.rooms().flatMap { server.messages(it.uuid()) }.single()
        assertEquals(stored.messageUuid(), sent.uuid())
        assertEquals("document", sent.type())
        val row = chatRepository.getCachedChats(roomId).single()
        assertEquals("document", row.messageType)
        // The chat list draws a row as the customer's own bubble only for this sender code.
        assertEquals(ChatSenderType.SENDER_ME, row.sender)
        assertEquals(1, row.uploadStatus)
        assertEquals("minutes.pdf", row.fileOriginalName)
        assertTrue(row.fileUri.orEmpty().startsWith("file://"))
    }
}
