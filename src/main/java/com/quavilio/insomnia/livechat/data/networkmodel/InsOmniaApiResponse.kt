/*
 * Outcome of an API call: data, message-only success, API error carrying code and status, unknown
 * failure, or network failure.
 */
package com.quavilio.insomnia.livechat.data.networkmodel

public sealed class InsOmniaApiResponse<T : Any> {
    public data class Success<T : Any>(val data: T, val message: String? = null) :
        InsOmniaApiResponse<T>()

    public data class SuccessNoData<T : Any>(val message: String) : InsOmniaApiResponse<T>()
    public data class ErrorApi<T : Any>(val code: Int, val message: String? = null, val status: String? = null) :
        InsOmniaApiResponse<T>()

    /**
     * Unlike ErrorNetwork, the error here is nullable, so there may be no cause to report.
     */
    public data class ErrorUnknown<T : Any>(val error: Throwable?) : InsOmniaApiResponse<T>()
    public data class ErrorNetwork<T : Any>(val error: Throwable) : InsOmniaApiResponse<T>()
}
