/*
 * JSON body of the request that removes a device's push token on the backend.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RemoveTokenRequest(
    @SerializedName("token_device")
    val tokenDevice: String
)
