/*
 * Converts between byte arrays and standard Base64 strings on the default dispatcher, and reports
 * failures to the tracker.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import java.util.Base64
import kotlinx.coroutines.withContext

class EncodeDecodeHelper(
  private val appDispatchers: AppDispatchers,
  private val tracker: InsOmniaTracker,
) {
  suspend fun decode(value: String): ByteArray = withContext(appDispatchers.default) {
    try {
      return@withContext Base64.getDecoder()
        .decode(value)
    } catch (e: Exception) {
      tracker.trackError("[CryptoEncryption]", "Failed to decode", e)
      // Malformed Base64 yields an empty array rather than null. If that array is passed to
      // decrypt, the IV split fails and the result becomes null.
      return@withContext byteArrayOf()
    }
  }

  suspend fun encode(bytes: ByteArray?): String? = withContext(appDispatchers.default) {
    try {
      // Null input, such as a failed encrypt result, is returned as null without reaching the
      // encoder.
      if (bytes == null) return@withContext null
      return@withContext Base64.getEncoder()
        .encodeToString(bytes)
    } catch (e: Exception) {
      tracker.trackError("[CryptoEncryption]", "Failed to encode", e)
      return@withContext null
    }
  }
}
