/*
 * Downloads a chat file as a cold Flow of DownloadFileResponse events, passing on each repository
 * event and writing the chat's file status before emitting it. Work starts only when the flow is
 * collected and runs on the default dispatcher.
 */
package com.quavilio.insomnia.livechat.domain.uploadfile.usecase

import com.quavilio.insomnia.livechat.data.uploadfile.model.DownloadFileResponse
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.uploadfile.repository.UploadFileRepository
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DownloadFileUseCase internal constructor(
    private val uploadFileRepository: UploadFileRepository,
    private val generateFileUrlUseCase: GenerateFileUrlUseCase,
    private val chatRepository: ChatRepository,
    private val appDispatchers: AppDispatchers,
) {
    operator fun invoke(chatId: Long, messageType: String, fileUrl: String): Flow<DownloadFileResponse> =
        flow {
            emit(DownloadFileResponse.Loading)
            // Status is set to 0 before any download work, so an earlier value is overwritten even
            // if the download later fails.
            chatRepository.updateChatFileStatus(chatId, 0)
            // Keeps the last path segment without its query, e.g. "files/report.pdf?sig=1" gives
            // "report.pdf".
            val cleanFileName = fileUrl.substringAfterLast("/").substringBefore("?")
            println("clean file name $cleanFileName")
            // Passing false means a relative path gets no base URL prefix, while absolute http(s)
            // URLs come back unchanged.
            val urlToUse = generateFileUrlUseCase(false, messageType, fileUrl)
            uploadFileRepository.downloadFile(
                fullFileUrl = urlToUse,
                fileUrl = cleanFileName
            ).collect {
                when (it) {
                    DownloadFileResponse.Loading -> {
                        emit(it)
                    }
                    is DownloadFileResponse.Local.Failed -> {
                        // A local failure leaves the stored status as it was.
                        emit(it)
                    }
                    DownloadFileResponse.Local.Success -> {
                        chatRepository.updateChatFileStatus(chatId, 1)
                        emit(it)
                    }
                    is DownloadFileResponse.Remote.Failed -> {
                        // Only a remote failure writes -1, while a remote success writes 0 and a
                        // local success writes 1.
                        chatRepository.updateChatFileStatus(chatId, -1)
                        emit(it)
                    }
                    is DownloadFileResponse.Remote.Success -> {
                        chatRepository.updateChatFileStatus(chatId, 0)
                        emit(it)
                    }
                }
            }
        }.flowOn(appDispatchers.default)
}
