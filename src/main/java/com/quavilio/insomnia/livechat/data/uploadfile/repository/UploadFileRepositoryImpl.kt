/*
 * Uploads a content Uri through a remote data source and downloads files as a flow of
 * DownloadFileResponse states. Uploads run through dataSourceHandling, obtained by delegation,
 * with UploadFileMapper shaping the result. Downloads emit Loading, fetch remotely, and pass a
 * successful body to local storage before emitting one final state.
 */
package com.quavilio.insomnia.livechat.data.uploadfile.repository

import android.net.Uri
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.data.repository.RemoteRepositoryDelegate
import com.quavilio.insomnia.livechat.data.uploadfile.datasource.local.FileLocalDataSource
import com.quavilio.insomnia.livechat.data.uploadfile.datasource.remote.DownloadFileRemoteDataSource
import com.quavilio.insomnia.livechat.data.uploadfile.datasource.remote.UploadFileRemoteDataSource
import com.quavilio.insomnia.livechat.data.uploadfile.mapper.UploadFileMapper
import com.quavilio.insomnia.livechat.data.uploadfile.model.DownloadFileResponse
import com.quavilio.insomnia.livechat.domain.uploadfile.model.UploadFileEntity
import com.quavilio.insomnia.livechat.domain.uploadfile.repository.UploadFileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Members of RemoteRepositoryDelegate, including dataSourceHandling, are forwarded to the injected
 * remoteRepositoryDelegate through class delegation.
 */
class UploadFileRepositoryImpl internal constructor(
    private val uploadFileRemoteDataSource: UploadFileRemoteDataSource,
    private val downloadFileRemoteDataSource: DownloadFileRemoteDataSource,
    private val fileLocalDataSource: FileLocalDataSource,
    private val uploadFileMapper: UploadFileMapper,
    private val remoteRepositoryDelegate: RemoteRepositoryDelegate,
) : RemoteRepositoryDelegate by remoteRepositoryDelegate, UploadFileRepository {

    override suspend fun uploadFile(uri: Uri, mimeType: String): DomainResource<UploadFileEntity> {
        println("path url images send $uri")
        // The upload call sits inside the callApi lambda, so it runs only when dataSourceHandling
        // invokes it.
        return dataSourceHandling(
            callApi = { uploadFileRemoteDataSource.uploadFile(uri, mimeType) },
            mapper = uploadFileMapper,
        )
    }

    /**
     * The flow is cold, so each collection starts a new download and emits exactly two values:
     * Loading, then a result.
     */
    override fun downloadFile(fullFileUrl: String, fileUrl: String): Flow<DownloadFileResponse> = flow {
        emit(DownloadFileResponse.Loading)

        // Any result other than Remote.Success, such as an error, is emitted unchanged through the
        // outer elvis.
        val remote = downloadFileRemoteDataSource.downloadFile(fullFileUrl, fileUrl)
        // A successful download is saved locally; the remote result is emitted when saving yields nothing
        val handledRemote = (remote as? DownloadFileResponse.Remote.Success)
            ?.let {
                fileLocalDataSource.saveResponseBodyToDisk(it.responseBody, fileUrl) ?: it
            }
            ?: remote

        emit(handledRemote)
    }

}
