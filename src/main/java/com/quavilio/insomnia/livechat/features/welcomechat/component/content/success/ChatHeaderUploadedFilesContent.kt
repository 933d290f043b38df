/*
 * Renders the uploaded files as a carousel and wires its callbacks to shared state. Removal edits
 * the shared list, tapping an image or video toggles its preview, and the add buttons start the
 * document or media launcher. The preview flags and URLs are shared MutableStates, so the screen
 * showing the preview reacts to the changes made here.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.quavilio.insomnia.livechat.features.uploadfile.component.UploadListCarousel
import com.quavilio.insomnia.livechat.features.uploadfile.component.picker.openFilePicker
import com.quavilio.insomnia.livechat.features.uploadfile.component.picker.openMediaPicker
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.model.MediaFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.model.UploadedFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.model.VideoFileUiState

class ChatHeaderUploadedFilesContent(
    private val uploadedFileUiStates: SnapshotStateList<UploadedFileUiState>,
    private val pickDocumentLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val pickMediaLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val isShowPreviewImage: MutableState<Boolean>,
    private val previewImageUrl: MutableState<String>,
    private val isShowPreviewVideo: MutableState<Boolean>,
    private val previewVideoUrl: MutableState<String>
) {
    /**
     * Because of this context parameter, it can only be called from inside an AnimatedVisibility
     * content block.
     */
    context(animatedVisibilityScope: AnimatedVisibilityScope)
    @Composable
    operator fun invoke() {
        UploadListCarousel(
            uploadedFileUiStates = uploadedFileUiStates,
            onCancelUpload = remember {
                { uploadedFileUiState: UploadedFileUiState ->
                    removeUploadedFile(uploadedFileUiStates, uploadedFileUiState)
                }
            },
            onPreviewMediaClicked = remember {
                { mediaFileUiState: MediaFileUiState ->
                    when (mediaFileUiState) {
                        is ImageFileUiState -> {
                            // This acts as a toggle. When the preview is hidden, the URL becomes
                            // the tapped file's uri and the preview shows. When it is shown, the
                            // URL is cleared and it hides. The URL is set before the flag flips,
                            // so the condition reads the old flag.
                            previewImageUrl.value =
                                if (isShowPreviewImage.value) ""
                                else mediaFileUiState.uri.toString()

                            isShowPreviewImage.value = !isShowPreviewImage.value
                        }

                        is VideoFileUiState -> {
                            // Same toggle as for images, using the video flag and URL. Image and
                            // video previews are tracked separately, so both can be open at once.
                            previewVideoUrl.value =
                                if (isShowPreviewVideo.value) ""
                                else mediaFileUiState.uri.toString()

                            isShowPreviewVideo.value = !isShowPreviewVideo.value
                        }
                    }
                }
            },
            onAddDocumentFileClicked = remember(pickDocumentLauncher) {
                { openDocumentPicker(pickDocumentLauncher) }
            },
            onAddMediaFileClicked = remember(pickMediaLauncher) {
                { openMediaPicker(pickMediaLauncher) }
            }
        )
    }

    companion object {
        fun removeUploadedFile(
            uploadedFileUiStates: SnapshotStateList<UploadedFileUiState>,
            it: UploadedFileUiState
        ) {
            // Removes the first element equal to the given one. If none is found, the list stays
            // unchanged and nothing recomposes.
            uploadedFileUiStates.remove(it)
        }

        fun openDocumentPicker(pickDocumentLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>) {
            pickDocumentLauncher.openFilePicker()
        }

        fun openMediaPicker(pickMediaLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>) {
            pickMediaLauncher.openMediaPicker()
        }
    }

}
