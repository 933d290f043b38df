/*
 * Connects the file pick, upload and download use cases to the chat UI, and turns their results
 * into state the UI can observe. onFilePicked maps each pick result into pickDocumentEvent.
 * uploadDocuments and uploadMedias start one child coroutine per file. Of their upload results,
 * only InvalidDataInserted reaches the UI, as a GeneralError on that same pickDocumentEvent. Video
 * thumbnails are filled in the background by loadPreviewVideo and read back with getPreviewVideo.
 * The launched jobs are kept in fields so destroy can cancel them, and resetUploadDoc puts the
 * event back to Idle once the UI has handled it.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.presentation

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quavilio.insomnia.livechat.domain.uploadfile.model.UploadFileParam
import com.quavilio.insomnia.livechat.domain.uploadfile.resource.PickFileResource
import com.quavilio.insomnia.livechat.domain.uploadfile.resource.UploadFileResource
import com.quavilio.insomnia.livechat.domain.uploadfile.usecase.DownloadFileUseCase
import com.quavilio.insomnia.livechat.domain.uploadfile.usecase.PickFileUseCase
import com.quavilio.insomnia.livechat.domain.uploadfile.usecase.UploadFileUseCase
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.model.UploadedFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.model.VideoFileUiState
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UploadFileViewModel internal constructor(
    private val uploadFileUseCase: UploadFileUseCase,
    private val downloadFileUseCase: DownloadFileUseCase,
    private val pickFileUseCase: PickFileUseCase,
    private val insOmniaTracker: InsOmniaTracker
) : ViewModel() {

    var jobUploadDocument: Job? = null
    var jobUploadDocuments: Job? = null

    var jobUploadMedia: Job? = null
    var jobUploadMedias: Job? = null

    var jobOnFilePicked: Job? = null

    private val _onChatRoomEnded = MutableSharedFlow<Long>()
    val onChatRoomEnded: SharedFlow<Long> = _onChatRoomEnded

    /**
     * Starts at Idle. A StateFlow does not notify collectors when it is given a value equal to the
     * current one, so resetting to Idle is what lets a repeated outcome, such as a second
     * FileTooLarge, be seen again.
     */
    private val _pickDocumentEvent = MutableStateFlow<PickDocumentEvent>(PickDocumentEvent.Idle)
    val pickDocumentEvent: StateFlow<PickDocumentEvent> = _pickDocumentEvent

    // First-frame thumbnails keyed by video URL
    private val previewVideo by lazy { mutableStateMapOf<String, Bitmap>() }

    /**
     * Returns null until loadPreviewVideo has stored a frame for this URL. The map is Compose
     * snapshot state, so composables that read it recompose when the entry arrives.
     */
    fun getPreviewVideo(videoUrl: String): Bitmap? {
        return previewVideo[videoUrl]
    }

    /**
     * Cancels each tracked job and drops its reference. Cancelling an upload job also cancels the
     * per-file child coroutines started inside it.
     */
    fun destroy() {
        jobUploadDocument?.cancel()
        jobUploadDocuments?.cancel()
        jobUploadMedia?.cancel()
        jobUploadMedias?.cancel()
        jobOnFilePicked?.cancel()

        jobUploadDocument = null
        jobUploadDocuments = null
        jobUploadMedia = null
        jobUploadMedias = null
        jobOnFilePicked = null
    }

    /**
     * The empty collect() runs the flow only for its side effects and ignores every emitted value.
     * No job is kept for it, so destroy does not stop it; it ends only when viewModelScope is
     * cancelled.
     */
    fun downloadFile(chatId: Long, messageType: String, fileUrl: String) {
        println("download file use case file url $fileUrl")
        viewModelScope.launch {
            downloadFileUseCase(
                chatId = chatId,
                messageType = messageType,
                fileUrl = fileUrl
            ).collect()
        }
    }

    fun loadPreviewVideo(videoUrl: String) {
        // A URL whose frame is already cached is skipped. A failed or frameless attempt stores
        // nothing, so a later call tries again.
        if (previewVideo.containsKey(videoUrl)) return

        // Runs on the IO dispatcher because setDataSource with a URL reads the media source, which
        // is blocking work.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(videoUrl, HashMap())
                // The time is in microseconds, so 1_000_000 asks for the frame at one second.
                // OPTION_CLOSEST returns the frame nearest that time rather than the nearest sync
                // frame.
                val bitmap = retriever.getFrameAtTime(1_000_000, MediaMetadataRetriever.OPTION_CLOSEST)
                retriever.release()

                // getFrameAtTime can return null, for example for a video shorter than the
                // requested time; nothing is cached then.
                bitmap?.let {
                    previewVideo[videoUrl] = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
                insOmniaTracker.trackError("[UploadVideo]", e)
            }
        }
    }

    fun onFilePicked(uploadFileParam: UploadFileParam) {
        // Only the most recent pick job is kept here for destroy to cancel. Each PickFileResource
        // maps one-to-one onto a PickDocumentEvent.
        jobOnFilePicked = viewModelScope.launch {
            pickFileUseCase(uploadFileParam).collect { resource ->
                when (resource) {
                    PickFileResource.Loading -> {
                        _pickDocumentEvent.emit(PickDocumentEvent.Loading)
                    }
                    is PickFileResource.Success<*> -> {
                        _pickDocumentEvent.emit(PickDocumentEvent.Success(resource.fileUiState))
                    }

                    PickFileResource.Failed.FileTooLarge -> {
                        _pickDocumentEvent.emit(PickDocumentEvent.Failed.FileTooLarge)
                    }

                    is PickFileResource.Failed.GeneralError -> {
                        _pickDocumentEvent.emit(
                            PickDocumentEvent.Failed.GeneralError(resource.errorMessage)
                        )
                    }
                }
            }
        }
    }

    fun resetUploadDoc() {
        // Uses a coroutine because emit is a suspend function.
        viewModelScope.launch {
            _pickDocumentEvent.emit(PickDocumentEvent.Idle)
        }
    }

    fun uploadDocuments(
        uris: List<Uri>,
        roomId: Long,
        roomUuid: String,
        message: String,
        replyMessageUuid: String?
    ) {
        // Every file gets its own child launch, so uploads run concurrently under this one parent
        // job, and an empty list launches nothing.
        jobUploadDocuments = viewModelScope.launch {
            uris.forEachIndexed { index, fileUri ->
                // Only the last file carries the text message
                val messageToSent = if (index == uris.size - 1) message else ""

                launch {
                    uploadFileUseCase(
                        fileUri = fileUri,
                        roomId = roomId,
                        roomUuid = roomUuid,
                        message = messageToSent,
                        type = "document",
                        replyMessageUuid = replyMessageUuid
                    ).collect { resource ->
                        when(resource) {
                            is UploadFileResource.Failed.InvalidDataInserted -> {
                                println("DEBUG UPLOAD DOC FAILED: Room ${resource.roomId} ended due to invalid data.")
                                // This reuses pickDocumentEvent, so the UI shows the upload
                                // failure the same way it shows a pick failure. Every other upload
                                // result is ignored.
                                _pickDocumentEvent.emit(
                                    PickDocumentEvent.Failed.GeneralError(
                                        errorMessage = "Sinkronisasi chat belum selesai, silahkan coba beberapa saat lagi"
                                    )
                                )
                            }
                            else -> {}
                        }
                    }
                }

            }
        }
    }

    /**
     * Same per-file concurrent scheme as uploadDocuments, but each item's messageType comes from
     * its UI state subtype, so one call can mix images, videos and documents.
     */
    fun uploadMedias(
        medias: List<UploadedFileUiState>,
        roomId: Long,
        roomUuid: String,
        message: String,
        replyMessageUuid: String?
    ) {
        println("in upload media $roomId || room uuid $roomUuid")
        jobUploadMedias = viewModelScope.launch {
            medias.forEachIndexed { index, media ->
                val isLastIndex = index == medias.size - 1
                val messageToSent = if (isLastIndex) message else ""
                // Child of jobUploadMedias, so cancelling that job stops every media upload still
                // running.
                launch {
                    uploadFileUseCase(
                        fileUri = media.uri,
                        roomId = roomId,
                        roomUuid = roomUuid,
                        message = messageToSent,
                        type = when (media) {
                            is ImageFileUiState -> "image"
                            is VideoFileUiState -> "video"
                            is DocumentFileUiState -> "document"
                        },
                        replyMessageUuid = replyMessageUuid
                    ).collect { resource ->
                        when (resource) {
                            is UploadFileResource.Failed.InvalidDataInserted -> {
                                println("debug failed  room id ${roomId} cancelled froms sql lite")
                                // As with documents, only InvalidDataInserted reaches the UI, as a
                                // GeneralError with the same message.
                                _pickDocumentEvent.emit(
                                    PickDocumentEvent.Failed.GeneralError(
                                        errorMessage = "Sinkronisasi chat belum selesai, silahkan coba beberapa saat lagi"
                                    )
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
