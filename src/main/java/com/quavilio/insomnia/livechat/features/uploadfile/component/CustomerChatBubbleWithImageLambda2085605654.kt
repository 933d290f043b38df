/*
 * Holds a composable lambda that renders CustomerChatBubbleWithImage once from constant arguments.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Like the other null-caption lambda, but the flags are true then false. It reuses the same
 * ImageMessage, starting with 2L and the time string 09.56, and the empty callbacks do nothing
 * when invoked.
 */
internal val CustomerChatBubbleWithImageLambda2085605654: @Composable () -> Unit = {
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
      false,
      {},
      {},
      {},
      {},
    )
}
