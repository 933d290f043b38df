/*
 * Picking a file in the chat: the document picker is opened through openFilePicker, Robolectric
 * answers the OPEN_DOCUMENT request with a file the test wrote (served by the app's FileProvider),
 * and PickedUriHandler hands it to PickFileUseCase, which applies the 10 MB limit.
 */
package com.quavilio.insomnia.livechat.features.uploadfile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.core.content.FileProvider
import com.quavilio.insomnia.livechat.data.uploadfile.datasource.local.FileLocalDataSource
import com.quavilio.insomnia.livechat.data.uploadfile.repository.FileRepositoryImpl
import com.quavilio.insomnia.livechat.domain.uploadfile.model.UploadFileParam
import com.quavilio.insomnia.livechat.domain.uploadfile.resource.PickFileResource
import com.quavilio.insomnia.livechat.domain.uploadfile.usecase.GenerateUploadedDocumentFileUseCase
import com.quavilio.insomnia.livechat.domain.uploadfile.usecase.PickFileUseCase
import com.quavilio.insomnia.livechat.domain.uploadfile.usecase.ValidateMaxFileUseCase
import com.quavilio.insomnia.livechat.features.uploadfile.component.picker.PickedUriHandler
import com.quavilio.insomnia.livechat.features.uploadfile.component.picker.openFilePicker
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentFileUiState
import com.quavilio.insomnia.livechat.testing.clearFileProviderCache
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.ExternalTrackerImpl
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PickFileTest {

    @Before
    fun setUp() = clearFileProviderCache()

    @Test
    fun pickedDocumentBecomesAnUploadItem() {
        val results = pick("note.txt") { it.writeText("hello upload") }

        val success = results.last() as PickFileResource.Success<*>
        val document = success.fileUiState as DocumentFileUiState
        assertEquals("note.txt", document.fileName)
        assertEquals("12 B", document.fileSize)
        assertEquals("txt", document.fileExtension)
    }

    @Test
    fun fileOverTenMegabytesIsRejected() {
        val results = pick("big.pdf") { RandomAccessFile(it, "rw").use { f -> f.setLength(10L * 1024 * 1024 + 1) } }

        assertEquals(listOf(PickFileResource.Loading, PickFileResource.Failed.FileTooLarge), results)
    }

    private fun pick(name: String, write: (File) -> Unit): List<PickFileResource> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val file = File(activity.filesDir, name).also(write)
        val uri: Uri = FileProvider.getUriForFile(activity, "com.quavilio.qrisid.provider", file)

        val dispatchers = AppDispatchers()
        val tracker = InsOmniaTracker(ExternalTrackerImpl(null))
        val fileRepository = FileRepositoryImpl(
            FileLocalDataSource(dispatchers, activity, tracker), activity.contentResolver, activity, dispatchers
        )
        val pickFileUseCase = PickFileUseCase(
            ValidateMaxFileUseCase(fileRepository, dispatchers),
            GenerateUploadedDocumentFileUseCase(fileRepository, dispatchers, tracker),
            dispatchers
        )
        val results = mutableListOf<PickFileResource>()
        val onPicked: suspend (UploadFileParam) -> Unit = { param -> pickFileUseCase(param).collect { results += it } }
        @Suppress("UNCHECKED_CAST")
        val handler = PickedUriHandler(activity, CoroutineScope(Dispatchers.Default), onPicked as Function2<Any?, Any?, Any?>, 0)
        var job: Job? = null

        activity.setContent {
            val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { picked ->
                job = handler.invoke(picked) as Job?
            }
            LaunchedEffect(Unit) { launcher.openFilePicker() }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        assertTrue(request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.contains("application/*"))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(Looper.getMainLooper()).idle()

        runBlocking { withTimeout(10_000) { job!!.join() } }
        return results
    }
}
