/*
 * Downloading a received document: UploadFileRepository, as the SDK's Koin modules build it,
 * fetches the file the local server replacement holds from /assets/widget/... and has
 * FileLocalDataSource write it into the shared Downloads collection (MediaStore; Robolectric
 * records the insert and gives the output stream), and the notification turns into "Download
 * complete".
 */
package com.quavilio.insomnia.livechat.data.uploadfile

import android.app.NotificationManager
import android.content.ContentUris
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParser
import com.quavilio.insomnia.livechat.data.uploadfile.model.DownloadFileResponse
import com.quavilio.insomnia.livechat.domain.uploadfile.repository.UploadFileRepository
import com.quavilio.insomnia.livechat.testing.startSdkKoin
import com.quavilio.stubs.chatserver.ChatServer
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadFileTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = ChatServer.start(0)
    private val koin = startSdkKoin(context, server)
    private val repository by lazy { koin.get<UploadFileRepository>() }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun receivedDocumentIsSavedToDownloadsWithCompletionNotification() = runBlocking {
        val content = "quarterly numbers".toByteArray()
        val (appId, storedName) = putFileOnServer(server, "report.pdf", content)
        val saved = ByteArrayOutputStream()
        val resolver = shadowOf(context.contentResolver)
        // Without a MediaStore provider, Robolectric answers the insert with the table URI plus
        // the next id (here 1) and opens the stream registered for that URI.
        resolver.setNextDatabaseIdForInserts(0)
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), saved)

        val states = repository
            .downloadFile("/assets/widget/widget_documents/$appId/$storedName", "report.pdf").toList()

        assertEquals(listOf(DownloadFileResponse.Loading, DownloadFileResponse.Local.Success), states)
        assertArrayEquals(content, saved.toByteArray())
        val values = resolver.insertStatements.single().contentValues
        assertEquals(Environment.DIRECTORY_DOWNLOADS, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("application/pdf", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java))
            .allNotifications.single()
        assertEquals("Download complete", shadowOf(notification).contentTitle)
    }

    @Test
    fun missingFileIsARemoteFailure() = runBlocking {
        val states = repository.downloadFile("/assets/widget/widget_documents/none/none.pdf", "none.pdf").toList()

        assertEquals(DownloadFileResponse.Remote.Failed::class, states.last()::class)
    }

    /** The other side of the chat puts a file on the server: a token for the widget, then upload_file. */
    private fun putFileOnServer(server: ChatServer, name: String, content: ByteArray): Pair<String, String> {
        val http = OkHttpClient()
        val json = "application/json".toMediaType()
        val token = http.newCall(
            Request.Builder().url(server.baseUrl() + "/api/module/mobile/generate_token")
                .header("x-app-package", context.packageName)
                .post("""{"widget_id":"YOUR_LIVECHAT_APP_ID"}""".toRequestBody(json)).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", name, content.toRequestBody("application/pdf".toMediaType())).build()
        val data = http.newCall(
            Request.Builder().url(server.baseUrl() + "/api/module/mobile/room/upload_file")
                .header("Authorization", "Bearer $token").post(body).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        return data["appid"].asString to data["file_url"].asString
    }
}
