/*
 * Opens a URL from any Context by trying a generic browsable VIEW intent, then one pinned to the
 * Chrome package, and finally showing a toast. Each failed launch is reported to the injected
 * InsOmniaTracker before the next fallback runs. Both intents set FLAG_ACTIVITY_NEW_TASK so they
 * can be launched from non-Activity contexts, and the parsed URI is shared between the two
 * attempts.
 */
package com.quavilio.insomnia.livechat.libs.androidext.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ContextExt : KoinComponent {
    private val insOmniaTracker: InsOmniaTracker by inject()

    private fun chromeIntent(uri: Lazy<Uri>) =
        Intent(Intent.ACTION_VIEW, uri.value).apply {
            setPackage("com.android.chrome")
            addCategory(Intent.CATEGORY_BROWSABLE)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

    private fun parseUri(url: String): Uri = Uri.parse(url)

    private fun browserIntent(uri: Lazy<Uri>) =
        Intent(Intent.ACTION_VIEW, uri.value).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

    /** Opens [url] in the default browser, falling back to Chrome, then to a toast. */
    @SuppressLint("UnsafeImplicitIntentLaunch")
    fun Context.openBrowser(url: String) {
        // Parsed at most once, on first use, and reused by the Chrome fallback.
        val uri = lazy { parseUri(url) }
        val intent = lazy { browserIntent(uri) }
        try {
            startActivity(intent.value)
        } catch (e: Exception) {
            insOmniaTracker.trackError("[OpenBrowser]", "failed to start default browser", e)
            try {
                startActivity(lazy { chromeIntent(uri) }.value)
            } catch (ex: Exception) {
                insOmniaTracker.trackError("[OpenBrowser]", "failed to start chrome broser", ex)
                // Reached only when both launches throw, so the user gets feedback instead of a
                // crash.
                Toast.makeText(this, "No browser found to open the link", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
