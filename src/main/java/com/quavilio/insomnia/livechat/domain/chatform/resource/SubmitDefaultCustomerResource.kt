/*
 * Closed set of three singleton states for a default-customer submission, so exhaustive when needs
 * no else.
 */
package com.quavilio.insomnia.livechat.domain.chatform.resource

sealed interface SubmitDefaultCustomerResource {
    data object Loading : SubmitDefaultCustomerResource

    data object Success : SubmitDefaultCustomerResource

    data object Error : SubmitDefaultCustomerResource
}
