/*
 * Renders AgentChatBubbleWithImage once with a long reply string, using hard-coded sample data and
 * empty callback lambdas, so nothing outside this object is read or changed.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

private object AgentChatBubbleWithImageReplyPreview {
    /**
     * The blank line below does not detach the annotation, which still applies to the function.
     */
    @Composable

    fun AgentChatBubbleWithImagePreview() {
        // Same sample message and packaged drawable as the other variants, so only the call
        // arguments below differ.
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

        // Passes a long repeated reply string and the fourth flag true in place of null and false;
        // these two arguments are all that differ from the first variant.
        AgentChatBubbleWithImage(
            dataPacket,
            "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
            false,
            true,
            {},
            {},
            {},
            {},
        )
    }
}
