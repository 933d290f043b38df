/*
 * Key strings for the customer name, email and phone parameters.
 */
package com.quavilio.insomnia.livechat.datastore.network.utils

object RequestParams {
    const val CUSTOMER_NAME = "customer_name"
    const val CUSTOMER_EMAIL = "customer_email"
    const val CUSTOMER_PHONE = "customer_phone"
}
