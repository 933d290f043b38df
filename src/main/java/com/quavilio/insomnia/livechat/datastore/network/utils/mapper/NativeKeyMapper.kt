/*
 * Decodes Base64 text into a UTF-8 string through the Mapper contract.
 */
package com.quavilio.insomnia.livechat.datastore.network.utils.mapper

import android.util.Base64
import kotlin.text.Charsets

internal class NativeKeyMapper : Mapper<String, String> {
    /**
     * Android's Base64.decode throws IllegalArgumentException on malformed input.
     */
    override fun map(input: String): String = Base64.decode(input, Base64.DEFAULT).toString(Charsets.UTF_8)
}
