/*
 * Retrofit call adapter that reports successType as the body type to deserialize and wraps each
 * call so every outcome arrives as a GenerateTokenStateResponse.
 */
package com.quavilio.insomnia.livechat.data.session.networkconfiguration

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

/**
 * Custom Retrofit CallAdapter created to return wrapped network call result which helps to handle
 * network operations with Retrofit's Call API using only onResponse
 *
 * @param successType is the type representing a successful network call
 * @param errorBodyConverter is the [Converter] responsible for converting [ResponseBody]
 * to the error body type [E]
 */
class GenerateTokenNetworkResponseAdapter<S, E>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>,
) : CallAdapter<S, Call<GenerateTokenStateResponse>> {

    /**
     * Retrofit uses this type to choose the body converter, so the delegate call's successful
     * bodies arrive already parsed as successType.
     */
    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<GenerateTokenStateResponse> =
        GenerateTokenNetworkResponseCall(call, errorBodyConverter)
}
