/*
 * Suspending source of a bearer token string, which may be null.
 */
package com.quavilio.insomnia.livechat.datastore.network.domain.repository

interface BearerTokenRepository {
    suspend operator fun invoke(): String?
}
