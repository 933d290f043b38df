/*
 * Downloading a received document: the file the local server replacement holds is fetched from
 * /assets/widget/... through FileService and DownloadFileRemoteDataSource, then written by
 * FileLocalDataSource into the shared Downloads collection (MediaStore; Robolectric records the
 * insert and gives the output stream), and the notification turns into "Download complete".
 */
package com.quavilio.insomnia.livechat.data.uploadfile

import android.app.NotificationManager
import android.content.ContentUris
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParser
import com.quavilio.insomnia.livechat.data.uploadfile.api.FileService
import com.quavilio.insomnia.livechat.data.uploadfile.datasource.local.FileLocalDataSource
import com.quavilio.insomnia.livechat.data.uploadfile.datasource.remote.DownloadFileRemoteDataSource
import com.quavilio.insomnia.livechat.data.uploadfile.model.DownloadFileResponse
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.ExternalTrackerImpl
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import com.quavilio.stubs.chatserver.ChatServer
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class DownloadFileTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val dispatchers = AppDispatchers()
    private val tracker = InsOmniaTracker(ExternalTrackerImpl(null))

    @Test
    fun receivedDocumentIsSavedToDownloadsWithCompletionNotification() = runBlocking {
        ChatServer.start(0).use { server ->
            val content = "quarterly numbers".toByteArray()
            val (appId, storedName) = putFileOnServer(server, "report.pdf", content)
            val fileService = Retrofit.Builder().baseUrl(server.baseUrl()).build().create(FileService::class.java)
            val saved = ByteArrayOutputStream()
            val resolver = shadowOf(context.contentResolver)
            // Without a MediaStore provider, Robolectric answers the insert with the table URI plus
            // the next id (here 1) and opens the stream registered for that URI.
            resolver.setNextDatabaseIdForInserts(0)
            resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), saved)

            val remote = DownloadFileRemoteDataSource(fileService, dispatchers, tracker)
                .downloadFile("/assets/widget/widget_documents/$appId/$storedName", "report.pdf")
            val local = FileLocalDataSource(dispatchers, context, tracker)
                .saveResponseBodyToDisk((remote as DownloadFileResponse.Remote.Success).responseBody, "report.pdf")

            assertEquals(DownloadFileResponse.Local.Success, local)
            assertArrayEquals(content, saved.toByteArray())
            val values = resolver.insertStatements.single().contentValues
            assertEquals(Environment.DIRECTORY_DOWNLOADS, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
            assertEquals("application/pdf", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
            val notification = shadowOf(context.getSystemService(NotificationManager::class.java))
                .allNotifications.single()
            assertEquals("Download complete", shadowOf(notification).contentTitle)
        }
    }

    @Test
    fun missingFileIsARemoteFailure() = runBlocking {
        ChatServer.start(0).use { server ->
            val fileService = Retrofit.Builder().baseUrl(server.baseUrl()).build().create(FileService::class.java)

            val remote = DownloadFileRemoteDataSource(fileService, dispatchers, tracker)
                .downloadFile("/assets/widget/widget_documents/none/none.pdf", "none.pdf")

            assertEquals(DownloadFileResponse.Remote.Failed::class, remote::class)
        }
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
