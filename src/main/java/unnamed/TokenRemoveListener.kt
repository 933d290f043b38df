/*
 * Told whether the backend removed the device's push token: the server's message on success, the
 * failure otherwise.
 */
package unnamed

interface TokenRemoveListener {
    fun onTokeRemove(message: String)

    fun onTokenFailed(exception: Exception)
}
