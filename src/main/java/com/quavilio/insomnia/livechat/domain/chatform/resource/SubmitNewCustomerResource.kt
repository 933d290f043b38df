/*
 * Same three singleton states for a new-customer submission; none of them carries data.
 */
package com.quavilio.insomnia.livechat.domain.chatform.resource

sealed interface SubmitNewCustomerResource {
    data object Loading : SubmitNewCustomerResource

    data object Success : SubmitNewCustomerResource

    data object Error : SubmitNewCustomerResource
}
