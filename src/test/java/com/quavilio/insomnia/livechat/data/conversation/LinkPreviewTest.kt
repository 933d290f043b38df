/*
 * Link previews: ChatListViewModel.previewWebLink (from the SDK's Koin modules) has the
 * conversation repository read a page the local server replacement serves under /preview/...
 * through PreviewHyperlinkService and Jsoup, and takes the title, description and favicon address
 * from it.
 */
package com.quavilio.insomnia.livechat.data.conversation

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.testing.startSdkKoin
import com.quavilio.stubs.chatserver.ChatServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LinkPreviewTest {

    private val server = ChatServer.start(0)
    private val koin = startSdkKoin(RuntimeEnvironment.getApplication(), server)
    private val viewModel by lazy { koin.get<ChatListViewModel>() }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun previewOfALinkComesFromThePage() = runBlocking {
        val url = server.baseUrl() + "/preview/blog/spring-sale?description=Half+price+this+week"

        val preview = viewModel.previewWebLink(url)

        assertEquals(
            LinkMetadata("Spring Sale", "Half price this week", server.baseUrl() + "/assets/avatar/spring-sale.svg", url),
            preview
        )
    }

    @Test
    fun unreachableLinkGivesNoPreview() = runBlocking {
        val port = ChatServer.start(0).let { it.stop(); it.port() }

        assertNull(viewModel.previewWebLink("http://127.0.0.1:$port/preview/gone"))
    }
}
