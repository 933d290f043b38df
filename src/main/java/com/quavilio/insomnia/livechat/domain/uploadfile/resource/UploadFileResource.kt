/*
 * Sealed states for uploading a file and sending its chat message: loading, pending by id, three
 * success stages, and failures. Every Failed case exposes a shared errorMessage, so callers can
 * show text without matching each subtype.
 */
package com.quavilio.insomnia.livechat.domain.uploadfile.resource

import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.SendMessageEntity
import com.quavilio.insomnia.livechat.domain.uploadfile.model.UploadFileEntity

sealed interface UploadFileResource {

    data object Loading : UploadFileResource

    data class Pending(
        val id: Long,
    ) : UploadFileResource

    sealed interface Success : UploadFileResource {
        data class FileUploaded(val uploadFileEntity: UploadFileEntity) : Success

        data class MessageSent(val sendMessageEntity: SendMessageEntity) : Success

        data class Completed(
            val uploadFileEntity: UploadFileEntity,
            val sendMessageEntity: SendMessageEntity,
        ) : Success
    }

    /**
     * The private constructor limits Failed subclasses to those nested here, so a when over Failed
     * stays exhaustive.
     */
    sealed class Failed private constructor(val errorMessage: String) : UploadFileResource {

        data class NotUploaded(
            val id: Long,
            val message: String,
        ) : Failed(message)

        data class MessageNotSent(
            val id: Long,
            val message: String,
        ) : Failed(message)

        data class GeneralError(val message: String) : Failed(message)

        /**
         * Here errorMessage is the room id as text; for example, roomId 42 gives "42".
         */
        data class InvalidDataInserted(val roomId: Long) : Failed(roomId.toString())
    }
}
