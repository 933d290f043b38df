/*
 * Loads a native library through ReLinker and then reads a base URL from a native function,
 * passing that raw string through the injected mapper. The companion's init builds an instance
 * with a fixed library name and returns it only when loading reported success, otherwise null,
 * sending caught exceptions to the tracker. getBaseUrl depends on that load having happened, since
 * encryptedBaseUrl is an external function resolved from the library.
 */
package com.quavilio.insomnia.livechat.datastore.network.keys

import android.content.Context
import com.getkeepsafe.relinker.MissingLibraryException
import com.getkeepsafe.relinker.ReLinker
import com.getkeepsafe.relinker.ReLinkerInstance
import com.quavilio.insomnia.livechat.datastore.network.utils.mapper.Mapper
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.retryWhen

class NetworkLibKeys(
    private val context: Context,
    private val insOmniaTracker: InsOmniaTracker,
    private val libraryName: String,
    private val appDispatchers: AppDispatchers,
    private val mapper: Mapper<String, String>
) {

    /**
     * When false, asyncLoadLibrary reports success without loading anything.
     */
    private var isLoadAsync = true

    private external fun encryptedBaseUrl(): String

    private fun loadLibraryFlow(
        linker: ReLinkerInstance,
        context: Context,
        libraryName: String
    ): Flow<Boolean> = callbackFlow {
        // Success emits true and then completes the flow, while failure closes it with the
        // throwable, which retryWhen receives as the cause.
        val listener = object : ReLinker.LoadListener {
            override fun success() {
                trySend(true)
                close()
            }

            override fun failure(t: Throwable?) {
                close(t)
            }
        }
        var listenerRef: ReLinker.LoadListener? = listener
        linker.loadLibrary(context, libraryName, listener)

        // Drop the listener reference once the flow is closed
        awaitClose { listenerRef = null }
    }

    suspend fun asyncLoadLibrary(): Boolean = if (!isLoadAsync) true
    else {
        // With MAX_RETRY_ATTEMPT at 3, failures at attempts 0 and 1 retry, but at attempt 2 the
        // test 2 + 1 < 3 fails and the error leaves the flow. A flow that completes without
        // emitting gives false through lastOrNull.
        try {
            val linker = ReLinker.recursively()
            // Retry only on missing-library failures, up to MAX_RETRY_ATTEMPT attempts in total
            val loadState = loadLibraryFlow(linker, context, libraryName).retryWhen { cause, attempt ->
                (cause is UnsatisfiedLinkError || cause is MissingLibraryException) && attempt + 1 < MAX_RETRY_ATTEMPT
            }.lastOrNull() ?: false
            loadState
        } catch (e: Exception) {
            insOmniaTracker.trackError(
                "[NetworkInit]",
                "asyncLoadLibrary",
                e
            )
            false
        }
    }

    /**
     * The native call runs on the default dispatcher.
     */
    suspend fun getBaseUrl(): String = withContext(appDispatchers.default) {
        mapper.map(encryptedBaseUrl())
    }

    companion object {
        private const val MAX_RETRY_ATTEMPT = 3
        suspend fun init(
            context: Context,
            insOmniaTracker: InsOmniaTracker,
            appDispatchers: AppDispatchers,
            mapper: Mapper<String, String>
        ): NetworkLibKeys? = try {
            // takeIf yields null when loading returned false.
            NetworkLibKeys(context, insOmniaTracker, "native-lib-network", appDispatchers, mapper)
                .takeIf { it.asyncLoadLibrary() }
        } catch (e: Exception) {
            insOmniaTracker.trackError(
                "[NetworkInit]",
                "init",
                e
            )
            null
        }
    }
}
