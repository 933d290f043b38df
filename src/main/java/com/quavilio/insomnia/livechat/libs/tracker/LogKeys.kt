/*
 * Bracketed tags that name areas of the live chat code, such as the web socket, file upload or
 * encrypted storage. When one is passed as the key to the keyed trackError, the recorded text
 * reads like "[WebSocket] -> cause message".
 */
package com.quavilio.insomnia.livechat.libs.tracker

internal object LogKeys {
    const val LOCAL_FILE = "[LocalFile]"
    const val UPLOAD_FILE = "[UploadFile]"
    const val UPLOAD_VIDEO = "[UploadVideo]"
    const val NETWORK_INIT = "[NetworkInit]"
    const val TRUSTED_TIME = "[InsOmniaTrustedTime]"
    const val PREVIEW_HYPERLINK = "[PreviewHyperlink]"
    const val CRYPTO_ENCRYPTION = "[CryptoEncryption]"
    const val ENCRYPTED_DATA_STORE = "[EncryptedDataStore]"
    const val CHAT_REPOSITORY = "[ChatRepository]"
    const val OPEN_BROWSER = "[OpenBrowser]"
    const val CALCULATE_TIME = "[CalculateTime]"
    const val WEB_SOCKET = "[WebSocket]"
    const val DATA_STORE = "[DataStore]"
    const val SEND_MESSAGE = "[SendMessage]"
    const val RECEIVE_MESSAGE = "[ReceiveMessage]"
}
