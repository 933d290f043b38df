/*
 * Wraps a Retrofit call so that every outcome of a token request is delivered to the caller's
 * onResponse as a successful Response holding one GenerateTokenStateResponse variant. This covers
 * transport failures, HTTP errors and 2xx bodies that carry their own error fields. Only
 * asynchronous use through enqueue works. Cancellation, request and timeout queries go to the
 * delegate.
 */
package com.quavilio.insomnia.livechat.data.session.networkconfiguration

import android.accounts.NetworkErrorException
import com.quavilio.insomnia.livechat.data.session.api.response.GenerateTokenResponse
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException
import java.net.UnknownHostException

class GenerateTokenNetworkResponseCall<S, E>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<GenerateTokenStateResponse> {

    /**
     * Callers never receive onFailure from this call; each branch below ends in exactly one
     * callback.onResponse.
     */
    override fun enqueue(callback: Callback<GenerateTokenStateResponse>) {

        delegate.enqueue(object : Callback<S> {
            override fun onFailure(call: Call<S?>, throwable: Throwable) {
                // Enhanced debugging
                println("=== NETWORK FAILURE DEBUG ===")
                // These diagnostics go to standard output, and the stack trace to standard error;
                // they do not affect the result.
                println("Exception class: ${throwable::class.java.name}")
                println("Message: ${throwable.message}")
                println("Cause class: ${throwable.cause?.javaClass?.name}")
                println("Cause message: ${throwable.cause?.message}")
                throwable.printStackTrace()
                println("=== END DEBUG ===")

                // UnknownHostException is itself an IOException. Both map to Network with a fixed
                // user-facing message that keeps the original throwable as its cause.
                // NetworkErrorException is not an IOException, so it is listed separately. Any
                // other throwable becomes Unknown.
                val networkResponse = when (throwable) {
                    is UnknownHostException,
                    is IOException,
                    is NetworkErrorException -> {
                        GenerateTokenStateResponse.Network(
                            IOException("Please check your internet connection and try again", throwable)
                        )
                    }

                    else -> {
                        GenerateTokenStateResponse.Unknown(throwable)
                    }
                }
                // Wrapping the failure in Response.success lets the consumer read the state from
                // body() instead of handling an exception.
                callback.onResponse(
                    this@GenerateTokenNetworkResponseCall,
                    Response.success(networkResponse)
                )
            }

            override fun onResponse(call: Call<S?>, response: Response<S?>) {
                val body = response.body()
                val code = response.code()
                val errorBody = response.errorBody()

                if (response.isSuccessful) {
                    // The runtime type check means a non-null body of any other type falls to
                    // Unknown(null), as does a null 2xx body.
                    if (body != null && body is GenerateTokenResponse) {
                        // Check if the response has error field (like "URL not found")
                        if (body.error != null) {
                            // An error field takes priority over the code checks. A body with
                            // error "" and code 403 yields NotFound("URL not found"), because
                            // empty error text is replaced by that default.
                            callback.onResponse(
                                this@GenerateTokenNetworkResponseCall,
                                Response.success(
                                    GenerateTokenStateResponse.NotFound(
                                        body.error.orEmpty().ifEmpty { "URL not found" }
                                    )
                                )
                            )
                            return
                        }

                        // Check for other error codes in the response body
                        if (body.code == 403) {
                            // The 403 is read from the body's code, since the HTTP status here was
                            // already 2xx. An empty message becomes "mobile app not allowed"; a
                            // null message stays null, giving a Throwable with no message.
                            callback.onResponse(
                                this@GenerateTokenNetworkResponseCall,
                                Response.success(
                                    GenerateTokenStateResponse.Forbidden(
                                        Throwable(body.message?.ifEmpty { "mobile app not allowed" })
                                    )
                                )
                            )
                            return
                        }

                        if (body.code == 401) {
                            // A body code of 401 always maps to Unauthorized with the fixed text
                            // "Expired token", whatever message the body carries.
                            callback.onResponse(
                                this@GenerateTokenNetworkResponseCall,
                                Response.success(
                                    GenerateTokenStateResponse.Unauthorized("Expired token")
                                )
                            )
                            return
                        }

                        // Check if it's actually a successful token response
                        if (body.token != null && body.expiredIn != null) {
                            // Success needs both token and expiredIn. A body with only a token
                            // falls through to General, whose message is the HTTP reason phrase
                            // from response.message(), not a body field.
                            callback.onResponse(
                                this@GenerateTokenNetworkResponseCall,
                                Response.success(
                                    GenerateTokenStateResponse.Success(body)
                                )
                            )
                            return
                        }

                        // If we get here, it's an unexpected response format
                        callback.onResponse(
                            this@GenerateTokenNetworkResponseCall,
                            Response.success(
                                GenerateTokenStateResponse.General(Throwable(response.message()))
                            )
                        )
                    } else {
                        callback.onResponse(
                            this@GenerateTokenNetworkResponseCall,
                            Response.success(GenerateTokenStateResponse.Unknown(null))
                        )
                    }
                } else {
                    // Conversion is skipped when the error body is absent or declares length 0. An
                    // unknown length (-1) still attempts it, and any converter exception becomes
                    // null.
                    val errorBodyParsed = if (errorBody != null && errorBody.contentLength() != 0L) {
                        try {
                            errorConverter.convert(errorBody)
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }

                    // A parsed error body yields Server with the HTTP status, for example 500 plus
                    // the parsed E. An empty or unparsable one yields Unknown with "Failed to
                    // parse error body".
                    if (errorBodyParsed != null) {
                        callback.onResponse(
                            this@GenerateTokenNetworkResponseCall,
                            Response.success(
                                GenerateTokenStateResponse.Server(code, errorBodyParsed)
                            )
                        )
                    } else {
                        callback.onResponse(
                            this@GenerateTokenNetworkResponseCall,
                            Response.success(
                                GenerateTokenStateResponse.Unknown(
                                    Throwable("Failed to parse error body")
                                )
                            )
                        )
                    }
                }
            }
        })
    }

    /**
     * Cloning clones the delegate and reuses the converter, so a retried call is classified the
     * same way.
     */
    override fun clone(): GenerateTokenNetworkResponseCall<S, E> =
        GenerateTokenNetworkResponseCall(delegate.clone(), errorConverter)

    /**
     * Synchronous callers get UnsupportedOperationException, so this wrapper must be used through
     * enqueue.
     */
    override fun execute(): Response<GenerateTokenStateResponse> {
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
    }

    /**
     * State and control calls pass straight through, so cancelling this wrapper cancels the
     * underlying HTTP request.
     */
    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
