/*
 * Renders the same kind of image chat bubble in the Compose design pane, with a long repeated
 * reply text and both flags set to true.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * The function has no parameters, so the message, reply text and flags are all fixed literals
 * here.
 */
@Preview
@Composable
internal fun AgentChatBubbleWithImagePreview2() {
    // The colours come from the StyleConstants customer defaults, the image comes from a drawable
    // named cat in the app package, and the empty lambdas turn every callback into a no-op.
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
        true,
        {},
        {},
        {},
        {}
    )
}
