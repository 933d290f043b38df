/*
 * States of a domain operation: loading, success with or without data, or failure.
 */
package com.quavilio.insomnia.livechat.data.networkmodel

/**
 * Representasi hasil operasi.
 */
public sealed class DomainResource<out Data> {
    /**
     * Nothing plus out variance lets this single object serve as any DomainResource<T>.
     */
    public data object Loading : DomainResource<Nothing>()
    public data class SuccessNoData(val message: String) : DomainResource<Nothing>()
    public data class Success<out Data>(val data: Data, val message: String? = null) :
        DomainResource<Data>()

    public data class Error(var error: DomainException) : DomainResource<Nothing>()
}
