/*
 * Reports whether a URI's file is over the size limit by asking the repository on the default
 * dispatcher, so callers can use it from any coroutine context.
 */
package com.quavilio.insomnia.livechat.domain.uploadfile.usecase

import android.net.Uri

import com.quavilio.insomnia.livechat.domain.uploadfile.repository.FileRepository
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers

import kotlinx.coroutines.withContext

class ValidateMaxFileUseCase(
    private val fileRepository: FileRepository,
    private val appDispatchers: AppDispatchers
) {
    suspend fun isFileSizeTooLarge(uri: Uri): Boolean = withContext(appDispatchers.default) {
        fileRepository.isFileTooLarge(uri)
    }
}
