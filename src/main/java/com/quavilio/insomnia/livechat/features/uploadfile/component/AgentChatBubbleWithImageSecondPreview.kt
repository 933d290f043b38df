/*
 * Renders AgentChatBubbleWithImage once from hard-coded sample data, with every callback an empty
 * lambda, so nothing outside this object is read or changed.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

private object AgentChatBubbleWithImageSecondPreview {
    @Composable
    fun AgentChatBubbleWithImagePreview() {
        // The android.resource URI names a drawable packaged with the app itself, not a remote or
        // user-picked file.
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

        // Passes null reply text with the third flag true and the fourth false; only that third
        // flag differs from the first variant.
        AgentChatBubbleWithImage(
            dataPacket,
            null,
            true,
            false,
            {},
            {},
            {},
            {},
        )
    }
}
