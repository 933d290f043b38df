/*
 * Renders an image chat bubble in the Compose design pane with a long repeated reply text and both
 * flags set to false.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * The function takes no parameters, so the message, reply text and flags below are all fixed
 * literals.
 */
@Preview
@Composable
internal fun AgentChatBubbleWithImagePreview4() {
    // The long reply string repeats the same sentence nine times so that its wrapping across lines
    // shows up. The image is the cat drawable in the app package, and the callbacks are empty.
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
        false,
        false,
        {},
        {},
        {},
        {}
    )
}
