/*
 * Converts an upload response whose fields may all be null into a fully non-null domain entity,
 * building it on the injected default dispatcher.
 */
package com.quavilio.insomnia.livechat.data.uploadfile.mapper

import com.quavilio.insomnia.livechat.data.repository.DomainMapper
import com.quavilio.insomnia.livechat.data.uploadfile.model.PostUploadFileResponse
import com.quavilio.insomnia.livechat.domain.uploadfile.model.UploadFileEntity
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

class UploadFileMapper(private val appDispatchers: AppDispatchers) :
    DomainMapper<PostUploadFileResponse, UploadFileEntity> {
    override suspend fun mapToDomainModel(dataModel: PostUploadFileResponse): UploadFileEntity {
        // The suspend call switches to the dispatcher in appDispatchers.default for the
        // construction and returns the finished entity to the caller's context.
        return withContext(appDispatchers.default) {
            UploadFileEntity(
                fileUuid = dataModel.fileUuid ?: "",
                messageUuid = dataModel.messageUuid ?: "",
                mimeType = dataModel.mimeType ?: "",
                fileUrl = dataModel.fileUrl ?: "",
                originalName = dataModel.originalName ?: "",
                originalSize = dataModel.originalSize ?: 0L,
                createdAt = dataModel.createdAt ?: "",
                updatedAt = dataModel.updatedAt ?: "",
                appId = dataModel.appId ?: ""
            )
        }
    }
}
