/*
 * Holds a composable lambda that renders CustomerChatBubbleWithImage with fixed data and no
 * caption text.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * The caption argument is null rather than text, both flags are true, and the four callbacks stay
 * empty.
 */
internal val CustomerChatBubbleWithImageLambda2053347770: @Composable () -> Unit = {
    CustomerChatBubbleWithImage(
      ImageMessage(
        2L,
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
      {},
    )
}
