/*
 * Retrofit call adapter that wraps each Call in a NetworkResponseCall, so responses arrive as a
 * NetworkResponse of success body S or error body E, with error bodies decoded by the given
 * converter.
 */
package com.quavilio.insomnia.livechat.datastore.network.configuration

import com.quavilio.insomnia.livechat.datastore.network.model.NetworkResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class NetworkResponseAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> =
        NetworkResponseCall(call, errorBodyConverter)

    override fun responseType() = successType
}
