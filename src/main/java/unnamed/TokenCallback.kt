/*
 * Receives the device's push token once Firebase Messaging has produced it, or the failure.
 */
package unnamed

interface TokenCallback {
    fun onTokenReady(token: String)

    fun onTokenFailed(exception: Exception)
}
