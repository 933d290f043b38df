/*
 * Runs the file-picking steps as a cold flow that emits Loading, rejects files over the size
 * limit, and then emits either Success with the built UI state or a general error. Nothing runs
 * until the flow is collected, and flowOn moves the upstream work onto the default dispatcher.
 */
package com.quavilio.insomnia.livechat.domain.uploadfile.usecase

import com.quavilio.insomnia.livechat.domain.uploadfile.model.UploadFileParam
import com.quavilio.insomnia.livechat.domain.uploadfile.resource.PickFileResource
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PickFileUseCase(
    private val validateMaxFileUseCase: ValidateMaxFileUseCase,
    private val generateUploadedDocumentFileUseCase: GenerateUploadedDocumentFileUseCase,
    private val appDispatchers: AppDispatchers
) {

    operator fun invoke(param: UploadFileParam): Flow<PickFileResource> = flow {
        emit(PickFileResource.Loading)

        // The size check runs first, so an oversized file stops at FileTooLarge and is never
        // turned into a UI state.
        val isFileSizeTooLarge = validateMaxFileUseCase.isFileSizeTooLarge(param.uri)
        if (isFileSizeTooLarge) {
            emit(PickFileResource.Failed.FileTooLarge)
            return@flow
        }

        val result = generateUploadedDocumentFileUseCase(param)
        emit(
            if (result != null) {
                PickFileResource.Success(result)
            } else {
                PickFileResource.Failed.GeneralError("File is unavailable")
            }

        )
    }.flowOn(appDispatchers.default)
}
