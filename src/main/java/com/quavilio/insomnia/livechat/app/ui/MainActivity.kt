/*
 * Hosts the live chat screen: it creates Koin-provided view models, renders them through a themed
 * Compose content function, and turns incoming intents into opening a specific chat room. The
 * widget settings view model is seeded with the primary and text colours of the launch intent when
 * it is first resolved. Both intent handlers wait on the navigation state flow with timeouts. They
 * then look up the local room id for the intent's room uuid and ask the chat list view model to
 * open that room. A FinishApplication side effect from navigation stops LiveChatStarter and closes
 * the activity.
 */
package com.quavilio.insomnia.livechat.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quavilio.insomnia.livechat.app.starter.InsOmniaConfiguration
import com.quavilio.insomnia.livechat.app.starter.LiveChatStarter
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormViewModel
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.features.chathistory.presentation.ChatHistoryViewModel
import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatStyleViewModel
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.widgetsetting.WidgetSettingViewModel
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.route.presentation.NavigationSide
import com.quavilio.insomnia.livechat.route.presentation.NavigationState
import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

class MainActivity : ComponentActivity() {
    /**
     * The parameters lambda runs only when this view model is first resolved. Each runBlocking
     * reads one colour the starter put in the intent (see PrimaryColorLoader), so the view model
     * always receives two colours: primary first, then text.
     */
    internal val widgetSettingViewModel by viewModel<WidgetSettingViewModel>(
        parameters = {
            parametersOf(
                runBlocking { loadPrimaryColor() },
                runBlocking { loadTextColor() }
            )
        }
    )
    internal val chatStyleViewModel by viewModel<ChatStyleViewModel>()
    internal val navigationViewModel by viewModel<NavigationViewModel>()
    internal val chatFormViewModel by viewModel<ChatFormViewModel>()
    internal val chatListViewModel by viewModel<ChatListViewModel>()
    internal val chatHistoryViewModel by viewModel<ChatHistoryViewModel>()
    internal val uploadFileViewModel by viewModel<UploadFileViewModel>()

    /**
     * Holds the pending room uuid, which handleTapIntentFromClient clears after every attempt,
     * whether the room is found, missing or the wait times out.
     */
    internal val sessionConfig: LiveChatSessionConfig by inject()
    private val chatRepository: ChatRepository by inject()

    /**
     * Keeps handleNotificationIntent from starting a second open-room coroutine while one is
     * running. It is set before the launch and cleared in that coroutine's finally block.
     */
    private var isNotificationHandle = false

    /**
     * Stops the starter before finishing the activity. The only caller is the FinishApplication
     * side effect.
     */
    internal fun destroyActivity() {
        LiveChatStarter.stop()
        finish()
    }

    /**
     * Does nothing unless both the "type" and "room_uuid" extras are present. It acts only when
     * type equals "insomnia_live_chat_widget" and no earlier notification is still being handled.
     */
    private fun handleNotificationIntent(intent: Intent) {
        intent.extras?.keySet()?.forEach { key ->
            println("INTENT EXTRA in A: key=$key value=${intent.getStringExtra(key)}")
        }

        val type = intent.getStringExtra("type") ?: return
        val roomUuid = intent.getStringExtra("room_uuid") ?: return
        println("handle notification intent aar active $roomUuid || type $type")
        if (!isNotificationHandle && type == "insomnia_live_chat_widget") {
            isNotificationHandle = true
            lifecycleScope.launch {
                try {
                    // Waits only if navigation is still Initializing, for at most 3000 ms, until
                    // the state becomes Welcome. In any other state the room lookup runs
                    // immediately.
                    if (navigationViewModel.navigationState.value is NavigationState.Initializing) {
                        withTimeout(3000) {
                            navigationViewModel.navigationState.first { it is NavigationState.Welcome }
                        }
                    }
                    // A room missing from the local store maps to 0L, which is treated as "not
                    // found" and opens nothing.
                    val localRoomId = chatListViewModel.getRoomIdByUuid(roomUuid) ?: 0L
                    println("local room id $localRoomId || room uuid $roomUuid")
                    if (localRoomId != 0L) {
                        chatListViewModel.also { vm ->
                            vm.resetOpenChatJob()
                            vm.openChatRoom(localRoomId, roomUuid, true)
                        }
                    } else {
                        println("room not found in local DB, skip open room from intent")
                    }
                } catch (e: TimeoutCancellationException) {
                    println("timeout waiting for Welcome state")
                    navigationViewModel.navigateToChatRoomDetail(
                        roomId = 0,
                        roomUuid = roomUuid
                    )
                }finally {
                    isNotificationHandle = false
                }
            }
        }
    }

