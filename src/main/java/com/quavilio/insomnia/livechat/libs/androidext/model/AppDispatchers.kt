package com.quavilio.insomnia.livechat.libs.androidext.model

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * A holder class for the coroutine dispatchers used by the application.
 *
 * @property main the main-thread dispatcher.
 * @property io the IO dispatcher.
 * @property default the default dispatcher.
 */
data class AppDispatchers(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val io: CoroutineDispatcher = Dispatchers.IO,
    val default: CoroutineDispatcher = Dispatchers.Default,
)
