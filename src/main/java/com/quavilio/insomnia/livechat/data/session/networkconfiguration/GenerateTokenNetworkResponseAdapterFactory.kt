/*
 * Retrofit call adapter factory for service methods that return GenerateTokenStateResponse: the
 * body is read as GenerateTokenResponse and error bodies as ErrorResponse, and the call is wrapped
 * by GenerateTokenNetworkResponseAdapter. Other return types are left to other factories.
 */
package com.quavilio.insomnia.livechat.data.session.networkconfiguration

import com.quavilio.insomnia.livechat.data.session.api.response.GenerateTokenResponse
import com.quavilio.insomnia.livechat.datastore.network.model.ErrorResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class GenerateTokenNetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Suspend functions are seen here as Call<their return type>
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        if (getRawType(getParameterUpperBound(0, returnType)) != GenerateTokenStateResponse::class.java) {
            return null
        }

        val errorBodyConverter: Converter<ResponseBody, ErrorResponse> =
            retrofit.nextResponseBodyConverter(null, ErrorResponse::class.java, annotations)

        return GenerateTokenNetworkResponseAdapter<GenerateTokenResponse, ErrorResponse>(
            GenerateTokenResponse::class.java,
            errorBodyConverter
        )
    }
}
