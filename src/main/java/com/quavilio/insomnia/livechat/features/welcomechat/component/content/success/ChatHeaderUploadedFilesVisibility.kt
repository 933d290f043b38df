/*
 * Shows the uploaded-file carousel only while the shared list holds at least one file, animating
 * it in from below and back out when the list empties. All state is shared with the caller, so the
 * preview flags and URLs set inside the carousel reach the screen that owns them.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.quavilio.insomnia.livechat.features.uploadfile.model.UploadedFileUiState

class ChatHeaderUploadedFilesVisibility(
    private val uploadedFileUiStates: SnapshotStateList<UploadedFileUiState>,
    private val pickDocumentLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val pickMediaLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val isShowPreviewImage: MutableState<Boolean>,
    private val previewImageUrl: MutableState<String>,
    private val isShowPreviewVideo: MutableState<Boolean>,
    private val previewVideoUrl: MutableState<String>
) {
    /**
     * Returning the full content height moves the carousel one whole height below its final
     * position. For example, a 120px row starts at y=120 and exits to y=120.
     */
    companion object {
        val enterOffset: (Int) -> Int = { it } // slide dari bawah
        val exitOffset: (Int) -> Int = { it }  // slide turun
    }

    // The given modifier is not applied; the list always uses a plain Modifier.
    @Composable
    operator fun invoke(modifier: Modifier) {
        // Reading the SnapshotStateList here subscribes this composable to it, so removing the
        // last file recomposes with false and starts the exit animation.
        val hasFiles = uploadedFileUiStates.isNotEmpty()

        AnimatedVisibility(
            visible = hasFiles,
            modifier = Modifier,
            enter = slideInVertically(initialOffsetY = enterOffset) + fadeIn(initialAlpha = 0f),
            exit  = slideOutVertically(targetOffsetY = exitOffset)  + fadeOut(targetAlpha = 0f)
        ) {
            // The trailing call invokes the new content object at once. It must sit inside this
            // block, which supplies the AnimatedVisibilityScope its invoke needs.
            ChatHeaderUploadedFilesContent(
                uploadedFileUiStates = uploadedFileUiStates,
                pickDocumentLauncher = pickDocumentLauncher,
                pickMediaLauncher = pickMediaLauncher,
                isShowPreviewImage = isShowPreviewImage,
                previewImageUrl = previewImageUrl,
                isShowPreviewVideo = isShowPreviewVideo,
                previewVideoUrl = previewVideoUrl
            )()
        }
    }
}
