/*
 * Shows CustomerChatBubbleWithImage in the Compose design-time preview, on a background. It builds
 * one sample ImageMessage and passes it in with a long text, false flags and empty lambdas, so the
 * bubble's layout can be checked without live chat data.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithImagePreview() {
    // The image URL names an android.resource drawable in the app's own package, so the preview
    // has a bundled file to load. The three trailing booleans are positional and must stay in the
    // constructor's order.
    val message1 = ImageMessage(
        chatId = 2,
        message = "Some Message",
        time = "09.56",
        imageUrl = "android.resource://com.quavilio.insomnia.livechat/drawable/cat",
        backgroundColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
        textColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR,
        false,
        false,
        false
    )

    // The greeting is repeated so the text wraps over several lines, which shows how the bubble
    // lays out overflowing text.
    CustomerChatBubbleWithImage(
        message1,
        "Selamat siang kak! Selamat siang kak! Selamat siang kak! " +
            "Selamat siang kak! Selamat siang kak! Selamat siang kak! " +
            "Selamat siang kak! Selamat siang kak! ",
        false,
        false,
        {},
        {},
        {},
        {},
    )

}
