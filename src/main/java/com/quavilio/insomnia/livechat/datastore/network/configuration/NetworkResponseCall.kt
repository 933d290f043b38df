/*
 * Wraps a Retrofit call so that every outcome (success, HTTP error or transport failure) reaches
 * the caller's callback as a successful Response carrying a NetworkResponse variant. enqueue hands
 * the request to the delegate and sorts its result: successful SuccessResponse bodies become
 * Success or SuccessNoData, error bodies are run through errorConverter into ErrorApi, and thrown
 * failures become ErrorNetwork or ErrorUnknown. The callback's onFailure is never invoked here.
 * Executed, cancelled, request and timeout state all come from the delegate, and only asynchronous
 * enqueue is supported.
 */
package com.quavilio.insomnia.livechat.datastore.network.configuration

import android.accounts.NetworkErrorException
import com.quavilio.insomnia.livechat.datastore.network.model.NetworkResponse
import com.quavilio.insomnia.livechat.datastore.network.model.SuccessResponse
import java.io.IOException
import java.net.UnknownHostException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<NetworkResponse<S, E>> {

    /**
     * In every branch the callback receives this wrapper as its call argument, not the delegate.
     */
    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(
                call: Call<S>,
                response: Response<S>
            ) {
                val body = response.body()
                val code = response.code()
                val error = response.errorBody()

                if (response.isSuccessful) {
                    if (body is SuccessResponse<*>) {
                        // A SuccessResponse with null data still counts as success; its message,
                        // or the HTTP reason phrase when that is null, is carried in
                        // SuccessNoData.
                        if (body.data != null) {
                            callback.onResponse(
                                this@NetworkResponseCall,
                                Response.success(NetworkResponse.Success<S, E>(body))
                            )
                        } else {
                            callback.onResponse(
                                this@NetworkResponseCall,
                                Response.success(NetworkResponse.SuccessNoData(body.message ?: response.message()))
                            )
                        }
                    } else {
                        // Unknown response format
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(NetworkResponse.ErrorUnknown(null))
                        )
                    }
                } else {
                    // A body that fails to convert is treated like a missing one
                    val errorBody = if (error != null && error.contentLength() != 0L) {
                        // Only a declared length of exactly 0 skips conversion; an unknown length,
                        // which OkHttp reports as -1, still goes through the converter.
                        try {
                            errorConverter.convert(error)
                        } catch (e: Exception) {
                            null
                        }
                    } else null

                    // Example: a 404 whose body converts yields ErrorApi(404, body), while a 404
                    // with an empty body yields ErrorUnknown, which carries no status code.
                    if (errorBody != null) {
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(NetworkResponse.ErrorApi(code, errorBody))
                        )
                    } else {
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(NetworkResponse.ErrorUnknown(Throwable("Failed to parse error body")))
                        )
                    }
                }
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                // UnknownHostException is itself an IOException, so any I/O failure, timeouts
                // included, maps to ErrorNetwork with the original throwable kept as the cause;
                // anything else maps to ErrorUnknown.
                val networkResponse: NetworkResponse<S, E> = when (throwable) {
                    is UnknownHostException,
                    is IOException,
                    is NetworkErrorException -> NetworkResponse.ErrorNetwork(
                        IOException("Please check your internet connection and try again", throwable)
                    )
                    else -> NetworkResponse.ErrorUnknown(throwable)
                }
                callback.onResponse(
                    this@NetworkResponseCall,
                    Response.success(networkResponse)
                )
            }
        })
    }

    /**
     * Cloning the delegate gives a fresh call that can be enqueued again, while the same
     * errorConverter instance is reused.
     */
    override fun clone(): NetworkResponseCall<S, E> = NetworkResponseCall(delegate.clone(), errorConverter)

    /**
     * Callers must use enqueue; a synchronous execute always throws.
     */
    override fun execute(): Response<NetworkResponse<S, E>> =
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
