/*
 * Maps a token-generation response to a TokenEntity on appDispatchers.default, so absent fields
 * become defaults instead of nulls.
 */
package com.quavilio.insomnia.livechat.data.session.mapper

import com.quavilio.insomnia.livechat.data.repository.DomainMapper
import com.quavilio.insomnia.livechat.data.session.api.response.GenerateTokenResponse
import com.quavilio.insomnia.livechat.domain.chat.model.session.TokenEntity
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

class TokenMapper(private val appDispatchers: AppDispatchers) :
    DomainMapper<GenerateTokenResponse, TokenEntity> {
    override suspend fun mapToDomainModel(dataModel: GenerateTokenResponse): TokenEntity {
        return withContext(appDispatchers.default) {
            // A missing token becomes an empty string and a missing expiredIn becomes 0, so a
            // response with neither yields TokenEntity("", 0).
            TokenEntity(
                token = dataModel.token.orEmpty(),
                expireIn = dataModel.expiredIn ?: 0
            )
        }
    }
}
