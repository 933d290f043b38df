/*
 * Drives a live-chat screen. It uses the conversation status and a room-active flag held here to
 * decide whether to connect the WebSocket and open a room. A successful open stores the active
 * room id and uuid, which sending messages depends on. Results reach the UI through flows:
 * one-shot shared flows for status, answer selection and room end, StateFlows for the open-room
 * state and the continue-conversation flag, and a replayed string stream naming the latest socket
 * event. The expected order is updateRoomActiveStatusFromApi, then
 * getConversationStatus (which may call connectWebSocket and openChatRoom), then sendChat;
 * destroy, endChatRoom and unsubscribe tear that state down.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDao
import com.quavilio.insomnia.livechat.datastore.network.configuration.BaseRemoteDataSource
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chat.usecase.ConnectWebSocketUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.CreateNewRoomUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.GetValidCurrentChatRoomIdUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.OpenChatRoomUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.ReceiveMessageUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.SelectDivisionTreeAnswerUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.SendMessageUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.SyncConversationDetailUseCase
import com.quavilio.insomnia.livechat.domain.conversation.repository.ConversationRepository
import com.quavilio.insomnia.livechat.domain.conversation.usecase.EndChatRoomUseCase
import com.quavilio.insomnia.livechat.domain.conversation.usecase.GetConversationStatusUseCase
import com.quavilio.insomnia.livechat.domain.time.usecase.GetHourMinuteTimeMillisUseCase
import com.quavilio.insomnia.livechat.domain.uploadfile.repository.FileRepository
import com.quavilio.insomnia.livechat.domain.uploadfile.usecase.GenerateFileUrlUseCase
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.conversation.ConversationStatusEventState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.divisiontree.OpenChatRoomEventState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.divisiontree.SelectAnswerEventState
import com.quavilio.insomnia.livechat.features.notification.service.TokenService
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import unnamed.FirebaseMessagingProvider
import unnamed.TokenCallback
import unnamed.TokenRemoteDataSource
import unnamed.rootScope

/**
 * The context is held for the whole life of the ViewModel and is used here only to build the
 * Firebase messaging provider in initFcmToken.
 */
