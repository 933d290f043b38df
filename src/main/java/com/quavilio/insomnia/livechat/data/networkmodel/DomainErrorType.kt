/*
 * Closed set of error categories held in DomainException.errorType, so a when over them can cover
 * every case without an else branch.
 */
package com.quavilio.insomnia.livechat.data.networkmodel

/**
 * Kategori error standar untuk DomainException
 */
public sealed interface DomainErrorType {
    public data object Forbidden : DomainErrorType
    public data object Unauthorized : DomainErrorType
    public data object NotFound : DomainErrorType
    public data object Network : DomainErrorType
    public data object Maintenance : DomainErrorType
    public data object ErrorSystem : DomainErrorType
    public data object Unknown : DomainErrorType
}
