/*
 * Asks the backend to forget a device's push token. The call goes through mapResponse from the
 * delegated BaseRemoteDataSource, so the caller gets an InsOmniaApiResponse.
 */
package unnamed

import com.quavilio.insomnia.livechat.data.networkmodel.InsOmniaApiResponse
import com.quavilio.insomnia.livechat.datastore.network.configuration.BaseRemoteDataSource
import com.quavilio.insomnia.livechat.datastore.network.model.SuccessMessageResponse
import com.quavilio.insomnia.livechat.features.notification.service.TokenService

internal class TokenRemoteDataSource(
    private val tokenService: TokenService,
    private val remoteDataSource: BaseRemoteDataSource
) : BaseRemoteDataSource by remoteDataSource {

    suspend fun removeToken(token: String): InsOmniaApiResponse<SuccessMessageResponse> = mapResponse {
        tokenService.postRemoveToken(RemoveTokenRequest(tokenDevice = token))
    }
}
