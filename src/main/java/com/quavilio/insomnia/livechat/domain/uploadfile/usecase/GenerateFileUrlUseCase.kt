/*
 * Builds the URL for a chat file. Absolute http or https URLs pass through unchanged, while
 * relative names are placed under an assets path chosen by message type and the session's app id.
 * Runs on the default dispatcher.
 */
package com.quavilio.insomnia.livechat.domain.uploadfile.usecase

import com.quavilio.insomnia.livechat.domain.chat.repository.ChatSessionRepository
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

/**
 * To generate the file url
 */
@Suppress("DEPRECATION")
class GenerateFileUrlUseCase internal constructor(
    private val chatSessionRepository: ChatSessionRepository,
    private val baseUrl: String,
    private val appDispatchers: AppDispatchers,
) {
    suspend operator fun invoke(isBaseUrlIncluded: Boolean, messageType: String, fileUrl: String) =
        withContext(appDispatchers.default) {
            // Absolute URLs return before the session lookup, so they never depend on session
            // state.
            if (fileUrl.startsWith("http://") || fileUrl.startsWith("https://")) return@withContext fileUrl

            val currentChatSession = chatSessionRepository.getModuleSession()
            // With no session the app id is empty, which leaves an empty path segment.
            val appId = currentChatSession?.appId.orEmpty()
            // With the flag false, type "video", app id 42 and "clip.mp4", the result is
            // "/assets/widget/widget_videos/42/clip.mp4".
            val baseUrlToUse = if (isBaseUrlIncluded) baseUrl else ""
            // Any type other than "image" or "video" goes to widget_documents.
            val widgetFolder by lazy {
                when (messageType) {
                    "image" -> "widget_images"
                    "video" -> "widget_videos"
                    else -> "widget_documents"
                }
            }
            "$baseUrlToUse/assets/widget/$widgetFolder/$appId/$fileUrl"
        }

    private companion object {
        @Deprecated(message = "To be deprecated when image downloading matured")
        const val DOWNLOAD_FILE_PATH = "/assets/widget/"
    }
}
