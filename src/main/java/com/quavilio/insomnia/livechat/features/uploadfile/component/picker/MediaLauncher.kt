/*
 * Result handler of the media picker: hands a picked Uri on as a media upload parameter.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component.picker

import android.content.Context
import android.net.Uri
import com.quavilio.insomnia.livechat.domain.uploadfile.model.UploadFileParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun handleMediaResult(
    context: Context,
    scope: CoroutineScope,
    callback: suspend (UploadFileParam) -> Unit,
    uri: Uri?
): Job? {
    uri ?: return null
    keepReadPermission(context, uri)
    return scope.launch { callback(UploadFileParam.Media(uri)) }
}
