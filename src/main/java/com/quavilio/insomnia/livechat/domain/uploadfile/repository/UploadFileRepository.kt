/*
 * Declares remote file transfer: uploadFile suspends and returns one DomainResource wrapping an
 * UploadFileEntity, while downloadFile does not suspend and returns a Flow of DownloadFileResponse
 * values, taking both fullFileUrl and fileUrl.
 */
package com.quavilio.insomnia.livechat.domain.uploadfile.repository

import android.net.Uri

import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.data.uploadfile.model.DownloadFileResponse
import com.quavilio.insomnia.livechat.domain.uploadfile.model.UploadFileEntity

import kotlinx.coroutines.flow.Flow

interface UploadFileRepository {
    suspend fun uploadFile(uri: Uri, mimeType: String): DomainResource<UploadFileEntity>
    fun downloadFile(
        fullFileUrl: String, fileUrl: String
    ): Flow<DownloadFileResponse>
}
