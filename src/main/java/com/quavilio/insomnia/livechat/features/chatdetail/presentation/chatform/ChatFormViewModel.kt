/*
 * Drives a chat form. submitForm collects the submission use case's flow in viewModelScope and
 * turns each resource into a ChatFormEventState on a StateFlow that starts at Idle. Observers read
 * it through getEventState. reset returns it to Idle, destroySubmitForm cancels the running
 * collection, and visibility is a direct suspend call.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerInfo
import com.quavilio.insomnia.livechat.domain.chatform.resource.SubmitNewCustomerResource
import com.quavilio.insomnia.livechat.domain.chatform.usecase.GetFormVisibilityUseCase
import com.quavilio.insomnia.livechat.domain.chatform.usecase.SubmitNewCustomerUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChatFormViewModel(
    private val submitNewCustomerUseCase: SubmitNewCustomerUseCase,
    private val getFormVisibilityUseCase: GetFormVisibilityUseCase
) : ViewModel() {

    private val _eventState: MutableStateFlow<ChatFormEventState> =
        MutableStateFlow(ChatFormEventState.Idle)
    /**
     * Holds the latest submission coroutine so destroySubmitForm can stop its collection.
     */
    private var job: Job? = null

    fun destroySubmitForm() {
        job?.cancel()
        job = null
    }

    fun getEventState(): StateFlow<ChatFormEventState> = _eventState

    suspend fun isFormVisible(): Boolean {
        return getFormVisibilityUseCase()
    }

    fun reset() {
        // emit suspends, so it runs in a coroutine bound to the ViewModel's lifetime.
        viewModelScope.launch {
            _eventState.emit(ChatFormEventState.Idle)
        }
    }

    fun submitForm(customerInfo: CustomerInfo) {
        job?.cancel()
        job = viewModelScope.launch {
            // Each resource maps to its matching state, so Loading then Success yields Loading
            // then Success.
            submitNewCustomerUseCase(customerInfo).collect { resource ->
                val eventState = when (resource) {
                    SubmitNewCustomerResource.Error -> {
                        ChatFormEventState.Failed
                    }

                    SubmitNewCustomerResource.Loading -> {
                        ChatFormEventState.Loading
                    }

                    SubmitNewCustomerResource.Success -> {
                        ChatFormEventState.Success
                    }
                }
                // A StateFlow skips a value equal to its current one, so a repeated state reaches
                // collectors once.
                _eventState.emit(eventState)
            }
        }
    }
}
