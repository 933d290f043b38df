/*
 * Uploads a file chosen by URI into a chat room and then posts the matching chat message,
 * reporting each stage as UploadFileResource values on a cold Flow. invoke copies the file into
 * app storage, records a temporary local chat row, uploads the original URI, and updates that
 * row's file status. On a successful upload it chains into sendMessage and re-emits its results.
 * sendMessage posts the reply through the chat repository, pushes it to the web socket, and
 * updates the row's delivery status. Both flows run on the default dispatcher, and invoke reports
 * any exception as a general error.
 */
package com.quavilio.insomnia.livechat.domain.uploadfile.usecase

import android.net.Uri
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatType
import com.quavilio.insomnia.livechat.domain.chat.model.chat.ChatSenderType
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.time.repository.TrustedTimeRepository
import com.quavilio.insomnia.livechat.domain.time.usecase.ConvertLongTimeMillisUseCase
import com.quavilio.insomnia.livechat.domain.uploadfile.model.UploadFileEntity
import com.quavilio.insomnia.livechat.domain.uploadfile.repository.FileRepository
import com.quavilio.insomnia.livechat.domain.uploadfile.repository.UploadFileRepository
import com.quavilio.insomnia.livechat.domain.uploadfile.resource.UploadFileResource
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Nothing runs until a returned flow is collected, and each new collection repeats the copy, the
 * local insert and the upload.
 */
