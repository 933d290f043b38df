/*
 * Drives a live-chat screen. It uses the conversation status and a room-active flag held here to
 * decide whether to connect the WebSocket and open a room. A successful open stores the active
 * room id and uuid, which sending messages depends on. Results reach the UI through flows:
 * one-shot shared flows for status, answer selection and room end, StateFlows for the open-room
 * state and the continue-conversation flag, and a replayed string stream carrying the class name
 * of the latest message result. The expected order is updateRoomActiveStatusFromApi, then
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
    private val receiveMessageUseCase: ReceiveMessageUseCase,
    private val getHourMinuteTimeMillisUseCase: GetHourMinuteTimeMillisUseCase,
    private val getConversationStatusUseCase: GetConversationStatusUseCase,
    private val selectDivisionTreeAnswerUseCase: SelectDivisionTreeAnswerUseCase,
    private val chatRepository: ChatRepository,
    private val fileRepository: FileRepository,
    private val endChatRoomUseCase: EndChatRoomUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    private val openChatRoomUseCase: OpenChatRoomUseCase,
    private val createNewRoomUseCase: CreateNewRoomUseCase,
    private val conversationRepository: ConversationRepository,
    private val generateFileUrlUseCase: GenerateFileUrlUseCase,
    private val connectWebSocketUseCase: ConnectWebSocketUseCase,
    private val syncConversationDetailUseCase: SyncConversationDetailUseCase,
    private val getValidCurrentChatRoomIdUseCase: GetValidCurrentChatRoomIdUseCase,
    private val roomDao: RoomDao,
    private val context: Context
) : ViewModel() {
    private val _isOpenChatList: MutableStateFlow<Boolean> =
        MutableStateFlow(
            false,
        )

    /**
     * These shared flows have no replay and no buffer, so emit waits until every current collector
     * takes the value, and a value emitted while nobody collects is dropped.
     */
    private val _conversationStatusEventState: MutableSharedFlow<ConversationStatusEventState> = MutableSharedFlow()
    private val _selectAnswerEventState: MutableSharedFlow<SelectAnswerEventState> = MutableSharedFlow()
    /**
     * Replay 1 lets a late collector still see the last result, and the one extra slot lets an
     * emit proceed while a slow collector is one value behind. The values are class names rather
     * than message content, so collectors learn only that a result of some kind arrived.
     */
    private val _result =
        MutableSharedFlow<String>(
            replay = 1,
            extraBufferCapacity = 1,
        )
    private val _chatRoomTitle = MutableSharedFlow<String>()
    /**
     * As a StateFlow, it ignores an emit equal to the current value, so setting true twice
     * notifies collectors only once.
     */
    private val _isContinueConversation = MutableStateFlow(false)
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
    /**
     * Together with the Loading state of _openChatRoomEventState, this job keeps openChatRoom from
     * starting a second request while one is running.
     */
    private var openChatJob: Job? = null
    /**
     * Starts at Idle. Its Loading value also serves as an in-progress marker that
     * getConversationStatus and openChatRoom read before they open a room.
     */
    private val _openChatRoomEventState: MutableStateFlow<OpenChatRoomEventState> =
        MutableStateFlow(
            OpenChatRoomEventState.Idle,
        )
    // Cache untuk metadata link per URL
    private val _linkCache = mutableMapOf<String, LinkMetadata>()

    private val _roomWithChats = MutableStateFlow<List<ChatBubbleUiState>>(emptyList())

    // Room Active Status dari local (untuk check sebelum API call)
    private var _isRoomActiveFromLocal: Boolean = false
    
    private var isInChatRoom: Boolean = false
    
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
     * turns false and the next call can reconnect. replyMessageUuid is accepted but not passed to
     * the use case.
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
                        .collect { event ->
                            when (event) {
                                is ConnectWebSocketUseCase.WebSocketEvent.Message -> {
                                    val message = event.message
                                    if (message.activeState?.showActiveStateTab == true) {
                                        // return@collect leaves only the handling of this event.
                                        // Collection continues with the next socket event, and
                                        // this one emits only the class name of Empty.
                                        _result.emit(RequestState.Empty.javaClass.name)
                                        return@collect
                                    }
                                    // Staff and system messages are always forwarded. Any other
                                    // sender is forwarded only when its uuid is non-empty; for
                                    // example, a message with a null uuid emits nothing.
                                    if (message.sender.role == "ADMIN" || message.sender.role == "AGENT" || message.sender.role == "SYSTEM") {
                                        _result.emit(RequestState.Success(message).javaClass.name)
                                    } else if (!message.uuid.isNullOrEmpty()) {
                                        _result.emit(RequestState.Success(message).javaClass.name)
                                    }
                                }
                                is ConnectWebSocketUseCase.WebSocketEvent.Closed -> {
                                    println("WebSocket closed: code=${event.code}, reason=${event.reason}")
                                }
                            }
                        }
                } catch (e: Exception) {
                    println("Exception in WebSocket collect: ${e.message}")
                    e.printStackTrace()
                }
            }
    }

    /**
     * Maps the answer-selection states to SelectAnswerEventState and ignores Empty. Every call
     * launches a new collection, so two quick taps produce two requests.
     */
    fun autoSelectDivisionTree(
        answerId: String,
        message: String,
    ) {
        viewModelScope.launch {
            selectDivisionTreeAnswerUseCase.invoke(answerId, message).collect { state ->
                when (state) {
                    is RequestState.Empty -> {
                    }

                    is RequestState.Error -> {
                        _selectAnswerEventState.emit(SelectAnswerEventState.Error(state.message))
                    }

                    is RequestState.Loading -> {
                        _selectAnswerEventState.emit(SelectAnswerEventState.Loading)
                    }

                    is RequestState.Success -> {
                        // The flag defaults to true when the room or its flag is null. It is
                        // emitted before the Success event, so a collector handling that event
                        // already sees the updated flag.
                        val shouldContinueConversation = state.data.room?.continueConversation ?: true
                        _isContinueConversation.emit(shouldContinueConversation)
                        _selectAnswerEventState.emit(
                            SelectAnswerEventState.Success(
                                data = state.data,
                                continueConversation = shouldContinueConversation,
                            ),
                        )
                    }
                }
            }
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
     * The use case is always called with true as its second argument. On Success there are three
     * paths: the local room is not active, so only the event and flag are emitted; an open is
     * already Loading, so it is not reopened; otherwise the socket and room open follow the
     * continue flag. For example, with the local flag true, a continue flag of null and a uuid of
     * "abc", the socket connects and openChatRoom is launched.
     */
    @SuppressLint("LogNotTimber")
    fun getConversationStatus(useContactForm: Boolean, replyMessageUuid: String?) {
        viewModelScope.launch {
            getConversationStatusUseCase.invoke(useContactForm,true).collect { state ->
                when (state) {
                    is RequestState.Empty -> {
                    }

                    is RequestState.Error -> {
                        _conversationStatusEventState.emit(ConversationStatusEventState.Error(state.message))
                    }

                    is RequestState.Loading -> {
                        _conversationStatusEventState.emit(ConversationStatusEventState.Loading)
                    }

                    is RequestState.Success -> {
                        println("conversation status result ${state.data}")
                        // A null room or a null flag counts as allowed to continue, just as in
                        // selectDivisionTree.
                        val shouldContinueConversation = state.data.room?.continueConversation ?: true
                        println("set continue conversation from ${state.data.room} phase1")
                        println("setter continuconversation1 $shouldContinueConversation")
                        
                        // Gunakan status room dari local untuk check
                        val isRoomActiveFromLocal = _isRoomActiveFromLocal
                        
                        // Logic: Jika local active = false, skip WebSocket & Open Room
                        if (!isRoomActiveFromLocal) {
                            // Room tidak active, emit event untuk membuka chat dengan contact form jika diijinkan
                            println("Room not active from local, skipping WebSocket & Open Room")
                            println("ChatList/UI: emit ConversationStatusEventState.Success(contactForm=$useContactForm)")
                            // focusContactForm echoes the caller's useContactForm, so the UI
                            // decides whether to show the contact form without any socket or room
                            // work happening.
                            _conversationStatusEventState.emit(
                                ConversationStatusEventState.Success(
                                    data = state.data,
                                    focusContactForm = useContactForm,
                                )
                            )
                            // Tetap set continue conversation untuk UI
                            _isContinueConversation.emit(shouldContinueConversation)
                            return@collect
                        }

                        // Skip jika already processing openChatRoom
                        if (_openChatRoomEventState.value is OpenChatRoomEventState.Loading) {
                            // Sudah processing, jangan panggil lagi
                            _isContinueConversation.emit(shouldContinueConversation)
                            // Tetap emit event untuk navigation
                            println("ChatList/UI: emit ConversationStatusEventState.Success(contactForm=$useContactForm) [skip-reopen]")
                            // The navigation event is still emitted, so the UI moves on while the
                            // earlier open finishes and reports through openChatRoomEventState.
                            _conversationStatusEventState.emit(
                                ConversationStatusEventState.Success(
                                    data = state.data,
                                    focusContactForm = useContactForm,
                                )
                            )
                            return@collect
                        }

                        // Only connect WebSocket and call openRoom when local status is true
                        if (shouldContinueConversation) {
                            // Connect WebSocket
                            connectWebSocket(replyMessageUuid)
                            
                            // Only call openRoom when roomUuid is not empty and local status is true
                            val roomUuid = state.data.uuid
                            // The roomId from the status response becomes currentRoomId.
                            // fromIntentClient receives the continue flag, which is always true
                            // inside this branch.
                            if (roomUuid.isNotEmpty() && _isRoomActiveFromLocal) {
                                // openChatRoom only launches a coroutine and returns, so this try
                                // catches only exceptions thrown while starting it. Use-case
                                // failures arrive later as Error states inside openChatRoom.
                                try {
                                    println("Calling openChatRoom with roomId: ${state.data.roomId}, roomUuid: $roomUuid")
                                    
                                    val intentId = state.data.roomId
                                    openChatRoom(
                                        currentRoomId = intentId,
                                        currentRoomUuid = roomUuid,
                                        fromIntentClient = shouldContinueConversation
                                    )
                                    
                                    println("openChatRoom called successfully")
                                    
                                    // Update Room Active Status
                                    _isRoomActiveFromLocal = true
                                } catch (e: Exception) {
                                    println("openChatRoom exception: ${e.message}")
                                    e.printStackTrace()
                                    
                                    // Emit error event untuk ditangani oleh UI
                                    _openChatRoomEventState.emit(OpenChatRoomEventState.Error("Failed to open chat: ${e.message}"))
                                    
                                    // Skip emitting event ketika error terjadi
                                    return@collect
                                }
                            } else {
                                println("Skipping openChatRoom: roomUuid empty=${roomUuid.isEmpty()}, roomActive=$_isRoomActiveFromLocal")
                                if (roomUuid.isEmpty()) {
                                    println("Empty roomUuid")
                                }
                            }
                        } else {
                            // If not allowed to continue conversation, ensure no active room context
                            activeRoomId = 0
                            // With both cleared, sendChat skips sending until a later openChatRoom
                            // succeeds and fills them again.
                            activeRoomUuid = ""
                        }

                        // Update _isContinueConversation to allow UI to navigate
                        _isContinueConversation.emit(shouldContinueConversation)
                        
                        // Emit event untuk navigation ke room list atau chat room
                        println("ChatList/UI: emit ConversationStatusEventState.Success(contactForm=$useContactForm)")
                        // Emitted last, after the socket and room work has started and the
                        // continue flag is set, so navigation sees the final flag.
                        _conversationStatusEventState.emit(
                            ConversationStatusEventState.Success(
                                data = state.data,
                                focusContactForm = useContactForm,
                            )
                        )
                    }
                }
            }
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
        
        val mappedPagingData = pagedChatResult
            .map { pagingData ->
                pagingData.map { chat ->
                    val linkMeta = chat.linkData?.url?.let { _linkCache[it] }
                    
                    // Link metadata comes only from _linkCache at the moment of mapping. A link
                    // shows metadata only if previewWebLink has already fetched that exact URL.
                    ChatBubbleUiState(
                        id = chat.id,
                        uuid = chat.uuid,
                        createdAt = chat.createdAt,
                        chatMessage = chat.chatMessage,
                        senderName = chat.senderName,
                        senderInitials = chat.senderInitial,
                        type = chat.type,
                        fileMetadata = chat.fileMetadata,
                        sender = when (chat.sender) {
                            // USER, SYSTEM and EVENT keep their value, and every other sender
                            // value becomes ADMIN.
                            ChatSender.USER -> ChatSender.USER
                            ChatSender.SYSTEM -> ChatSender.SYSTEM
                            ChatSender.EVENT -> ChatSender.EVENT
                            else -> ChatSender.ADMIN
                        },
                        updateAvailable = chat.updateAvailable,
                        linkMeta = linkMeta,
                        replyMessage = if (chat.replyMessage != null) {
                            // The reply is converted one level deep: it carries no link metadata
                            // and no reply of its own.
                            ChatBubbleUiState(
                                id = chat.replyMessage.id,
                                uuid = chat.replyMessage.uuid,
                                createdAt = chat.replyMessage.createdAt,
                                chatMessage = chat.replyMessage.chatMessage,
                                senderName = chat.replyMessage.senderName,
                                senderInitials = chat.replyMessage.senderInitial,
                                type = chat.replyMessage.type,
                                fileMetadata = chat.replyMessage.fileMetadata,
                                sender = when (chat.replyMessage.sender) {
                                    ChatSender.USER -> ChatSender.USER
                                    ChatSender.SYSTEM -> ChatSender.SYSTEM
                                    ChatSender.EVENT -> ChatSender.EVENT
                                    else -> ChatSender.ADMIN
                                },
                                updateAvailable = chat.replyMessage.updateAvailable,
                            )
                        } else {
                            null
                        },
                    )
                }
            }
        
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
     * Makes sure an FCM token request has been started, then launches a collector that copies each
     * bubble with linkMeta taken from its own linkMetadata and writes the list back. The
     * write-back triggers another pass only when the list differs, because distinctUntilChanged
     * and StateFlow both drop equal values.
     */
    @SuppressLint("LogNotTimber")
    fun getRoomWithChats(roomId: Long) {
        println("getRoomWithChats called")
        // Initialize FCM token lazy
        initFcmToken(context)
        viewModelScope.launch {
            _roomWithChats
                .map { list ->
                    list.mapNotNull { room ->
                        // Jika ada link, cek apakah metadata sudah tersedia di cache
                        room.copy(
                            linkMeta = room.linkMetadata,
                        )
                    }
                }.distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .collectLatest { updatedList ->
                    _roomWithChats.value = updatedList
                }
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
     * gap before the first Loading state is emitted.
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
                openChatRoomUseCase(currentRoomId, currentRoomUuid,_isContinueConversation.value).collect { state ->

                    when (state) {
                        is RequestState.Loading -> {
                            _openChatRoomEventState.emit(OpenChatRoomEventState.Loading)
                        }

                        is RequestState.Error -> {
                            _openChatRoomEventState.emit(OpenChatRoomEventState.Error(state.message))
                        }

                        is RequestState.Success -> {
                            // The pending room is cleared before the ids are stored, on every
                            // Success, including an offline one.
                            openChatRoomUseCase.clearPendingRoom()
                            activeRoomId = state.data.roomId ?: 0
                            activeRoomUuid = state.data.uuid ?: ""

                            // Only an explicit true counts here, so a null room or a null flag
                            // gives false, unlike the true default used in getConversationStatus.
                            _isContinueConversation.emit(state.data.room?.continueConversation==true)
                            // An offline room is reported as an Error with the message "offline",
                            // yet the room ids above are already stored, so sendChat can still use
                            // them.
                            if (state.data.isOffline==true){
                                _openChatRoomEventState.emit(OpenChatRoomEventState.Error("offline"))
                            }else{
                                _openChatRoomEventState.emit(OpenChatRoomEventState.Success(
                                    isContinueConversation =  state.data.room?.continueConversation==true,
                                    roomId = state.data.roomId ?: 0,
                                    fromIntentClient = fromIntentClient,
                                ))
                            }
                        }

                        is RequestState.Empty -> TODO()
                    }
                }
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
     * Behaves the same as autoSelectDivisionTree, apart from the logging. Both emit into the same
     * event flow, so a collector cannot tell which one started a given event.
     */
    fun selectDivisionTree(
        answerId: String,
        message: String,
    ) {
        viewModelScope.launch {
            selectDivisionTreeAnswerUseCase.invoke(answerId, message).collect { state ->
                when (state) {
                    is RequestState.Empty -> {
                    }

                    is RequestState.Error -> {
                        _selectAnswerEventState.emit(SelectAnswerEventState.Error(state.message))
                    }

                    is RequestState.Loading -> {
                        _selectAnswerEventState.emit(SelectAnswerEventState.Loading)
                    }

                    is RequestState.Success -> {
                        val shouldContinueConversation = state.data.room?.continueConversation ?: true
                        println("set continue conversation from is divisionTree ${state.data.answerData}")
                        println("setter continuconversation2 $shouldContinueConversation")
                        _isContinueConversation.emit(shouldContinueConversation)

                        _selectAnswerEventState.emit(
                            SelectAnswerEventState.Success(
                                data = state.data,
                                continueConversation = shouldContinueConversation,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends only when both activeRoomId and activeRoomUuid are set; otherwise it logs and returns,
     * with no event for the UI. Errors are only printed, and replyMessageUuid is passed through to
     * the use case unchanged.
     */
    fun sendChat(message: String,replyMessageUuid:String?) {
        println("DEBUG: will send message. activeRoomId: $activeRoomId, activeRoomUuid: $activeRoomUuid")
        if (activeRoomId != 0L && activeRoomUuid.isNotEmpty()) {
            viewModelScope.launch {
                sendMessageUseCase.invoke(activeRoomId, activeRoomUuid, message,replyMessageUuid).collect { state ->
                    when (state) {
                        is RequestState.Empty -> {
                            println("DEBUG: SendChatUseCase returned Empty state")
                        }

                        is RequestState.Error -> {
                            println("DEBUG: SendChatUseCase error: ${state.message}")
                        }

                        is RequestState.Loading -> {
                        }

                        is RequestState.Success -> {
                            println("DEBUG: SendChatUseCase created temp message: ${state.data}")
                            // Emits just the class name of the temporary message into _result, so
                            // observers know a message was created but not which one.
                            _result.emit(state.data.javaClass.name)
                        }
                    }
                }
            }
        } else {
            println("DEBUG: room not ready, skip send")
        }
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
            val roomId = getValidCurrentChatRoomIdUseCase.invoke()
            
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
