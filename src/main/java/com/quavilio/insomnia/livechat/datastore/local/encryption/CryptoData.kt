/*
 * Encrypts and decrypts byte arrays with AES/CBC/PKCS7 on the IO dispatcher. Both public methods
 * get their key from getKey, which reads the "secret" keystore entry or otherwise calls createKey.
 * encrypt outputs the IV followed by the ciphertext, and decrypt splits that layout back apart.
 * Any exception is sent to the tracker and returns null.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import kotlinx.coroutines.withContext

class CryptoData(
  private val appDispatchers: AppDispatchers,
  private val tracker: InsOmniaTracker,
) {

  private companion object {
    private const val ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
    private const val BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC
    private const val PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7
    /**
     * Built from the same constants as the key spec, so the cipher and the key agree on mode and
     * padding.
     */
    private const val TRANSFORMATION = "$ALGORITHM/$BLOCK_MODE/$PADDING"
  }

  private val cipher: Cipher = Cipher.getInstance(TRANSFORMATION)

  private val keyStore = KeyStore.getInstance("AndroidKeyStore")
    .apply {
      // The keystore must be loaded before getEntry can be used. Passing null means no stream or
      // password.
      load(null)
    }

  private suspend fun createKey(): SecretKey = withContext(appDispatchers.io) {
    val keyGen = KeyGenerator.getInstance(ALGORITHM, "AndroidKeyStore")
    val keySPec = KeyGenParameterSpec.Builder(
      "secret",
      KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    ).setBlockModes(BLOCK_MODE)
      .setEncryptionPaddings(PADDING)
      .build()
    keyGen.init(keySPec)
    keyGen.generateKey()
  }

  /**
   * Falls back to createKey when the entry is missing or is not a secret-key entry.
   */
  private suspend fun getKey(): SecretKey = withContext(appDispatchers.io) {
    (keyStore.getEntry("secret", null) as? KeyStore.SecretKeyEntry)?.secretKey
      ?: createKey()
  }

  suspend fun decrypt(bytes: ByteArray): ByteArray? = withContext(appDispatchers.io) {
    try {
      // AES uses a 16-byte block, so a 48-byte input gives a 16-byte IV and a 32-byte ciphertext.
      // Input shorter than 16 bytes throws here and returns null.
      val iv = bytes.copyOfRange(0, cipher.blockSize)
      val cipherText = bytes.copyOfRange(cipher.blockSize, bytes.size)
      val key = getKey()
      synchronized(cipher) {
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
        cipher.doFinal(cipherText)
      }
    } catch (e: Exception) {
      tracker.trackError("[CryptoEncryption]", "Failed to decrypt", e)
      null
    }
  }

  suspend fun encrypt(bytes: ByteArray): ByteArray? = withContext(appDispatchers.io) {
    try {
      val key = getKey()
      // No IV is passed, so the cipher generates one, which is read back from cipher.iv.
      synchronized(cipher) {
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val iv = cipher.iv
        val encrypt = cipher.doFinal(bytes)
        // The IV is prepended to the ciphertext so decrypt can read it back
        return@withContext iv + encrypt
      }
    } catch (e: Exception) {
      tracker.trackError("[CryptoEncryption]", "Failed to encrypt", e)
      null
    }
  }
}
