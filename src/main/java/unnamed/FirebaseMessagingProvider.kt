/*
 * Gives access to Firebase Messaging and removes this device's push token on the backend. The
 * token to remove is the one Firebase Messaging reports for this device; the removal request runs
 * on the IO dispatcher and its outcome reaches the listener: the server's message on success, an
 * exception for any failure, including Firebase being unable to produce the token.
 */
package unnamed

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.quavilio.insomnia.livechat.data.networkmodel.InsOmniaApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FirebaseMessagingProvider(
    private val context: Context,
    private val tokenRemoteDataSource: TokenRemoteDataSource
) {
    fun getFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

    fun removeToken(callback: TokenRemoveListener) {
        try {
            getFirebaseMessaging().token
                .addOnSuccessListener { token ->
                    CoroutineScope(Dispatchers.IO).launch {
                        when (val response = tokenRemoteDataSource.removeToken(token)) {
                            is InsOmniaApiResponse.Success ->
                                callback.onTokeRemove(response.data.message ?: response.message.orEmpty())
                            is InsOmniaApiResponse.SuccessNoData -> callback.onTokeRemove(response.message)
                            else -> callback.onTokenFailed(Exception(response.toString()))
                        }
                    }
                }
                .addOnFailureListener { exception -> callback.onTokenFailed(exception) }
        } catch (e: Exception) {
            callback.onTokenFailed(e)
        }
    }
}
