/*
 * Downloading a received document: the agent sends a file in the customer's room on the local
 * server replacement, and UploadFileViewModel.downloadFile (from the SDK's Koin modules) builds its
 * /assets/widget/... address from the session's app id, fetches it and has FileLocalDataSource
 * write it into the shared Downloads collection (MediaStore; Robolectric records the insert and
 * gives the output stream). The notification turns into "Download complete" and the chat row's
 * file status records the outcome.
 */
package com.quavilio.insomnia.livechat.data.uploadfile

import android.app.NotificationManager
import android.content.ContentUris
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatSessionRepository
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.chatform.usecase.SubmitDefaultCustomerUseCase
import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel
import com.quavilio.insomnia.livechat.testing.startSdkKoin
import com.quavilio.stubs.chatserver.ChatServer
import java.io.ByteArrayOutputStream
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
class DownloadFileTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = ChatServer.start(0)
    private val koin = startSdkKoin(context, server)
    private val chatRepository by lazy { koin.get<ChatRepository>() }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun documentSentByTheAgentIsSavedToDownloadsWithCompletionNotification() = runBlocking {
        val content = "quarterly numbers".toByteArray()
        val roomId = openRoom()
        val roomUuid = server.rooms().single().uuid()
        server.sendAgentFile(roomUuid, "report.pdf", "application/pdf", content, "")
        val storedName = server.files().single().storedName()
        val chatId = receivedRow(roomId, roomUuid, storedName)
        val saved = ByteArrayOutputStream()
        val resolver = shadowOf(context.contentResolver)
        // Without a MediaStore provider, Robolectric answers the insert with the table URI plus
        // the next id (here 1) and opens the stream registered for that URI.
        resolver.setNextDatabaseIdForInserts(0)
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), saved)

        koin.get<UploadFileViewModel>().downloadFile(chatId, "document", storedName)
        val status = awaitFileStatus(roomId) { it == 1 }

        assertEquals(1, status)
        assertArrayEquals(content, saved.toByteArray())
        val values = resolver.insertStatements.single().contentValues
        assertEquals(Environment.DIRECTORY_DOWNLOADS, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("application/pdf", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java))
            .allNotifications.single()
        assertEquals("Download complete", shadowOf(notification).contentTitle)
    }

    @Test
    fun missingFileMarksTheRowFailed() = runBlocking {
        val roomId = openRoom()
        val chatId = receivedRow(roomId, server.rooms().single().uuid(), "none.pdf")

        koin.get<UploadFileViewModel>().downloadFile(chatId, "document", "none.pdf")

        assertEquals(-1, awaitFileStatus(roomId) { it == -1 })
    }

    /**
     * The session the chat screen starts: a customer, its module session and a first message. The
     * DataStore instance outlives a Robolectric test, so a module session left by an earlier test
     * is cleared first.
     */
    private suspend fun openRoom(): Long {
        val sessionRepository = koin.get<ChatSessionRepository>()
        sessionRepository.clearModuleSession()
        koin.get<SubmitDefaultCustomerUseCase>()().last()
        assertTrue(sessionRepository.createSession() is DomainResource.Success)
        val customerUuid = koin.get<CustomerRepository>().getCustomerData()!!.uuid
        assertTrue(chatRepository.replyMessage(customerUuid, "Halo", "", "text", null) is DomainResource.Success)
        return chatRepository.addNewRoom(0, server.rooms().single().uuid(), "assigned", "t0", "t0", 0, "text")
    }

    /** The row the receive path stores for the agent's document message. */
    private suspend fun receivedRow(roomId: Long, roomUuid: String, fileName: String): Long =
        chatRepository.addNewChatAsTemp(
            roomId = roomId, roomUuid = roomUuid, message = "", replyMessageUuid = null, status = 0,
            sender = 1, type = 0, timeMillis = "t1", uploadStatus = -2, fileUri = fileName,
            fileName = fileName, messageType = "document"
        )

    private suspend fun awaitFileStatus(roomId: Long, done: (Int) -> Boolean): Int {
        val deadline = System.currentTimeMillis() + 10_000
        var status = chatRepository.getCachedChats(roomId).single().uploadStatus
        while (!done(status) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            status = chatRepository.getCachedChats(roomId).single().uploadStatus
        }
        return status
    }
}
