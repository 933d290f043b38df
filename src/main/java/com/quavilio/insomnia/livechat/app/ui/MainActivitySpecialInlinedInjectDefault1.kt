/*
 * Supplies the live chat session config on each invoke by looking it up in the Koin scope of the
 * given component, passing the qualifier and parameter factory through.
 */
package com.quavilio.insomnia.livechat.app.ui

import android.content.ComponentCallbacks
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LiveChatSessionConfigProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<LiveChatSessionConfig> {
    /**
     * Every call is a fresh lookup, and Koin throws when no matching definition exists.
     */
    override operator fun invoke(): LiveChatSessionConfig =
        callbacks.getKoinScope().get(LiveChatSessionConfig::class, qualifier, parameters)
}
