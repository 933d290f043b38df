/*
 * Link previews: PreviewHyperlinkService reads a page the local server replacement serves under
 * /preview/... with Jsoup and takes its title, description and favicon address from it.
 */
package com.quavilio.insomnia.livechat.data.conversation

import com.quavilio.insomnia.livechat.data.conversation.api.PreviewHyperlinkService
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.ExternalTrackerImpl
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import com.quavilio.stubs.chatserver.ChatServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PreviewHyperlinkServiceTest {

    private val service = PreviewHyperlinkService(AppDispatchers(), InsOmniaTracker(ExternalTrackerImpl(null)))

    @Test
    fun previewOfALinkComesFromThePage() = runBlocking {
        ChatServer.start(0).use { server ->
            val url = server.baseUrl() + "/preview/blog/spring-sale?description=Half+price+this+week"

            val doc = service.fetchLink(url)!!

            assertEquals("Spring Sale", doc.title())
            assertEquals("Half price this week", service.fetchPageDescription(doc))
            assertEquals(server.baseUrl() + "/assets/avatar/spring-sale.svg", service.getWebFaviconUrl(doc, url))
        }
    }

    @Test
    fun unreachableLinkGivesNoPreview() = runBlocking {
        val port = ChatServer.start(0).let { it.stop(); it.port() }

        assertNull(service.fetchLink("http://127.0.0.1:$port/preview/gone"))
    }
}
