/*
 * Renders an image chat bubble in the Compose design pane with null as the reply text, the first
 * flag false and the second flag true.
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
internal fun AgentChatBubbleWithImagePreview5() {
    // This call passes null for the reply text with the flag pair false then true, while the image
    // message and the four empty callbacks stay fixed.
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
        false,
        true,
        {},
        {},
        {},
        {}
    )
}
