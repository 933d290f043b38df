/*
 * Models download progress as one shared Loading value, then a success or failure tagged Local or
 * Remote; only a remote success carries the URL and response body.
 */
package com.quavilio.insomnia.livechat.data.uploadfile.model

import okhttp3.ResponseBody

interface DownloadFileResponse {
    data object Loading : DownloadFileResponse

    sealed interface Local : DownloadFileResponse {
        data object Success : Local
        data class Failed(val errorMessage: String) : Local
    }

    sealed interface Remote : DownloadFileResponse {
        data class Success(val fileUrl: String, val responseBody: ResponseBody) : Remote
        data class Failed(val errorMessage: String) : Remote
    }

}
