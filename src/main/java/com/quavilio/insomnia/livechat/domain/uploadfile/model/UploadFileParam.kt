/*
 * Marks a Uri as media or a document; both cases expose it as uri.
 */
package com.quavilio.insomnia.livechat.domain.uploadfile.model

import android.net.Uri

sealed class UploadFileParam(val uri: Uri) {
    data class Media(val imageUri: Uri) : UploadFileParam(imageUri)
    data class Document(val documentUri: Uri) : UploadFileParam(documentUri)
}
