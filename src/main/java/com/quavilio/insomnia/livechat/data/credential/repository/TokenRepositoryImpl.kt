/*
 * Implements the domain TokenRepository by passing reads and writes straight to
 * TokenLocalDataSource, with no caching or transformation; only the write path filters its input.
 */
package com.quavilio.insomnia.livechat.data.credential.repository

import com.quavilio.insomnia.livechat.data.credential.datasource.local.TokenLocalDataSource
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.TokenRepository

internal class TokenRepositoryImpl(
    private val generateTokenLocalDataSource: TokenLocalDataSource
) : TokenRepository {

    /**
     * @return the token stored in [TokenLocalDataSource]
     */
    override suspend fun getToken(): String? = generateTokenLocalDataSource.getToken()

    /**
     * Saves the token to local storage.
     * - A null token is ignored.
     *
     * @param token token to store.
     */
    override suspend fun setToken(token: String?) {
        // Nothing is written for a null token, so a previously stored token stays in place rather
        // than being cleared.
        token?.let { generateTokenLocalDataSource.setToken(it) }
    }
}
