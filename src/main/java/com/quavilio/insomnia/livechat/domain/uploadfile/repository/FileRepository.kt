/*
 * Declares suspending file operations keyed by Uri: metadata lookups, type and size-limit checks,
 * copying into the app directory, and video previews.
 */
package com.quavilio.insomnia.livechat.domain.uploadfile.repository

import android.graphics.Bitmap
import android.net.Uri

interface FileRepository {
    suspend fun getFileName(uri: Uri): String?
    suspend fun getFileSize(uri: Uri): String?
    suspend fun getFileExtension(uri: Uri): String?
    suspend fun copyFileToAppDir(uri: Uri): Uri?

    suspend fun isImageUri(uri: Uri): Boolean
    suspend fun isVideoUri(uri: Uri): Boolean
    suspend fun isFileTooLarge(uri: Uri): Boolean
    /**
     * Previews may be null, and one overload takes a String instead of a Uri.
     */
    suspend fun getPreviewImageFromVideo(uri: Uri): Bitmap?
    suspend fun getPreviewImageFromVideo(uri: String): Bitmap?
    suspend fun getPreviewImageFromVideoAsUriUrl(uri: Uri): String?
    suspend fun getVideoThumbnailFromUrl(url: String): Bitmap?
}
