/*
 * Serves conversation data by pairing remote calls with the local store. Detail, history and
 * status requests go through dataSourceHandling, each with its own mapper. Each of these three is
 * guarded by its own busy flag, so a call that overlaps a running one of the same kind returns
 * DomainResource.Loading at once. The current room lookup, the room check and the clearing step go
 * straight to the local data source. Link previews fetch a page and then read its title,
 * description and favicon off the calling coroutine's thread.
 */
package com.quavilio.insomnia.livechat.data.conversation.repository

import com.quavilio.insomnia.livechat.data.conversation.api.PreviewHyperlinkService
import com.quavilio.insomnia.livechat.data.conversation.datasource.local.ConversationLocalDataSource
import com.quavilio.insomnia.livechat.data.conversation.datasource.remote.ConversationRemoteDataSource
import com.quavilio.insomnia.livechat.data.conversation.mapper.ConversationDetailMapper
import com.quavilio.insomnia.livechat.data.conversation.mapper.ConversationHistoryMapper
import com.quavilio.insomnia.livechat.data.conversation.mapper.ConversationStatusMapper
import com.quavilio.insomnia.livechat.data.conversation.model.CurrentConversationDto
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.data.repository.RemoteRepositoryDelegate
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.domain.chatform.model.ConversationDetailEntity
import com.quavilio.insomnia.livechat.domain.chatform.model.ConversationHistoryEntity
import com.quavilio.insomnia.livechat.domain.chatform.resource.ConversationStatusEntity
import com.quavilio.insomnia.livechat.domain.conversation.repository.ConversationRepository
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import kotlinx.coroutines.withContext

/**
 * The class implements RemoteRepositoryDelegate by forwarding to the injected
 * remoteRepositoryDelegate, so members of that interface are called here without a qualifier.
 */
internal class ConversationRepositoryImpl(
    private val conversationRemoteDataSource: ConversationRemoteDataSource,
    private val conversationLocalDataSource: ConversationLocalDataSource,
    private val conversationStatusMapper: ConversationStatusMapper,
    private val remoteRepositoryDelegate: RemoteRepositoryDelegate,
    private val conversationDetailMapper: ConversationDetailMapper,
    private val conversationHistoryMapper: ConversationHistoryMapper,
    val previewHyperlinkService: PreviewHyperlinkService,
    private val appDispatchers: AppDispatchers,
    private val sessionConfig: LiveChatSessionConfig
) : RemoteRepositoryDelegate by remoteRepositoryDelegate, ConversationRepository {

    /**
     * Each flag guards only its own method, so a detail fetch and a status fetch can still run at
     * the same time.
     */
    private var isFetchDetail: Boolean = false
    private var isFetchHistory: Boolean = false
    private var isFetchStatus: Boolean = false

  /**
   * A caller that arrives while a detail fetch is running gets Loading, not the room's data, and
   * has to ask again later.
   */
  override suspend fun getConversationDetail(roomId: String): DomainResource<ConversationDetailEntity> {
    // Prevent repeated calls by checking if a fetch operation is already in progress.
    if (isFetchDetail) return DomainResource.Loading

    // Lock the state to indicate a fetch operation is starting.
    isFetchDetail = true
    // The finally block also clears the flag when the call throws, so a failed request does not
    // block every later detail request.
    return try {
      println("room id used get detail $roomId")
      // Attempt to fetch conversation details from the remote data source.
      dataSourceHandling(callApi = {
        conversationRemoteDataSource.getConversationDetail(roomId)
      }, mapper = conversationDetailMapper)
    } finally {
      // This block executes whether the call succeeded or failed.
      isFetchDetail = false
    }
  }

  /**
   * The customerSenderUuid argument is used only when the session has no client email.
   */
  override suspend fun getConversationHistory(customerSenderUuid: String): DomainResource<List<ConversationHistoryEntity>> {
    // Prevent repeated calls by checking if a fetch operation is already in progress.
    if (isFetchHistory) return DomainResource.Loading

    // Lock the state to indicate a fetch operation is starting.
    isFetchHistory = true
    return try {
      // Attempt to fetch conversation history.
      dataSourceHandling(callApi = {
        val email = sessionConfig.emailClient
        println("email for get conversation $email")
        if (email.isNotEmpty()) {
          conversationRemoteDataSource.getConversationHistory(email)
        } else {
          // Fallback to using the customer's UUID if the email is not available.
          conversationRemoteDataSource.getConversationHistory(customerSenderUuid)
        }
      }, mapper = conversationHistoryMapper)
    } finally {
      // Reset the state after the API call is complete.
      isFetchHistory = false
    }
  }

  /**
   * The same rule applies here: an overlapping status request returns Loading and makes no second
   * remote call.
   */
  override suspend fun getConversationStatus(roomId: String): DomainResource<ConversationStatusEntity> {
    // Prevent repeated calls by checking if a fetch operation is already in progress.
    if (isFetchStatus) return DomainResource.Loading

    // Lock the state to indicate a fetch operation is starting.
    isFetchStatus = true
    return try {
      // Attempt to fetch the conversation status.
      dataSourceHandling(callApi = {
        conversationRemoteDataSource.getConversationStatus(roomId)
      }, mapper = conversationStatusMapper)
    } finally {
      // Reset the state after the API call is complete.
      isFetchStatus = false
    }
    }

    /**
     * The current room is read only from local storage, with no remote call.
     */
    override suspend fun getCurrentConversation(): CurrentConversationDto? =
        conversationLocalDataSource.getCurrentRoomId()

    /**
     * Returns null when fetchLink gives no document. Otherwise the page URL passed in is kept as
     * url.
     */
    override suspend fun getLinkMetadata(url: String): LinkMetadata? {
        val doc = previewHyperlinkService.fetchLink(url) ?: return null
        // The document is read on the default dispatcher, so this parsing work does not run on the
        // caller's thread.
        return withContext(
            appDispatchers.default,
        ) {
            // Title sources are tried in order: og:title, then twitter:title, then the title
            // element. Example: a page with no og:title but with twitter:title "News" gets the
            // title "News".
            var title: String =
                doc.select("meta[property=og:title]").attr("content")

            if (title.isEmpty()) {
                title =
                    doc.select("meta[name=twitter:title]").attr("content")
            }

            // Fall back to the document's <title> element.
            if (title.isEmpty()) {
                title = doc.title()
            }
            // A missing description becomes an empty string, so the field in LinkMetadata is never
            // null.
            val description: String =
                previewHyperlinkService.fetchPageDescription(doc) ?: ""
            // The page URL is passed along with the document, so the service can resolve the
            // favicon against it.
            val favIcon = previewHyperlinkService.getWebFaviconUrl(doc, url)

          LinkMetadata(
          title = title,
          description = description,
          imageUrl = favIcon,
          url = url
        )
        }
    }

    override suspend fun isRoomAvailable(currentRoomId: Long): Boolean =
        conversationLocalDataSource.isRoomAvailable(currentRoomId)

    /**
     * This removes the locally stored conversation data, so a later getCurrentConversation reads
     * from the cleared store.
     */
    override suspend fun clearCurrentConversation() {
        conversationLocalDataSource.clearData()
    }
}
