/*
 * Holds a composable lambda that renders one CustomerChatBubbleWithImage from hard-coded values
 * only, with no state and no required call order.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * The image is an android.resource URI inside the app package, and the long repeated caption is
 * followed by false then true. All four callbacks are empty, so no interaction has any effect.
 */
internal val CustomerChatBubbleWithImageLambda1355779: @Composable () -> Unit = {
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
      false,
      true,
      {},
      {},
      {},
      {},
    )
}