    /**
     * Handles the launch intent. It returns early when Koin has no global context, or when
     * "room_uuid" is null or empty.
     */
    private fun handleTapIntentFromClient(intent: Intent) {
        // gate: hanya jalan kalau Koin sudah siap
        if (GlobalContext.getOrNull() == null) {
            println("handleTapIntentFromClient: Koin not ready, skip")
            return
        }

        val roomUuid = intent.getStringExtra("room_uuid")
        if (roomUuid.isNullOrEmpty()) return

        lifecycleScope.launch {
            try {
                // Marks navigation as handling an intent for the whole coroutine. The finally
                // block resets the flag on every exit, including timeouts.
                navigationViewModel.setHandleNavigationIntent(true)

                val currentState = navigationViewModel.navigationState.value
                println("current state: $currentState")

                // Two-stage wait. First it allows up to 8000 ms to leave Initializing and Loading,
                // then up to 5000 ms more to reach Welcome. Adding the 500 ms pause, the lookup
                // can start as late as about 13.5 s after launch.
                if (currentState is NavigationState.Initializing) {
                    withTimeout(8000) {
                        navigationViewModel.navigationState.first {
                            it !is NavigationState.Initializing &&
                                    it !is NavigationState.Loading
                        }
                    }
                }

                if (navigationViewModel.navigationState.value !is NavigationState.Welcome) {
                    withTimeout(5000) {
                        navigationViewModel.navigationState.first {
                            it is NavigationState.Welcome
                        }
                    }
                }

                kotlinx.coroutines.delay(500)

                val roomId = chatListViewModel.getRoomIdByUuid(roomUuid) ?: 0L
                println("handleRoomUuidFromSession: roomId=$roomId uuid=$roomUuid")

                if (roomId != 0L) {
                    chatListViewModel.resetOpenChatJob()
                    chatListViewModel.openChatRoom(roomId, roomUuid, true)
                    // The uuid is cleared here, in the not-found branch and in the catch, so every
                    // outcome leaves it empty.
                    sessionConfig.roomUuid = ""

                    // tunggu Chat sebelum set false
                    withTimeout(5000) {
                        // If Chat does not appear within 5000 ms, the timeout lands in the catch
                        // below, which looks the room up again and calls openChatRoom a second
                        // time.
                        navigationViewModel.navigationState.first {
                            it is NavigationState.ChatRoomDetail
                        }
                    }
                } else {
                    println("room not found, skip")
                    sessionConfig.roomUuid = ""
                }

            } catch (e: TimeoutCancellationException) {
                // This catch receives a timeout from any of the three waits. It opens the room
                // whenever the store has it, without checking the navigation state.
                println("timeout, try fallback")

                // fallback ambil dari DB
                val fallbackRoomId = chatListViewModel.getRoomIdByUuid(roomUuid) ?: 0L

                if (fallbackRoomId != 0L) {
                    chatListViewModel.resetOpenChatJob()
                    chatListViewModel.openChatRoom(fallbackRoomId, roomUuid, true)
                }

                sessionConfig.roomUuid = ""
            } finally {
                navigationViewModel.setHandleNavigationIntent(false)
            }
        }
    }

    private fun setupOnBackPressed() {
        // The callback is always enabled, so the system back press always goes to
        // navigationViewModel.back() and never finishes the activity directly.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigationViewModel.back()
            }
        })
    }

    private fun setupObserver() {
        // Navigation state, back-to-main and exit events go to their collectors for the life of
        // the activity.
        NavigationObserverLauncher(this).observe(lifecycleScope)
        lifecycleScope.launch {
            // Side effects are collected only while the activity is at least STARTED.
            // processedSide() acknowledges FinishApplication after destroyActivity has run.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationViewModel.side.collect{ side ->
                    when (side) {
                        is NavigationSide.FinishApplication -> {
                            destroyActivity()
                            navigationViewModel.processedSide()
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When Koin has not been started, the activity initializes it only if both stored
        // preferences are non-empty. Otherwise it finishes, and the return keeps setContent from
        // resolving view models without a Koin context.
        if(GlobalContext.getOrNull() == null){
            val widgetId = getSharedPreferences("insomnia_local_config", Context.MODE_PRIVATE).getString("widget_id", null)
            val appPackage = getSharedPreferences("insomnia_local_config", Context.MODE_PRIVATE).getString("app_package", null)
            if (widgetId.isNullOrEmpty() || appPackage.isNullOrEmpty()) {
                finish()
                return
            }
            InsOmniaConfiguration.Builder(this).build()
        }
        setContent {
            InsOmniaLiveChatTheme {
                MainActivityContent(
                    activity = this@MainActivity,
                )
            }
        }
        setupOnBackPressed()
        setupObserver()
        // Only the launch intent goes through handleTapIntentFromClient. Later intents arrive via
        // onNewIntent and use handleNotificationIntent.
        val intent = getIntent()
        if (savedInstanceState == null) handleTapIntentFromClient(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent) // update getIntent()
        // Resetting the flag means a new intent is never ignored because an earlier notification
        // coroutine is still waiting.
        isNotificationHandle = false
        handleNotificationIntent(intent)
        println("on new intent called")
    }
}
