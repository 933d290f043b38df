/*
 * Adds JSON content type, app package and app type headers to every outgoing OkHttp request. When
 * a usable token exists, it also adds a bearer Authorization header, then passes the rebuilt
 * request down the chain.
 */
package com.quavilio.insomnia.livechat.datastore.network.configuration

import com.quavilio.insomnia.livechat.data.conversation.datasource.local.SessionStateManager
import com.quavilio.insomnia.livechat.datastore.network.domain.repository.BearerTokenRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val bearerTokenRepository: BearerTokenRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp thread while the suspending token lookup runs, because
        // intercept itself cannot suspend.
        return runBlocking {
            val request = chain.request()

            // Keep only printable ASCII characters ('!'..'~') of the trimmed token
            val cleanToken = bearerTokenRepository().orEmpty().trim()
                .filter { it.code in 33..126 }

            val builder = request.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("x-app-package", SessionStateManager.appPackage)
                .addHeader("x-app-type", "android")

            // A token that filters down to nothing, such as one made only of spaces, adds no
            // Authorization header; header() replaces any existing value rather than appending.
            if (cleanToken.isNotBlank()) {
                builder.header("Authorization", "Bearer $cleanToken")
            }

            val newRequest = builder
                .method(request.method, request.body)
                .build()

            chain.proceed(newRequest)
        }
    }
}
