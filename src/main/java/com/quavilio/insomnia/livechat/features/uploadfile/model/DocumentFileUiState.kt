/*
 * Holds a picked document's display data, passing its id and URI to UploadedFileUiState, and
 * labels the document by its extension.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.model

import android.net.Uri

data class DocumentFileUiState(
    val documentId: String,
    val fileName: String,
    val fileSize: String,
    val fileExtension: String,
    val fileUri: Uri
) : UploadedFileUiState(documentId, fileUri) {
    private companion object {
        const val FILE_TYPE_PDF = "PDF"
        const val FILE_TYPE_FILE = "File"
    }

    /**
     * The match ignores case, so "pdf" gives "PDF" while "docx" gives "File".
     */
    val fileType: String
        get() = if (fileExtension.equals(FILE_TYPE_PDF, ignoreCase = true)) FILE_TYPE_PDF
        else FILE_TYPE_FILE

    fun isPdf(): Boolean = fileExtension.equals(FILE_TYPE_PDF, ignoreCase = true)
}
