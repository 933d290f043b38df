/*
 * Two previews render CustomerChatBubbleWithImage with the same sample ImageMessage. The only
 * difference is withReply, which is false in the first preview and true in the second, so both
 * layouts can be compared side by side. In both, avatarUrl is null and every callback is empty.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview
@Composable
fun CustomerChatBubbleWithImagePreview() {
    // The image comes from an android.resource URI to a drawable packaged with the app, so it
    // loads without network or storage access; the bubble uses the default customer colors.
    CustomerChatBubbleWithImage(
        message = ImageMessage(
            id = 2,
            payload = "Some Message",
            timestamp = "09.56",
            localPath = "android.resource://com.quavilio.insomnia.livechat/drawable/cat",
            background = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR,
            isLiveLocation = false,
            isStaticLocation = false,
            isVideo = false,
            sendingStatus = null
        ),
        avatarUrl = null,
        showCustomerName = false,
        withReply = false,
        onLongClick = { },
        onClickUrlImage = { },
        onRetryClicked = { },
        onMessageDismissed = { }
    )
}

@Preview
@Composable
fun CustomerChatBubbleWithImageReplyPreview() {
    // Uses the same data as the preview above with withReply set to true; keep the two
    // ImageMessage values matched so the reply flag stays the only difference.
    CustomerChatBubbleWithImage(
        message = ImageMessage(
            id = 2,
            payload = "Some Message",
            timestamp = "09.56",
            localPath = "android.resource://com.quavilio.insomnia.livechat/drawable/cat",
            background = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR,
            isLiveLocation = false,
            isStaticLocation = false,
            isVideo = false,
            sendingStatus = null
        ),
        avatarUrl = null,
        showCustomerName = false,
        withReply = true,
        onLongClick = { },
        onClickUrlImage = { },
        onRetryClicked = { },
        onMessageDismissed = { }
    )
}
