/*
 * Pairs a customer field's name with its value, both as strings.
 */
package com.quavilio.insomnia.livechat.domain.chatform.model

data class CustomerField(val field: String, val value: String)
