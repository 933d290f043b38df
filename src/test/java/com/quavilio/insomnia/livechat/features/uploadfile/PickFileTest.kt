/*
 * Picking a file in the chat: the document picker is opened through openFilePicker, Robolectric
 * answers the OPEN_DOCUMENT request with a file the test wrote (served by the app's FileProvider),
 * and the result goes to UploadFileViewModel.onFilePicked as the chat screen hands it on;
 * PickFileUseCase applies the 10 MB limit and the view model reports the outcome.
 */
package com.quavilio.insomnia.livechat.features.uploadfile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.quavilio.insomnia.livechat.domain.uploadfile.model.UploadFileParam
import com.quavilio.insomnia.livechat.features.uploadfile.component.picker.openFilePicker
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.presentation.PickDocumentEvent
import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel
import com.quavilio.insomnia.livechat.testing.clearFileProviderCache
import com.quavilio.insomnia.livechat.testing.startSdkKoin
import com.quavilio.stubs.chatserver.ChatServer
import java.io.File
import java.io.RandomAccessFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Both fields are set up when JUnit creates the test instance, which it does once per test method,
 * so each test gets its own ChatServer and its own Koin built by startSdkKoin against that server.
 */
@RunWith(RobolectricTestRunner::class)
class PickFileTest {

    private val server = ChatServer.start(0)
    private val koin = startSdkKoin(RuntimeEnvironment.getApplication(), server)

    @After
    fun tearDown() {
        // Koin's context is global and outlives the test instance, so it is stopped here before
        // the next test starts it again.
        stopKoin()
        server.stop()
    }

    @Test
    fun pickedDocumentBecomesAnUploadItem() {
        // "hello upload" is 12 bytes in UTF-8, which is where the expected "12 B" size comes from.
        val event = pick("note.txt") { it.writeText("hello upload") }

        val document = (event as PickDocumentEvent.Success).uploadedFileUiState as DocumentFileUiState
        assertEquals("note.txt", document.fileName)
        assertEquals("12 B", document.fileSize)
        assertEquals("txt", document.fileExtension)
    }

    @Test
    fun fileOverTenMegabytesIsRejected() {
        // setLength makes the file 10 × 1024 × 1024 + 1 = 10,485,761 bytes, one byte over the
        // limit, without writing any content.
        val event = pick("big.pdf") { RandomAccessFile(it, "rw").use { f -> f.setLength(10L * 1024 * 1024 + 1) } }

        assertEquals(PickDocumentEvent.Failed.FileTooLarge, event)
    }

    private fun pick(name: String, write: (File) -> Unit): PickDocumentEvent {
        // This must run before getUriForFile below, or FileProvider would use roots cached for an
        // earlier test's data directory.
        clearFileProviderCache()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val file = File(activity.cacheDir, name).also(write)
        // The authority must be "<package>.provider" to match the app's FileProvider, and this
        // content URI is what the picker result carries.
        val uri: Uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file)
        val viewModel = koin.get<UploadFileViewModel>()

        // The launcher can only be created inside composition, so it is captured from setContent;
        // the !! further down relies on the first composition having run by then.
        var launcher: ManagedActivityResultLauncher<Array<String>, Uri?>? = null
        activity.setContent {
            // A null result, as from a cancelled picker, never reaches the view model, and pick
            // would then return whatever pickDocumentEvent already held.
            launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { picked ->
                picked?.let { viewModel.onFilePicked(UploadFileParam.Document(it)) }
            }
        }

        launcher!!.openFilePicker()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        assertTrue(request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.contains("application/*"))
        // receiveResult sends the result back for the recorded request's intent, which routes it
        // to the launcher's callback above with the content URI as data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))

        // The loop idles the main looper so that work posted there can run, until jobOnFilePicked
        // completes; after 10 s it stops waiting, so a stuck pick fails on the assertions instead
        // of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.jobOnFilePicked?.isCompleted != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.pickDocumentEvent.value
    }
}
