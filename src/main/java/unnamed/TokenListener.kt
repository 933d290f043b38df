/*
 * Receives a newly generated device push token, or the failure to generate one.
 */
package unnamed

interface TokenListener {
    fun onTokenReceived(token: String)

    fun onTokenFailed(exception: Exception)
}
