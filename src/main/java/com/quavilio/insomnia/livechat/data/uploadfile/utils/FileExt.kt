/*
 * Turns a content Uri into an OkHttp multipart part named "file". It first copies the Uri's bytes
 * into a timestamped file in the cache directory, so the request body can be backed by a real
 * File.
 */
package com.quavilio.insomnia.livechat.data.uploadfile.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun Uri.convertToRequestParam(
    mimeType: String,
    context: Context,
    contentResolver: ContentResolver,
    dispatchers: AppDispatchers,
) = withContext(dispatchers.io) {
    try {
        val inputStream = contentResolver.openInputStream(this@convertToRequestParam)
        val tempFile = File(context.cacheDir, "upload_${System.currentTimeMillis()}")
        val outputStream = FileOutputStream(tempFile)

        // When openInputStream returns null nothing is copied, and the part wraps the empty temp
        // file that FileOutputStream created.
        inputStream?.use { input ->
            outputStream.use { output ->
                input.copyTo(output)
            }
        }

        // Real MIME type (best effort)
        val contentType = contentResolver.getType(this@convertToRequestParam) ?: mimeType
        // toMediaTypeOrNull yields null for an unparsable type, so the body then carries no
        // content type.
        val requestBody = tempFile
            .asRequestBody(contentType.toMediaTypeOrNull())

        MultipartBody.Part.createFormData(
            "file",
            tempFile.name,
            requestBody,
        )
    } catch (e: Exception) {
        // Failures such as FileNotFoundException from openInputStream become null instead of
        // propagating.
        null
    }
}