class ChatListViewModel(
    internal val receiveMessageUseCase: ReceiveMessageUseCase,
    internal val getHourMinuteTimeMillisUseCase: GetHourMinuteTimeMillisUseCase,
    private val getConversationStatusUseCase: GetConversationStatusUseCase,
    private val selectDivisionTreeAnswerUseCase: SelectDivisionTreeAnswerUseCase,
    internal val chatRepository: ChatRepository,
    internal val fileRepository: FileRepository,
    private val endChatRoomUseCase: EndChatRoomUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    private val openChatRoomUseCase: OpenChatRoomUseCase,
    internal val createNewRoomUseCase: CreateNewRoomUseCase,
    private val conversationRepository: ConversationRepository,
    internal val generateFileUrlUseCase: GenerateFileUrlUseCase,
    private val connectWebSocketUseCase: ConnectWebSocketUseCase,
    internal val syncConversationDetailUseCase: SyncConversationDetailUseCase,
    internal val getValidCurrentChatRoomIdUseCase: GetValidCurrentChatRoomIdUseCase,
    private val roomDao: RoomDao,
    private val context: Context
) : ViewModel() {
    internal val _isOpenChatList: MutableStateFlow<Boolean> =
        MutableStateFlow(
            false,
        )

    /**
     * These shared flows have no replay and no buffer, so emit waits until every current collector
     * takes the value, and a value emitted while nobody collects is dropped.
     */
    internal val _conversationStatusEventState: MutableSharedFlow<ConversationStatusEventState> = MutableSharedFlow()
    internal val _selectAnswerEventState: MutableSharedFlow<SelectAnswerEventState> = MutableSharedFlow()
    /**
     * Replay 1 lets a late collector still see the last result, and the one extra slot lets an
     * emit proceed while a slow collector is one value behind. The values name socket events
     * ("Subscribed", "UnSubscribed", "Failed" or an error message) rather than message content.
     */
    internal val _result =
        MutableSharedFlow<String>(
            replay = 1,
            extraBufferCapacity = 1,
        )
    internal val _chatRoomTitle = MutableSharedFlow<String>()
    /**
     * As a StateFlow, it ignores an emit equal to the current value, so setting true twice
     * notifies collectors only once.
     */
    internal val _isContinueConversation = MutableStateFlow(false)
    /**
     * A value of 0 together with an empty uuid means no active room, and sendChat refuses to send
     * unless both are set. openChatRoom fills them on success, and getConversationStatus clears
     * them when the conversation may not continue.
     */
    var activeRoomId: Long = 0
    var activeRoomUuid: String = ""
    /**
     * While this job is active, connectWebSocket returns early, so only one socket collection runs
     * at a time. unsubscribe cancels it and sets it to null.
     */
    private var webSocketJob: Job? = null

    private var divisionTreeJob: Job? = null

    private var roomWithChatsJob: Job? = null
    /**
     * Together with the Loading state of _openChatRoomEventState, this job keeps openChatRoom from
     * starting a second request while one is running.
     */
    private var openChatJob: Job? = null
    /**
     * Starts at Idle. Its Loading value also serves as an in-progress marker that
     * getConversationStatus and openChatRoom read before they open a room.
     */
    internal val _openChatRoomEventState: MutableStateFlow<OpenChatRoomEventState> =
        MutableStateFlow(
            OpenChatRoomEventState.Idle,
        )
    // Cache untuk metadata link per URL
    private val _linkCache = mutableMapOf<String, LinkMetadata>()

    internal val _roomWithChats = MutableStateFlow<List<ChatBubbleUiState>>(emptyList())

    // Room Active Status dari local (untuk check sebelum API call)
    internal var _isRoomActiveFromLocal: Boolean = false
    
    internal var isInChatRoom: Boolean = false
    
    // SharedFlow untuk memberitahu UI bahwa chat room ended (untuk refresh)
    private val _onChatRoomEnded = MutableSharedFlow<Unit>()
    /**
     * Emitted only after endChatRoom has ended the room and unsubscribed. With no replay, only
     * collectors that are active at that moment receive it.
     */
    val onChatRoomEnded: SharedFlow<Unit>
        get() = _onChatRoomEnded

    /**
     * A failure in connect or in collecting is caught and printed, which ends the job, so isActive
     * turns false and the next call can reconnect. Socket events go to ConnectWebSocketCollector,
     * which hands received messages, with replyMessageUuid, to the receive-message use case.
     */
    @SuppressLint("LogNotTimber")
    fun connectWebSocket(replyMessageUuid: String? = null) {
        if (webSocketJob?.isActive == true) {
            println("WebSocket already connected, skip")
            return
        }
        webSocketJob =
            viewModelScope.launch {
                try {
                    connectWebSocketUseCase
                        .connect()
                        .collect(ConnectWebSocketCollector(this@ChatListViewModel, replyMessageUuid))
                } catch (e: Exception) {
                    println("Exception in WebSocket collect: ${e.message}")
                    e.printStackTrace()
                }
            }
    }

    /**
     * The answer-selection states go to AutoSelectDivisionTreeCollector. Every call launches a new
     * collection, so two quick taps produce two requests.
     */
    fun autoSelectDivisionTree(
        answerId: String,
        message: String,
    ) {
        viewModelScope.launch {
            selectDivisionTreeAnswerUseCase.invoke(answerId, message).collect(AutoSelectDivisionTreeCollector(this@ChatListViewModel))
        }
    }

    /**
     * Cancels the division-tree and open-room jobs immediately. The cache, list and flow resets
     * run in a coroutine, so they may land after this call returns. The WebSocket job and
     * activeRoomId/activeRoomUuid are left as they are.
     */
    fun destroy() {
        println("destroy executed || active room $activeRoomUuid || $activeRoomId")
        isInChatRoom = false
        divisionTreeJob?.cancel()
        divisionTreeJob = null
        openChatJob?.cancel()
        openChatJob =null
        viewModelScope.launch {
            _linkCache.clear()
            // Assigned directly because StateFlow.value needs no suspension, unlike emit on the
            // shared and state flows that follow.
            _roomWithChats.value = emptyList()
            _openChatRoomEventState.emit(OpenChatRoomEventState.Idle)
            _isOpenChatList.emit(false)
            _selectAnswerEventState.emit(SelectAnswerEventState.Idle)
        }
    }

    /**
     * Each step waits for the one before it inside a single coroutine: end the room, clear the
     * continue flag, unsubscribe, then tell the UI. The refresh event therefore always follows the
     * end call.
     */
    fun endChatRoom(roomId: Long) {
        viewModelScope.launch {
            endChatRoomUseCase.invoke(roomId)
            _isContinueConversation.emit(false)
            println("setter continue conversation6 false")
            unsubscribe()

            // Emit event untuk memberitahu UI bahwa chat room ended (untuk refresh)
            _onChatRoomEnded.emit(Unit)
        }
    }

    val chatRoomTitle: SharedFlow<String>
        get() = _chatRoomTitle

    /**
     * The use case is always called with true as its second argument. Its states go to
     * ConversationStatusCollector: a chat that continues stores the active room, connects the
     * socket and emits ContinueChat; a new chat emits NewChat or InputCustomer.
     */
    @SuppressLint("LogNotTimber")
    fun getConversationStatus(useContactForm: Boolean, replyMessageUuid: String?) {
        viewModelScope.launch {
            getConversationStatusUseCase.invoke(useContactForm,true).collect(ConversationStatusCollector(this@ChatListViewModel, useContactForm, replyMessageUuid))
        }
    }

    val conversationStatusEventState: SharedFlow<ConversationStatusEventState>
        get() = _conversationStatusEventState

    val openChatRoomEventState: StateFlow<OpenChatRoomEventState>
        get() = _openChatRoomEventState

    /**
     * A room id of 0 returns an empty paging flow without querying the repository. Each call
     * builds a new mapped flow from the repository's cached chats.
     */
    @SuppressLint("LogNotTimber")
    fun getPagedChats(roomId: Long): Flow<PagingData<ChatBubbleUiState>> {
        println("getPagedChats called")
        if (roomId == 0L) {
            return flowOf(PagingData.empty())
        }
        val pagedChatResult =
            chatRepository.getPagedCachedChatsAsFlow(roomId)
        
        val mappedPagingData = PagedChatsFlow(pagedChatResult, this)
        
        // cachedIn keeps the loaded pages in viewModelScope, so collecting again (for example
        // after the UI is recreated) reuses them instead of reloading.
        return mappedPagingData
            .cachedIn(viewModelScope)
    }

    val result: SharedFlow<String>
        get() = _result

    /**
     * Returns null when the DAO finds no room with this uuid.
     */
    suspend fun getRoomIdByUuid(roomUuid: String): Long? {
        return roomDao.getRoomByUuid(roomUuid)?.id
    }

    /**
     * Makes sure an FCM token request has been started, then launches a collector that maps the
     * room's stored chats to bubbles and writes each list to _roomWithChats. A list equal to the
     * previous one is dropped, because distinctUntilChanged and StateFlow both drop equal values.
     */
    @SuppressLint("LogNotTimber")
    fun getRoomWithChats(roomId: Long) {
        println("getRoomWithChats called")
        // Initialize FCM token lazy
        initFcmToken(context)
        roomWithChatsJob?.cancel()
        roomWithChatsJob = viewModelScope.launch {
            // The room's stored chats become bubbles through the map and its collector
            ChatListViewModelGetRoomWithChatsMap(chatRepository.getCachedChatsAsFlow(roomId), this@ChatListViewModel)
                .distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .collect(ChatListViewModelGetRoomWithChatsCollector(this@ChatListViewModel))
        }
    }

    val selectAnswerEventState: SharedFlow<SelectAnswerEventState>
        get() = _selectAnswerEventState

    /**
     * Inisialisasi token FCM device.
     * Hanya dijalankan jika token belum di-set.
     */
    fun initFcmToken(context: Context) {
        // The configuration is a single object in Koin's root scope, so a token written here is
        // visible to every holder of that config. The whole request is skipped once tokenDevice is
        // no longer empty.
        val sdkConfig = GlobalContext.rootScope.get<LiveChatSessionConfig>()
        if (sdkConfig.tokenDevice == "") {
            // TokenService and BaseRemoteDataSource are looked up from the global Koin context on
            // every call made while the token is still empty.
            val firebaseProvider = FirebaseMessagingProvider(context, TokenRemoteDataSource(GlobalContext.get().get<TokenService>(), GlobalContext.get().get<BaseRemoteDataSource>()))
            val tokenCallback =
                object : TokenCallback {
                    override fun onTokenReady(token: String) {
                        sdkConfig.tokenDevice = token
                    }

                    override fun onTokenFailed(exception: Exception) {
                        // Token tetap kosong, sehingga pemanggilan berikutnya mencoba lagi
                    }
                }
            // The token arrives asynchronously, so this method returns before tokenDevice is set.
            // On failure the token stays empty, and the next call to openChatRoom or
            // getRoomWithChats requests it again.
            try {
                firebaseProvider.getFirebaseMessaging().token
                    .addOnSuccessListener { fcmToken ->
                        tokenCallback.onTokenReady(fcmToken)
                    }.addOnFailureListener { exception ->
                        println("InsOmnia FCM Token failure: ${exception.message}")
                        tokenCallback.onTokenFailed(exception)
                    }
            } catch (e: Exception) {
                println("InsOmnia FCM Token exception: ${e.message}")
                tokenCallback.onTokenFailed(e)
            }
        }
    }

    val isContinueConversation: StateFlow<Boolean>
        get() = _isContinueConversation

    /**
     * Two guards return without any event: a Loading open state and a running openChatJob. The
     * Loading check stops a second open while a request is in flight, and the job check covers the
     * gap before the first Loading state is emitted. The use case's states go to
     * ChatListViewModelOpenChatRoom.
     */
    @SuppressLint("LogNotTimber")
    fun openChatRoom(
        currentRoomId: Long = 0,
        currentRoomUuid: String? = null,
        fromIntentClient: Boolean
    ) {
        println("open chat room || room id $currentRoomId || room uuid $currentRoomUuid || from intent $fromIntentClient")
        if (openChatRoomEventState.value is OpenChatRoomEventState.Loading) {
            println("returning in a")
            return
        }
        if (openChatJob?.isActive == true) {
            println("returning in b")
            return
        }
        // Initialize FCM token lazy saat user masuk room chat
        initFcmToken(context)

        openChatJob =
            viewModelScope.launch {
                // The continue flag is read once, when the job starts. Later changes to it do not
                // affect this request.
                openChatRoomUseCase(currentRoomId, currentRoomUuid,_isContinueConversation.value).collect(ChatListViewModelOpenChatRoom(this@ChatListViewModel, fromIntentClient))
            }
    }

    /**
     * Cancelling the job lets the job guard in openChatRoom pass again. The open state is not
     * reset, so a lingering Loading still blocks the next open.
     */
    fun resetOpenChatJob() {
        openChatJob?.cancel()
        openChatJob = null
        println("DEBUG: openChatJob reset for notification")
    }

    /**
     * A cache hit returns without touching the repository. Only non-null results are stored, so a
     * URL that returned null is fetched again on the next call. destroy empties the cache.
     */
    suspend fun previewWebLink(url: String): LinkMetadata? {
        // Cek cache terlebih dahulu
        _linkCache[url]?.let {
            return it
        }

        val result =
            conversationRepository.getLinkMetadata(url)
        return result?.also {
            _linkCache[url] = it
        }
    }

    /**
     * Like autoSelectDivisionTree, but its states go to SelectDivisionTreeCollector. Both emit into
     * the same event flow, so a collector cannot tell which one started a given event.
     */
    fun selectDivisionTree(
        answerId: String,
        message: String,
    ) {
        viewModelScope.launch {
            selectDivisionTreeAnswerUseCase.invoke(answerId, message).collect(SelectDivisionTreeCollector(this@ChatListViewModel))
        }
    }

    /**
     * Sends only when both activeRoomId and activeRoomUuid are set; otherwise it logs and returns,
     * with no event for the UI. replyMessageUuid is passed through to the use case unchanged, and
     * its states go to SendChatCollector.
     */
    fun sendChat(message: String,replyMessageUuid:String?) {
        println("DEBUG: will send message. activeRoomId: $activeRoomId, activeRoomUuid: $activeRoomUuid")
        if (activeRoomId != 0L && activeRoomUuid.isNotEmpty()) {
            viewModelScope.launch {
                sendMessageUseCase.invoke(activeRoomId, activeRoomUuid, message,replyMessageUuid).collect(SendChatCollector(this@ChatListViewModel))
            }
        } else {
            println("DEBUG: room not ready, skip send")
        }
    }

    /**
     * A suggestion the customer tapped in the welcome bubble goes out as a chat message to the
     * active room.
     */
    fun sendSuggestedTitleClickToSocket(title: String) {
        sendChat(title, null)
    }

    /**
     * Goes through a coroutine, so the value may be applied after this call returns. An emit equal
     * to the current value changes nothing.
     */
    fun setIsContinue(value: Boolean) {
        viewModelScope.launch {
            _isContinueConversation.emit(value)
        }
    }

    /**
     * unconnect runs in a launched coroutine, while the job is cancelled and cleared right away.
     * Clearing the job lets the next connectWebSocket start a fresh collection.
     */
    fun unsubscribe() {
        println("unsubscribed execute")
        viewModelScope.launch {
            connectWebSocketUseCase.unconnect()
        }
        webSocketJob?.cancel()
        webSocketJob = null
    }

    /**
     * Update Room Active Status dari API response
     */
    fun updateRoomActiveStatusFromApi(isActive: Boolean) {
        // Runs in a coroutine, so a getConversationStatus call made immediately afterwards may
        // still read the previous flag.
        viewModelScope.launch {
            // Ambil roomId dari local
            val roomId = getValidCurrentChatRoomIdUseCase.invoke(activeRoomId)
            
            if (roomId != null) {
                // The flag changes only when a current room id exists. Otherwise it keeps its old
                // value, which is false before any update.
                _isRoomActiveFromLocal = isActive
            } else {
                println("Room ID not found for status update")
            }

            println("updateRoomActiveStatusFromApi: local=$_isRoomActiveFromLocal, api=$isActive")
        }
    }
}
