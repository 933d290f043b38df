/*
 * Declares the factory that hands back an untyped pending Task for a trusted-time client.
 */
package com.quavilio.insomnia.livechat.data.time.datasource.remote

import com.google.android.gms.tasks.Task

fun interface TrustedTimeClientAccessor {
    fun createClient(): Task<*>
}
