/*
 * Sealed states for picking a file: loading, success holding the picked file's UI state, or one of
 * two failures.
 */
package com.quavilio.insomnia.livechat.domain.uploadfile.resource

import com.quavilio.insomnia.livechat.features.uploadfile.model.UploadedFileUiState

sealed interface PickFileResource {

    data object Loading : PickFileResource

    data class Success<out T : UploadedFileUiState>(val fileUiState: T) : PickFileResource

    /**
     * Nesting both failures under Failed lets callers handle any failure in one branch.
     */
    sealed interface Failed : PickFileResource {
        data object FileTooLarge : Failed

        data class GeneralError(val errorMessage: String) : Failed
    }
}
