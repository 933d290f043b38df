/*
 * Turns a picked file's URI into the UI state shown for an upload. Media URIs become an image or a
 * video state, and document URIs become a document state with name, size and extension read from
 * the repository. The work runs on the default dispatcher, and any exception is sent to the
 * tracker and yields null.
 */
package com.quavilio.insomnia.livechat.domain.uploadfile.usecase

import com.quavilio.insomnia.livechat.domain.uploadfile.model.UploadFileParam
import com.quavilio.insomnia.livechat.domain.uploadfile.repository.FileRepository
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.model.UploadedFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.model.VideoFileUiState
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker

import java.util.UUID

import kotlinx.coroutines.withContext

class GenerateUploadedDocumentFileUseCase(
    private val fileRepository: FileRepository,
    private val appDispatchers: AppDispatchers,
    private val tracker: InsOmniaTracker
) {

    /**
     * Each call makes a fresh random UUID string, so every generated state gets its own id even
     * when the same URI is picked twice.
     */
    private fun getId() = UUID.randomUUID().toString()

    suspend operator fun invoke(param: UploadFileParam): UploadedFileUiState? {
        return withContext(appDispatchers.default) {
            try {
                when (param) {
                    is UploadFileParam.Media -> {
                        // Image is checked before video, so a URI that the repository reports as
                        // both becomes an image state.
                        if (fileRepository.isImageUri(param.uri)) {
                            ImageFileUiState(imageId = getId(), imageUri = param.uri)
                        } else if (fileRepository.isVideoUri(param.uri)) {
                            VideoFileUiState(
                                videoId = getId(),
                                videoUri = param.uri,
                                previewImage = fileRepository.getPreviewImageFromVideo(
                                    param.uri
                                )
                            )
                        } else {
                            // Media that is neither image nor video yields null, which
                            // PickFileUseCase turns into a general error.
                            null
                        }
                    }
                    is UploadFileParam.Document -> {
                        // Missing name, size or extension become empty strings through orEmpty, so
                        // a document state is still built when a metadata lookup returns null.
                        DocumentFileUiState(
                            documentId = getId(),
                            fileName = fileRepository.getFileName(param.uri).orEmpty(),
                            fileSize = fileRepository.getFileSize(param.uri).orEmpty(),
                            fileExtension = fileRepository.getFileExtension(param.uri).orEmpty(),
                            fileUri = param.uri
                        )
                    }
                }
            } catch (ex: Exception) {
                // A failure in any repository call lands here and returns the same null as
                // unsupported media.
                tracker.trackError("[UploadFile]", "generateFile", ex)
                null
            }
        }
    }

}
