/*
 * Sealed result of a network call: success with data, success with only a message, transport
 * failure, API error with a code and typed body, or unknown failure.
 */
package com.quavilio.insomnia.livechat.datastore.network.model

sealed class NetworkResponse<out S, out E> {
    /**
     * S is bounded by Any, so Success always holds non-null data.
     */
    data class Success<out S : Any, out E>(val data: S) : NetworkResponse<S, E>()
    data class SuccessNoData<out S, out E>(val message: String) : NetworkResponse<S, E>()
    data class ErrorNetwork<out S, out E>(val error: Throwable) : NetworkResponse<S, E>()
    data class ErrorApi<out S, out E>(var code: Int, val error: E) : NetworkResponse<S, E>()

    /**
     * Unlike ErrorNetwork, the throwable here may be null.
     */
    data class ErrorUnknown<out S, out E>(val error: Throwable?) : NetworkResponse<S, E>()

}