internal class UploadFileUseCase(
    private val convertLongTimeMillisUseCase: ConvertLongTimeMillisUseCase,
    private val uploadFileRepository: UploadFileRepository,
    private val customerRepository: CustomerRepository,
    private val trustedTimeRepository: TrustedTimeRepository,
    private val fileRepository: FileRepository,
    private val chatRepository: ChatRepository,
    private val appDispatchers: AppDispatchers,
    private val insOmniaTracker: InsOmniaTracker,
) {

    /**
     * fileId and uploadFileEntity stay null for a plain text message; whether uploadFileEntity is
     * present decides between emitting Completed and MessageSent.
     */
    private fun sendMessage(
        message: String,
        chatId: Long,
        roomUuid: String,
        type: String,
        replyMessageUuid: String?,
        fileId: String? = null,
        uploadFileEntity: UploadFileEntity? = null,
    ): Flow<UploadFileResource> = flow {
        // Send Message
        val customerUuid = customerRepository.getCustomerData()?.uuid ?: ""
        // The customer uuid falls back to an empty string when no customer data is stored.
        when (val result = chatRepository.replyMessage(
            customerUuid,
            message,
            roomUuid,
            type,
            replyMessageUuid,
            fileId
        )) {
            // Loading emits nothing, so in that case the flow ends without any result.
            DomainResource.Loading -> {}

            is DomainResource.Error -> {
                val failed = UploadFileResource.Failed.MessageNotSent(
                    id = chatId,
                    message = result.error.message ?: ""
                )
                // The value -1 matches the delivered value that invoke gives the temporary row
                // when it creates it.
                chatRepository.updateChatStatus(chatId, -1)
                emit(failed)
            }

            is DomainResource.Success -> {
                val send = chatRepository.sendToWebSocket(message)

                // Here the server reply has already succeeded, but the flow stops before
                // updateChatAfterSuccessResponse, so the local row never receives the server
                // message uuid.
                if (!send) {
                    chatRepository.updateChatStatus(chatId, -1)
                    emit(
                        UploadFileResource.Failed.MessageNotSent(
                            id = chatId,
                            message = "Failed to send to web socket"
                        )
                    )
                    return@flow
                }

                // Links the local row to the uuid that the server returned for the message.
                chatRepository.updateChatAfterSuccessResponse(chatId, result.data.message.uuid)

                if (uploadFileEntity != null) {
                    emit(
                        UploadFileResource.Success.Completed(
                            uploadFileEntity = uploadFileEntity,
                            sendMessageEntity = result.data
                        )
                    )
                } else {
                    emit(UploadFileResource.Success.MessageSent(result.data))
                }
            }

            is DomainResource.SuccessNoData -> {
                // Unlike the error branch, this branch leaves the chat status unchanged.
                emit(
                    UploadFileResource.Failed.MessageNotSent(
                        id = chatId,
                        message = MESSAGE_NO_DATA
                    )
                )
            }
        }
    }.flowOn(appDispatchers.default)

    /**
     * Validates the room, saves a local placeholder row, uploads the file, then sends the message.
     * Every outcome is emitted rather than thrown.
     */
    operator fun invoke(
        fileUri: Uri,
        roomId: Long,
        roomUuid: String,
        message: String,
        type: String,
        replyMessageUuid: String?
    ): Flow<UploadFileResource> = flow {
        // Loading is emitted first, even when the input is then rejected.
        emit(UploadFileResource.Loading)

        try {
            // A roomId of 0 is rejected before any file is copied or any row is written.
            if (roomId == 0L) {
                emit(UploadFileResource.Failed.InvalidDataInserted(roomId))
                return@flow
            }

            // If the trusted time cannot be converted, the row gets an empty file time.
            val currentTime = trustedTimeRepository.getCurrentTimeMillis()
            val time = convertLongTimeMillisUseCase(currentTime) ?: ""
            val filename = fileRepository.getFileName(fileUri)
            // The local row points at the app-owned copy, while the upload below still reads the
            // original fileUri.
            val newFile = fileRepository.copyFileToAppDir(fileUri)

            // Save file to local
            val chatId = chatRepository.addNewChatAsTemp(
                roomId = roomId,
                roomUuid = roomUuid,
                message = message,
                replyMessageUuid = replyMessageUuid,
                sender = ChatSenderType.SENDER_ME,
                status = -1,
                uploadStatus = 2,
                timeMillis = time,
                type = ChatType.CHAT_TYPE_HUMAN,
                fileUri = newFile.toString(),
                fileName = filename,
                messageType = type
            )

            // A result of -99 means the inserted data was invalid, and any other negative value is
            // a generic save failure. Zero and positive ids continue.
            when {
                chatId == -99L -> {
                    emit(UploadFileResource.Failed.InvalidDataInserted(roomId))
                    return@flow
                }

                chatId < 0 -> {
                    emit(UploadFileResource.Failed.GeneralError("Failed to save to local"))
                    return@flow
                }
            }

            // Pending hands the caller the local chat id before the upload starts.
            emit(UploadFileResource.Pending(id = chatId))

            when (val result = uploadFileRepository.uploadFile(fileUri, "application/*")) {
                DomainResource.Loading -> {
                    emit(UploadFileResource.Loading)
                }

                is DomainResource.Error -> {
                    // File status values used here are 2 at insert, 1 after a successful upload
                    // and -1 after a failure.
                    chatRepository.updateChatFileStatus(chatId, -1)
                    emit(
                        UploadFileResource.Failed.NotUploaded(
                            id = chatId,
                            message = result.error.message ?: ""
                        )
                    )
                }

                is DomainResource.Success -> {
                    chatRepository.updateChatFileStatus(chatId, 1)
                    emit(UploadFileResource.Success.FileUploaded(result.data))
                    // This runs within the same collection. A fully successful run emits Loading,
                    // Pending(chatId), FileUploaded and then Completed.
                    sendMessage(
                        message,
                        chatId,
                        roomUuid,
                        type,
                        replyMessageUuid,
                        result.data.fileUuid,
                        uploadFileEntity = result.data
                    ).collect { emit(it) }
                }

                is DomainResource.SuccessNoData -> {
                    chatRepository.updateChatFileStatus(chatId, -1)
                    emit(
                        UploadFileResource.Failed.NotUploaded(
                            id = chatId,
                            message = MESSAGE_NO_DATA
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown by sendMessage are also caught here, because its flow is collected
            // inside this try block.
            insOmniaTracker.trackError("[UploadFile]", e)
            emit(UploadFileResource.Failed.GeneralError(e.message ?: ""))
        }
    }.flowOn(appDispatchers.default)

    private companion object {
        private const val MESSAGE_NO_DATA = "No data"
    }
}
