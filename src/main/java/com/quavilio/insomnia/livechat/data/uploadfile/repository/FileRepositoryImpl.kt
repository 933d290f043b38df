/*
 * Looks up facts about content and file URIs picked for chat uploads: display name, extension,
 * MIME type and size, plus video preview frames and a copy of the file into app storage. Most
 * methods move to the injected IO or default dispatcher and catch exceptions, printing them and
 * returning null or false, so callers see a missing value instead of an error. The name lookup
 * feeds both the copy and the cached preview file name. The MIME lookup backs the image and video
 * checks, and the size query backs both the limit check and the readable size string.
 */
package com.quavilio.insomnia.livechat.data.uploadfile.repository

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.quavilio.insomnia.livechat.data.uploadfile.datasource.local.FileLocalDataSource
import com.quavilio.insomnia.livechat.domain.uploadfile.repository.FileRepository
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("COMPATIBILITY_DEPRECATED")
class FileRepositoryImpl internal constructor(
    private val fileLocalDataSource: FileLocalDataSource,
    val contentResolver: ContentResolver,
    private val context: Context,
    private val appDispatchers: AppDispatchers,
): FileRepository {

    private companion object{
        private const val KB = 1024
        /**
         * 1024 * 1024 = 1,048,576 bytes, used by the size formatting and the upload limit.
         */
        private const val MB =  KB * KB
        private const val MAX_FILE_IN_MB = 10

        /**
         * getFrameAtTime takes microseconds, so this is one second into the video.
         */
        private const val TIME_FOR_CAPTURE_BITMAP_IN_US = 1000000L       //1s
    }

    /**
     * No copy is attempted when no name can be resolved; otherwise the local data source does the
     * copy under that name.
     */
    override suspend fun copyFileToAppDir(uri: Uri): Uri? {
        val fileName = getFileName(uri)
        fileName ?: return null

        return fileLocalDataSource.copyFileToAppDir(uri, fileName)
    }

    override suspend fun getFileExtension(uri: Uri): String? = withContext(appDispatchers.io) {
        val mimeType = contentResolver.getType(uri)
        return@withContext try {
            // A known MIME type always decides the result: for example "image/png" maps to "png",
            // and an unmapped type gives null without trying the path.
            if (mimeType != null) {

                MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)

            } else {
                // Without a MIME type, the text after the last dot of the path is used, so
                // "/x/clip.mp4" gives "mp4" and a path with no dot gives null.
                uri.path?.let {
                    val index = it.lastIndexOf('.')
                    if (index == -1) return@let null

                    it.substring(index + 1)

                }
            }
        }
        catch (e:Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun getFileName(uri: Uri): String? {
        var result: String? = null
        return withContext(appDispatchers.io) {
            try {
                // Only content URIs are queried, and only the first row's DISPLAY_NAME is read; a
                // failing query returns what was found so far, which is null.
                if (uri.scheme == "content") {
                    contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            if (index >= 0) {
                                result = cursor.getString(index)
                            }
                        }
                    }
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
                return@withContext result
            }

            try {
                // Falls back to the last path segment: "/storage/docs/report.pdf" gives
                // "report.pdf", and a path without a slash is kept whole.
                if (result == null) {
                    result = uri.path
                    val index = result?.lastIndexOf('/')
                    if (index != null && index != -1) {
                        result = result!!.substring(index + 1)
                    }
                }
            }
            catch (e:Exception) {
                e.printStackTrace()
                return@withContext result
            }

            return@withContext result
        }
    }

    override suspend fun getPreviewImageFromVideo(uri: Uri): Bitmap? = withContext(appDispatchers.io) {
        var bitmap: Bitmap? = null
        try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(context, uri)
            // Uses the single-argument overload, so the retriever's default seek option picks the
            // frame near one second.
            bitmap = retriever.getFrameAtTime(TIME_FOR_CAPTURE_BITMAP_IN_US)
            retriever.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext bitmap
    }

    override suspend fun getPreviewImageFromVideoAsUriUrl(uri: Uri): String? = withContext(appDispatchers.io) {
        // A random UUID names the JPEG when the source has no resolvable name.
        val fileName = getFileName(uri) ?: UUID.randomUUID().toString()

        return@withContext try {

            // Names that canonicalise outside cacheDir, such as ones with "../", are replaced by a
            // random UUID name. If no frame can be taken, the stream writes nothing and the URI of
            // an empty file is still returned.
            File(context.cacheDir, fileName)
                .takeIf { isInsideDir(context.cacheDir, it) }
                .let { it ?: File(context.cacheDir, UUID.randomUUID().toString()) }
                .let { file ->
                    FileOutputStream(file).use { outputStream->

                        getPreviewImageFromVideo(uri)?.also {
                            // JPEG quality 80 on the 0 to 100 scale.
                            it.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                        }
                    }

                    val imageUri = FileProvider.getUriForFile(
                        context,
                        "${context.packageName}" + ".provider", // authority must match manifest
                        file
                    )

                    imageUri.toString()
                }
        }
        catch (e:Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Canonical paths resolve ".." segments and symlinks first. The added separator stops a
     * sibling such as "cache2" from matching "cache", and means the directory itself does not
     * count as inside.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        val basePath = dir.canonicalPath
        return file.canonicalPath.startsWith(basePath + File.separator)
    }

    override suspend fun getVideoThumbnailFromUrl(url: String): Bitmap? = withContext(appDispatchers.io) {
        var bitmap: Bitmap? = null
        try {
            val retriever = MediaMetadataRetriever()

            // Reads a remote or path source with no extra headers, taking the sync frame nearest
            // time 0.
            retriever.setDataSource(url, HashMap<String, String>())
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            retriever.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext bitmap
    }

    override suspend fun getPreviewImageFromVideo(uri: String): Bitmap? = withContext(Dispatchers.IO) {
        var bitmap: Bitmap? = null
        try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(uri, HashMap<String, String>())
            // OPTION_CLOSEST may decode a non-key frame at one second. This overload runs on
            // Dispatchers.IO rather than the injected dispatcher.
            bitmap = retriever.getFrameAtTime(TIME_FOR_CAPTURE_BITMAP_IN_US, MediaMetadataRetriever.OPTION_CLOSEST)
            retriever.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext bitmap
    }

    override suspend fun isImageUri(uri: Uri): Boolean  = withContext(appDispatchers.default) {

        // An unknown MIME type gives false, so only a resolved type starting with "image/" counts.
        getMimeType(uri)?.let { mimeType ->
            return@withContext mimeType.startsWith("image/")
        } ?: return@withContext false
    }

    private suspend fun formatFileSize(sizeInBytes: Long): String  = withContext(appDispatchers.default) {

        // 512 gives "512 B", 1536 gives "1.5 KB", and 5,242,880 gives "5.0 MB". The default locale
        // may print a comma as the decimal separator.
        when {
            sizeInBytes < KB -> "$sizeInBytes B"
            sizeInBytes < MB -> String.format(Locale.getDefault(), "%.1f KB", sizeInBytes / KB.toDouble())
            else -> String.format(Locale.getDefault(), "%.1f MB", sizeInBytes / MB.toDouble())
        }
    }

    private suspend fun getMimeType(uri: Uri): String?  = withContext(appDispatchers.io) {

        try {
            // The resolver's type is tried first. Otherwise the extension found in the URI string
            // is lowercased and mapped through MimeTypeMap.
            return@withContext contentResolver.getType(uri) ?: run {

                MimeTypeMap.getFileExtensionFromUrl(uri.toString())?.let { extension ->
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
                }
            }
        }
        catch (e:Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }

    override suspend fun isFileTooLarge(uri: Uri): Boolean  = withContext(appDispatchers.io) {

        // A null cursor, an empty cursor or a missing SIZE column gives false, so files of unknown
        // size are not rejected.
        val fileSize = contentResolver.query(uri, null, null, null, null)?.use { cursor ->

            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (cursor.moveToFirst() && sizeIndex >= 0) {
                cursor.getLong(sizeIndex)
            }
            else null

        } ?: return@withContext false

        // The limit is 10 * 1,048,576 = 10,485,760 bytes, and the test is strictly greater, so a
        // file of exactly 10 MB passes.
        withContext(appDispatchers.default) {
            (fileSize > MAX_FILE_IN_MB * MB)
        }
    }

    override suspend fun isVideoUri(uri: Uri): Boolean  = withContext(appDispatchers.default) {

        // Same rule as isImageUri, with the "video/" prefix.
        getMimeType(uri)?.let { mimeType ->
            return@withContext mimeType.startsWith("video/")
        } ?: return@withContext false
    }

    override suspend fun getFileSize(uri: Uri): String? = withContext(appDispatchers.io) {
        try {
            var fileSize: Long? = contentResolver.query(uri, null, null, null, null)?.use { cursor ->

                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

                if (cursor.moveToFirst() && sizeIndex >= 0) {
                    cursor.getLong(sizeIndex)
                }
                else null
            }

            // When the provider reports no size, the raw path is measured. File.length returns 0
            // for a missing file, so that case formats as "0 B".
            if(fileSize == null) {
                try {
                    // A URI with no path returns null.
                    val path = uri.path ?: return@withContext null
                    fileSize = File(path).length()
                }
                catch (e:Exception) {
                    e.printStackTrace()
                }
            }

            return@withContext fileSize?.let { formatFileSize(it) }
        }
        catch (e:Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }
}
