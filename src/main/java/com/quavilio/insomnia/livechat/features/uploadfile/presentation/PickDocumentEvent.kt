/*
 * Closed set of document-pick states, so an exhaustive `when` covers idle, loading, failure and
 * success.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.presentation

import com.quavilio.insomnia.livechat.features.uploadfile.model.UploadedFileUiState

sealed interface PickDocumentEvent {
    data object Idle : PickDocumentEvent
    data object Loading : PickDocumentEvent

    /**
     * Grouping failures lets callers match any failure together or branch by cause.
     */
    sealed interface Failed : PickDocumentEvent {
        data object FileTooLarge : Failed
        data class GeneralError(
            val errorMessage: String
        ) : Failed
    }

    data class Success(
        val uploadedFileUiState: UploadedFileUiState
    ) : PickDocumentEvent
}
