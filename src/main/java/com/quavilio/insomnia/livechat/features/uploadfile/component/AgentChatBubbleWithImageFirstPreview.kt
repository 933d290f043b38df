/*
 * Renders AgentChatBubbleWithImage once from hard-coded sample data, with every callback an empty
 * lambda, so nothing outside this object is read or changed.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

private object AgentChatBubbleWithImageFirstPreview {
    @Composable
    fun AgentChatBubbleWithImagePreview() {
        // Same sample message as the other variants, with the image drawn from a drawable packaged
        // with the app.
        val dataPacket = ImageMessage(
            2,
            "Some Message",
            "09.56",
            "android.resource://com.quavilio.insomnia.livechat/drawable/cat",
            StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
            StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR,
            false,
            false,
            false
        )

        // Passes null reply text with both flags false, the baseline that the second and reply
        // variants each change.
        AgentChatBubbleWithImage(
            dataPacket,
            null,
            false,
            false,
            {},
            {},
            {},
            {},
        )
    }
}
