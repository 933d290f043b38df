/*
 * Test helper: FileProvider keeps its roots in a static cache per authority, while every
 * Robolectric test gets a new data directory, so tests that hand out content URIs clear it first.
 */
package com.quavilio.insomnia.livechat.testing

import androidx.core.content.FileProvider

fun clearFileProviderCache() {
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .let { (it.get(null) as MutableMap<*, *>).clear() }
}
