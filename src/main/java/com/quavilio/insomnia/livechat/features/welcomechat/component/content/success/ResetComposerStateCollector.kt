/*
 * Whenever the collected flow emits, this collector resets the composer's Compose state: the
 * uploaded-file list is emptied, the reply data is set to null and the attachment-sheet flag is
 * turned off.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.features.uploadfile.model.UploadedFileUiState
import kotlinx.coroutines.flow.FlowCollector

internal class ResetComposerStateCollector(
    private val uploadedFileUiStates: SnapshotStateList<UploadedFileUiState>,
    private val replyViewData: MutableState<ReplyViewData?>,
    private val onAttachmentSheetOpened: MutableState<Boolean>,
) : FlowCollector<Unit> {
    /**
     * All three holders are Compose snapshot state, so these writes trigger recomposition of any
     * UI reading them; the emitted Unit carries no data.
     */
    override suspend fun emit(value: Unit) {
        uploadedFileUiStates.clear()
        replyViewData.value = null
        onAttachmentSheetOpened.value = false
    }
}
