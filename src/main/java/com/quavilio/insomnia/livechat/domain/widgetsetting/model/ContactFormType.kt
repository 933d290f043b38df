/*
 * String type tags for contact form fields, where name uses "text" and phone uses "number".
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.model

//Name & Email & Phone & Custom Field
const val CONTACT_TYPE_NAME = "text"
const val CONTACT_TYPE_EMAIL = "email"
const val CONTACT_TYPE_PHONE = "number"
const val CONTACT_TYPE_CUSTOM = "custom"
