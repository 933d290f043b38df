/*
 * Downloads a file on the IO dispatcher and turns the outcome into a DownloadFileResponse.Remote
 * without throwing. HTTP errors, empty bodies and exceptions all become Failed, and exceptions are
 * also reported to the tracker.
 */
package com.quavilio.insomnia.livechat.data.uploadfile.datasource.remote

import com.quavilio.insomnia.livechat.data.uploadfile.api.FileService
import com.quavilio.insomnia.livechat.data.uploadfile.model.DownloadFileResponse
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import kotlinx.coroutines.withContext

class DownloadFileRemoteDataSource(
    private val fileService: FileService,
    private val appDispatchers: AppDispatchers,
    private val insOmniaTracker: InsOmniaTracker
) {
    /**
     * Only url is requested; fileUrl is passed through unchanged into Success next to the body.
     */
    suspend fun downloadFile(url: String, fileUrl: String): DownloadFileResponse.Remote {
        return withContext(appDispatchers.io) {
            try {
                val response = fileService.downloadFile(url)
                return@withContext when {
                    response.isSuccessful.not() -> DownloadFileResponse.Remote.Failed(response.message())
                    // The body is read twice, and the non-null check on the first read guards the
                    // !! on the second.
                    response.body() != null -> DownloadFileResponse.Remote.Success(
                        fileUrl,
                        response.body()!!
                    )
                    else -> DownloadFileResponse.Remote.Failed("Empty body")
                }
            } catch (e: Exception) {
                // Only the exception path is tracked, so non-success responses and empty bodies
                // leave no tracker entry.
                insOmniaTracker.trackError(
                    "[LocalFile]",
                    "downloadFile: $url",
                    e
                )
                // A null exception message gives Failed with an empty string.
                DownloadFileResponse.Remote.Failed(e.message.orEmpty())
            }
        }
    }
}
