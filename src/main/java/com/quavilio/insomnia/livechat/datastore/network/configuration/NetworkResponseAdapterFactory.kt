/*
 * Retrofit call adapter factory for service methods that return NetworkResponse<S, E>: it reads S
 * and E from the declared type and hands out a NetworkResponseAdapter whose error bodies are
 * decoded by the converter Retrofit has for E. Other return types are left to other factories.
 */
package com.quavilio.insomnia.livechat.datastore.network.configuration

import com.quavilio.insomnia.livechat.datastore.network.model.NetworkResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import okhttp3.ResponseBody

class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Suspend functions are seen here as Call<their return type>
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null

        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) {
            return null
        }

        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        val errorBodyConverter: Converter<ResponseBody, Any> =
            retrofit.nextResponseBodyConverter(null, errorType, annotations)

        return NetworkResponseAdapter<Any, Any>(successType, errorBodyConverter)
    }
}
