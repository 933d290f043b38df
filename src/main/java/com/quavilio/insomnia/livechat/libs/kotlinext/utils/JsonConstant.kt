/*
 * Literal text for an empty JSON array and an empty JSON object.
 */
package com.quavilio.insomnia.livechat.libs.kotlinext.utils

object JsonConstant {
    const val EMPTY_JSON_ARRAY = "[]"
    const val EMPTY_JSON_OBJECT = "{}"
}
