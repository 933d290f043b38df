/*
 * Holds one uploaded file's details as uploadFile returns them, with timestamps as strings and
 * size as a Long.
 */
package com.quavilio.insomnia.livechat.domain.uploadfile.model

data class UploadFileEntity(
    val fileUuid: String,
    val messageUuid: String,
    val mimeType: String,
    val fileUrl: String,
    val originalName: String,
    val originalSize: Long,
    val createdAt: String,
    val updatedAt: String,
    val appId: String,
)
