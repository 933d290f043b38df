/*
 * Models each outcome of a token-generation request as one sealed type, so an exhaustive `when`
 * must handle success and every failure kind; only Success carries a GenerateTokenResponse.
 */
package com.quavilio.insomnia.livechat.data.session.networkconfiguration

import com.quavilio.insomnia.livechat.data.session.api.response.GenerateTokenResponse

sealed class GenerateTokenStateResponse {
    data class Success(val data: GenerateTokenResponse) : GenerateTokenStateResponse()
    data class Unauthorized(val errorMessage: String) : GenerateTokenStateResponse()
    data class NotFound(val errorMessage: String) : GenerateTokenStateResponse()
    /**
     * errorBody is typed Any, so readers must check its type before use.
     */
    data class Server(val code: Int, val errorBody: Any) : GenerateTokenStateResponse()
    data class General(val error: Throwable) : GenerateTokenStateResponse()
    data class Network(val error: Throwable) : GenerateTokenStateResponse()
    data class Forbidden(val error: Throwable) : GenerateTokenStateResponse()
    /**
     * The only case whose cause may be null.
     */
    data class Unknown(val error: Throwable?) : GenerateTokenStateResponse()
}
