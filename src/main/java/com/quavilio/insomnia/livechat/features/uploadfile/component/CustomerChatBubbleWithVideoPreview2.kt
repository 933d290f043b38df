/*
 * Shows CustomerChatBubbleWithVideo in the Compose design-time preview, using the same sample
 * VideoMessage as the first video preview.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.VideoMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithVideoPreview2() {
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

    // Only the fifth argument differs from CustomerChatBubbleWithVideoPreview1: it is true here.
    // Keeping every other value identical means any visual difference comes from that flag alone.
    CustomerChatBubbleWithVideo(
        message1,
        null,
        true,
        { null },
        true,
        {},
        {},
        {},
        {},
        {}
    )

}
