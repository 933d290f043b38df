/*
 * Result handler of the document picker: hands a picked Uri on as a document upload parameter.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component.picker

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.quavilio.insomnia.livechat.domain.uploadfile.model.UploadFileParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Nothing happens when the picker was closed without a choice (null Uri). The read grant is kept,
 * where the provider allows it, so the file can still be read when it is sent later.
 */
fun handleFileResult(
    context: Context,
    scope: CoroutineScope,
    callback: suspend (UploadFileParam) -> Unit,
    uri: Uri?
): Job? {
    uri ?: return null
    keepReadPermission(context, uri)
    return scope.launch { callback(UploadFileParam.Document(uri)) }
}

internal fun keepReadPermission(context: Context, uri: Uri) {
    try {
        context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    } catch (e: SecurityException) {
        // Not every provider offers persistable grants; the one-off grant is enough then.
    }
}
