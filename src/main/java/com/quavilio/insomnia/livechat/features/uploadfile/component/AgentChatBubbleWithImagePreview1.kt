/*
 * Renders an agent chat bubble holding an image in the Compose design pane, with a fixed
 * ImageMessage, a long repeated reply text, and the flag pair true then false.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * The function takes no parameters, so every input to the bubble is written out as a literal
 * below.
 */
@Preview
@Composable
internal fun AgentChatBubbleWithImagePreview1() {
    // The android.resource URI points at a drawable named cat inside the app package, and the four
    // empty lambdas make every callback do nothing when the preview is clicked.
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
        "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
        true,
        false,
        {},
        {},
        {},
        {}
    )
}
