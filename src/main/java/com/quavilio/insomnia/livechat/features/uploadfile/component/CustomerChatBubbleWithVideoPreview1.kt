/*
 * Shows CustomerChatBubbleWithVideo in the Compose design-time preview, using a fixed
 * VideoMessage, a lambda that returns null and empty callbacks.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.VideoMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithVideoPreview1() {
    // Kotlin accepts positional arguments after named ones only while each sits in its declared
    // slot, so reordering the constructor's parameters would break this call.
    val message1 = VideoMessage(
        chatId = 2,
        message = "Some Message",
        time = "09.56",
        null,
        videoUrl = "android.resource://com.quavilio.insomnia.livechat/drawable/cat",
        backgroundColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
        textColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR,
        false,
        false,
        false
    )

    // Every argument matches CustomerChatBubbleWithVideoPreview2 except the fifth, which is false
    // here and true there, so the two previews show the bubble in both states.
    CustomerChatBubbleWithVideo(
        message1,
        null,
        true,
        { null },
        false,
        {},
        {},
        {},
        {},
        {}
    )
}
