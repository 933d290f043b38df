/*
 * Copies picked content into app-private storage, works out MIME types for URIs, and saves a
 * downloaded response body into the public Downloads collection while keeping a notification up to
 * date. copyFileToAppDir and saveResponseBodyToDisk switch to the injected IO dispatcher, so
 * callers may invoke them from the main thread. Both route file names through fileInside, so a
 * name cannot escape its target directory. saveResponseBodyToDisk shows an ongoing notification
 * first, then replaces it under the same id with a completion notification that opens the file, or
 * with a failure notification. Errors are reported to InsOmniaTracker and returned as null or as a
 * Failed result rather than thrown.
 */
package com.quavilio.insomnia.livechat.data.uploadfile.datasource.local

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.data.uploadfile.model.DownloadFileResponse
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

internal class FileLocalDataSource(
    private val appDispatchers: AppDispatchers,
    private val context: Context,
    private val insOmniaTracker: InsOmniaTracker
) {
    suspend fun copyFileToAppDir(uri: Uri, fileName: String): Uri? = withContext(appDispatchers.io) {
        try {
            val outputFile = fileInside(context.filesDir, fileName)
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)

            if (inputStream != null) {
                inputStream.use { input ->
                    FileOutputStream(outputFile).use { output ->
                        input.copyTo(output)
                    }
                }
            }
            if (inputStream != null) Uri.fromFile(outputFile) else null
        } catch (e: Exception) {
            insOmniaTracker.trackError("[LocalFile]", "copyFileToAppDir", e)
            e.printStackTrace()
            null
        }
    }

    /**
     * Resolves name against baseDir and throws IOException unless the canonical result lies
     * strictly inside baseDir. For example, base /data/files with name ../x resolves to /data/x,
     * which lacks the /data/files/ prefix and is rejected. An empty name resolves to the base
     * itself and fails the same check, because the prefix requires a trailing separator.
     */
    private fun fileInside(baseDir: File, name: String): File {
        val file = File(baseDir, name)
        val basePath = baseDir.canonicalPath
        val filePath = file.canonicalPath
        if (!filePath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)) {
            throw IOException("File name resolves outside of its directory: $name")
        }
        return file
    }

    /**
     * Content URIs ask the ContentResolver for their registered type. Every other scheme falls
     * back to guessing the type from the extension in the URI text.
     */
    fun getMimeType(uri: Uri, fallback: String = "application/octet-stream"): String {

        return when (uri.scheme) {
            "content" -> context.contentResolver.getType(uri)
                ?: fallback

            else -> getMimeTypeFromUrl(uri, fallback)
        }
    }

    private fun getMimeTypeFromUrl(uri: Uri, fallback: String): String {
        // When no known extension is found, getMimeTypeFromExtension yields null and fallback is
        // returned.
        val ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        return MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(ext.lowercase())
            ?: fallback
    }

    /**
     * Writes body to public Downloads and returns Success or Failed. Every failure, including the
     * MediaStore insert, is handled in the catch block.
     */
    suspend fun saveResponseBodyToDisk(
        body: ResponseBody,
        destFileUrl: String
    ): DownloadFileResponse.Local {
        return withContext(appDispatchers.io) {

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

            // Re-creating a channel with an existing id is a no-op on the platform, so calling
            // this on every download is harmless.
            val channelId = "InterActive_InsOmnia_GROUP_ID"
            val channelName = "File Downloads"

            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager?.createNotificationChannel(channel)

            val builder =
                NotificationCompat.Builder(context, channelId).apply {
                    setContentTitle(context.getString(R.string.downloading))
                    setSmallIcon(android.R.drawable.stat_sys_download)
                    setPriority(NotificationCompat.PRIORITY_LOW)
                    setOngoing(true)
                    setOnlyAlertOnce(true)
                }

            // The same id is used for the progress, completion and error notifications, so each
            // one replaces the previous one. It also serves as the PendingIntent request code.
            val notificationId = System.currentTimeMillis().toInt()
            notificationManager?.notify(notificationId, builder.build())

            var fileSize: Long = 0
            var pendingUri: Uri? = null

            try {
                // Example: destFileUrl "report-123.pdf" gives extension "pdf", MIME type
                // "application/pdf", nameExtension "application", and formattedName "Application
                // Downloaded - report". Without a "-", the whole destFileUrl is kept.
                val extension = destFileUrl.substringAfterLast(".", "")
                val mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension.lowercase()) ?: "application/octet-stream"
                val nameExtension = mimeType.substringBefore("/")

                val getFileNameWithoutExtension = destFileUrl.substringBeforeLast("-")
                val formattedName = "${nameExtension.replaceFirstChar {
                    if (it.isLowerCase())
                        it.titlecase(Locale.getDefault())
                    else it.toString()
                }} Downloaded - $getFileNameWithoutExtension"
                println("formatted name extension $formattedName")

                // The pair holds the resulting content URI and the PendingIntent that later
                // becomes the notification's tap action.
                val (fileUri, fileForPanda) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolver = context.contentResolver
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, formattedName)
                        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                        // IS_PENDING 1 hides the entry from other apps until the write completes
                        // and the flag is cleared.
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }

                    val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                        ?: throw IOException("Failed to create MediaStore record.")
                    pendingUri = uri

                    resolver.openOutputStream(uri)?.use { output ->
                        body.byteStream().use { input ->
                            val bytes = ByteArray(8192)
                            var read: Int
                            // read returns -1 at end of stream. Each chunk of up to 8192 bytes is
                            // written and added to fileSize.
                            while (input.read(bytes).also { read = it } != -1) {
                                output.write(bytes, 0, read)
                                fileSize += read
                            }
                            output.flush()
                        }
                    } ?: throw IOException("Failed to open MediaStore output stream.")

                    // Clearing first means the update touches only IS_PENDING, which publishes the
                    // finished file.
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(uri, contentValues, null, null)
                    pendingUri = null

                    val openIntent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(uri, getMimeType(uri))
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }

                    // FLAG_IMMUTABLE is mandatory on Android 12 and later. Using notificationId as
                    // the request code keeps this intent distinct from those of other downloads.
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        notificationId,
                        openIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    uri to pendingIntent
                } else {
                    val downloadsDir =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    // Creates Downloads on devices where the public directory does not exist yet.
                    if (!downloadsDir.exists()) downloadsDir.mkdirs()

                    var fileNameForPanda = destFileUrl
                    var finalFile = fileInside(downloadsDir, destFileUrl)
                    val fileExtension = extension.takeIf { it.isNotEmpty() }?.let { ".$it" } ?: ""

                    // The first candidate is the raw destFileUrl. On a clash, names become
                    // formattedName plus a counter and the extension, such as "Application
                    // Downloaded - report (1).pdf", then "(2)", until a free name is found.
                    var count = 1
                    while (finalFile.exists()) {
                        fileNameForPanda = "$formattedName ($count)$fileExtension"
                        finalFile = fileInside(downloadsDir, fileNameForPanda)
                        count++
                    }
                    println("formatted name extension $fileNameForPanda")

                    FileOutputStream(finalFile).use { output ->
                        body.byteStream().use { input ->
                            val bytes = ByteArray(8192)
                            var read: Int
                            while (input.read(bytes).also { read = it } != -1) {
                                output.write(bytes, 0, read)
                                fileSize += read
                            }
                            output.flush()
                        }
                    }

                    // The authority must match a FileProvider declared with that name, or
                    // getUriForFile throws and the catch path reports failure.
                    val uri = FileProvider.getUriForFile(
                        context,
                        "${context.packageName}.provider",
                        finalFile
                    )

                    val openIntent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(uri, getMimeType(uri))
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }

                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        notificationId,
                        openIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    uri to pendingIntent
                }

                // The ongoing builder is reused so the same notification turns into a dismissible
                // "complete" entry whose tap opens the saved file.
                builder.apply {
                    setContentTitle(context.getString(R.string.download_complete))
                    setContentText(formattedName)
                    setOngoing(false)
                    setSmallIcon(android.R.drawable.stat_sys_download_done)
                    setContentIntent(fileForPanda)
                    setAutoCancel(true)
                }
                notificationManager?.notify(notificationId, builder.build())

                DownloadFileResponse.Local.Success
            } catch (e: Exception) {
                pendingUri?.let { runCatching { context.contentResolver.delete(it, null, null) } }
                // Show error notification
                val errorBuilder =
                    NotificationCompat.Builder(context, channelId).apply {
                        setContentTitle(context.getString(R.string.download_failed))
                        setContentText(destFileUrl)
                        setSmallIcon(android.R.drawable.stat_notify_error)
                        setPriority(NotificationCompat.PRIORITY_LOW)
                        setAutoCancel(true)
                    }

                // Replacing the ongoing notification under the same id ensures no stuck progress
                // entry is left behind when the download fails.
                notificationManager?.notify(notificationId, errorBuilder.build())
                insOmniaTracker.trackError(
                    "[LocalFile]",
                    "saveResponseBodyToDisk",
                    e
                )
                // A null exception message becomes an empty string, so Failed always carries a
                // non-null text.
                DownloadFileResponse.Local.Failed(e.message ?: "")
            }
        }
    }
}
