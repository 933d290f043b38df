/*
 * Fills a suspend (String) -> Unit callback but ignores the text it receives.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

class AgentChatBubbleWithVideoTextHandler : suspend (String) -> Unit {
    override suspend fun invoke(text: String) {
        // No-op
    }
}
