/*
 * Wraps the default kotlinx.serialization Json so decoding and encoding never throw: any
 * Throwable, such as malformed JSON or a non-serializable type, yields null instead.
 */
package com.quavilio.insomnia.livechat.libs.kotlinext

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class InsOmniaSerialization {
    inline fun <reified T> decode(jsonString: String): T? =
        try {
            Json.decodeFromString(jsonString)
        } catch (_: Throwable) {
            null
        }

    inline fun <reified T> encode(data: T): String? =
        try {
            Json.encodeToString(data)
        } catch (_: Throwable) {
            null
        }
}
