/*
 * Holds a composable lambda that renders CustomerChatBubbleWithImage once with fixed sample
 * arguments and no shared state.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Matches the neighbouring long-caption lambdas except that the two flags after the caption are
 * true then false. The message data and caption are identical, and the four empty callbacks make
 * every interaction a no-op.
 */
internal val CustomerChatBubbleWithImageLambda1538602262: @Composable () -> Unit = {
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
      "Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! " +
        "Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! ",
      true,
      false,
      {},
      {},
      {},
      {},
    )
}
