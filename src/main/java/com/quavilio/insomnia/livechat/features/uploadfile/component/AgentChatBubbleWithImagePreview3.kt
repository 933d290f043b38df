/*
 * Renders an image chat bubble in the Compose design pane with null as the reply text and both
 * flags set to true.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Every input is a literal, because the function takes no parameters.
 */
@Preview
@Composable
internal fun AgentChatBubbleWithImagePreview3() {
    // Passing null for the reply text shows how the bubble looks with no reply, while the image
    // message and the empty callbacks stay fixed.
    AgentChatBubbleWithImage(
        ImageMessage(
            2,
            "Some Message",
            "09.56",
            "android.resource://com.quavilio.insomnia.livechat/drawable/cat",
            StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
            StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR,
            false,
            false,
            false,
        ),
        null,
        true,
        true,
        {},
        {},
        {},
        {}
    )
}
