package com.quavilio.insomnia.livechat.data.networkmodel

/**
 * Exception domain dengan tipe error, pesan, dan status.
 */
public data class DomainException(
    val errorType: DomainErrorType,
    override var message: String?,
    val status: String? = null,
) : Exception()
