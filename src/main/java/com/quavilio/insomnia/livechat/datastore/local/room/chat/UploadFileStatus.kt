/*
 * Holds the integer upload states for ChatDto.uploadStatus: 0 means uploading and is the default,
 * 1 means success, and negative codes mark failure and the other states.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class UploadFileStatus {
    companion object{
        const val UPLOAD_STATUS_UPLOADING = 0
        const val UPLOAD_STATUS_SUCCESS = 1
        const val UPLOAD_STATUS_FAILED = -1
        const val UPLOAD_STATUS_NO_FILE = -2
        const val UPLOAD_STATUS_FILE_AVAILABLE = -3

    }
}
