/*
 * Builds link-preview data from a web page. `fetchLink` downloads and parses a page with Jsoup.
 * The other two methods read a description and a favicon URL from that parsed `Document`, so
 * callers first need a non-null result from `fetchLink`. Each method catches any exception,
 * reports it to the tracker with the `[PreviewHyperlink]` tag, and returns null instead of
 * throwing.
 */
package com.quavilio.insomnia.livechat.data.conversation.api

import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.net.URL

class PreviewHyperlinkService(
    private val appDispatchers: AppDispatchers,
    private val insOmniaTracker: InsOmniaTracker
) {
    /**
     * The inferred return type is `Document?`. A malformed URL or a failed request gives null, and
     * the URL is included in the tracked error.
     */
    suspend fun fetchLink(url: String) = withContext(appDispatchers.io) {
        try {
            Jsoup.connect(url).get()
        } catch (e: Exception) {
            insOmniaTracker.trackError(
                key = "[PreviewHyperlink]",
                message = "fetchLink: $url",
                throwable = e
            )
            null
        }
    }

    /**
     * Uses the default dispatcher because it only reads the already-parsed document.
     */
    suspend fun fetchPageDescription(doc: Document): String? = withContext(appDispatchers.default) {
        try {
            // `attr` gives an empty string when no tag matches, so the blank checks also cover
            // missing tags.
            val metaDescription = doc.select("meta[name=description]")
                .attr("content")
            // Return the first non-blank of the meta, Open Graph and Twitter descriptions, else the first paragraph
            if (metaDescription.isNotBlank()) {
                metaDescription
            } else {
                val ogMetaDescription = doc.select("meta[property=og:description]")
                    .attr("content")
                if (ogMetaDescription.isNotBlank()) {
                    ogMetaDescription
                } else {
                    val twitterCardDescription = doc.select("meta[name=twitter:description]")
                        .attr("content")
                    if (twitterCardDescription.isNotBlank()) {
                        twitterCardDescription
                    } else {
                        val paragraphs = doc.select("p")
                        val firstParagraph = paragraphs.firstOrNull()?.text()
                        // Null when the page has no `<p>` or the first one is blank; later
                        // paragraphs are not tried.
                        firstParagraph?.takeIf { it.isNotBlank() }
                    }
                }
            }
        } catch (ex: Exception) {
            insOmniaTracker.trackError(
                key = "[PreviewHyperlink]",
                message = "fetchPageDescription",
                throwable = ex
            )
            ex.printStackTrace()
            null
        }
    }

    suspend fun getWebFaviconUrl(doc: Document, pageUrl: String): String? = withContext(appDispatchers.io) {
        try {
            // Try to find the favicon in <link> tags
            val faviconElements = doc.select("link[rel~=(?i)^(shortcut|icon|shortcut icon|apple-touch-icon|apple-touch-icon-precomposed)$]")
            val faviconElement = if (faviconElements.isEmpty()) null else faviconElements[0]
            if (faviconElement != null) {
                val faviconUrl = faviconElement.attr("href")
                // The `href` is resolved against the page URL. A page at `/a/b` with `href`
                // `img/i.png` gives `/a/img/i.png` on the same host, and an absolute `href` is
                // kept as it is.
                URL(URL(pageUrl), faviconUrl).toString()
            } else {
                // If no favicon is found, try the standard /favicon.ico
                URL(URL(pageUrl), "/favicon.ico").toString()
            }
        } catch (e: Exception) {
            // A malformed `pageUrl` throws while the URL is built and ends up here, giving null.
            insOmniaTracker.trackError(
                key = "[PreviewHyperlink]",
                message = "getWebFaviconUrl",
                throwable = e
            )
            null
        }
    }
}
