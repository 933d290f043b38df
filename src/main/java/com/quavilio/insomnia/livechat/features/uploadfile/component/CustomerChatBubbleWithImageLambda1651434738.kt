/*
 * Holds a composable lambda that draws a single CustomerChatBubbleWithImage using constant sample
 * data.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Both flags after the long caption are true here, which is what sets this lambda apart from the
 * two that pass one false. The ImageMessage uses the default customer bubble and text colors, and
 * its last nullable argument is null.
 */
internal val CustomerChatBubbleWithImageLambda1651434738: @Composable () -> Unit = {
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
      true,
      {},
      {},
      {},
      {},
    )
}
