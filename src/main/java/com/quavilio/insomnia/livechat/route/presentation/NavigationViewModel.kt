/*
 * Holds the current screen as a StateFlow that starts at Initializing, plus two one-shot event
 * streams for going back to main and for exiting. Every change is emitted from a coroutine in
 * viewModelScope, so the new value shows up after the call returns, not during it. back() moves
 * from a detail or input screen to Welcome, and from Welcome or Initializing to Exit.
 */
package com.quavilio.insomnia.livechat.route.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class NavigationViewModel: ViewModel() {
    private val _navigationState = MutableStateFlow<NavigationState>(NavigationState.Initializing)
    val navigationState: StateFlow<NavigationState>
        get() = _navigationState

    /**
     * No replay and no buffer: emit waits until current collectors take the event, and an event
     * sent with no collector is dropped.
     */
    private val _onBackToMain = MutableSharedFlow<Unit>()
    val onBackToMain: SharedFlow<Unit>
        get() = _onBackToMain

    private val _onExit = MutableSharedFlow<Unit>()
    val onExit: SharedFlow<Unit>
        get() = _onExit

    /**
     * A one-shot side effect for the activity, held until the activity reports it processed.
     */
    private val _side = MutableStateFlow<NavigationSide?>(null)
    val side: StateFlow<NavigationSide?>
        get() = _side

    private val _isHandlingIntent = MutableStateFlow(false)
    val isHandlingIntent: StateFlow<Boolean>
        get() = _isHandlingIntent

    fun back() {
        println("back called ${navigationState.value}")
        viewModelScope.launch {
            // The state is read when the coroutine runs, not when back() is called.
            when(navigationState.value) {
                is NavigationState.ChatRoomDetail, is NavigationState.ChatRoomHistoryDetail, NavigationState.InputCustomer -> {
                    // The event goes out before the state changes, and a slow collector delays the
                    // switch to Welcome.
                    _onBackToMain.emit(Unit)
                    _navigationState.emit(NavigationState.Welcome)
                    println("navigator to main")
                }
                // From Welcome or Initializing, back leaves the flow: onExit fires, then the state
                // becomes Exit.
                NavigationState.Welcome, NavigationState.Initializing -> {
                    _onExit.emit(Unit)
                    _navigationState.emit(NavigationState.Exit)
                }
                else -> {
                    // Already exiting: nothing to do
                }
            }
        }
    }

    /**
     * With no arguments this opens room id 0 with a null uuid.
     */
    fun navigateToChatRoomDetail(
        roomId:Long = 0, roomUuid:String? = null
    ) {
        println("open chat room detail")
        viewModelScope.launch {
            // StateFlow skips equal values, so opening the same id and uuid twice emits nothing
            // new.
            _navigationState.emit(
                NavigationState.ChatRoomDetail(
                    id = roomId,
                    uuid = roomUuid
                )
            )
        }
    }

    /**
     * Unlike the chat room variant, both id and a non-null uuid are required.
     */
    fun navigateToChatRoomHistoryDetail(
        roomId:Long, roomUuid:String
    ) {
        viewModelScope.launch {
            _navigationState.emit(
                NavigationState.ChatRoomHistoryDetail(
                    id = roomId,
                    uuid = roomUuid
                )
            )
        }
    }

    fun navigateToInputCustomer() {
        println("navigator to input customer")
        viewModelScope.launch {
            _navigationState.emit(NavigationState.InputCustomer)
        }
    }

    fun navigateToMain() {
        println("navigator to main")
        viewModelScope.launch {
            _navigationState.emit(NavigationState.Welcome)
        }
    }

    fun setHandleNavigationIntent(value: Boolean) {
        println("handle notification intent")
        viewModelScope.launch {
            _isHandlingIntent.emit(value)
        }
    }

    fun processedSide() {
        _side.value = null
    }
}
