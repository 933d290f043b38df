/*
 * Suspending get and set of one token; null is allowed both ways.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.repository

interface TokenRepository {
    suspend fun getToken(): String?

    suspend fun setToken(token: String?)
}
