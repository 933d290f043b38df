/*
 * Plays a looping Lottie loading animation from a raw resource for the chatbot, with a themed
 * preview.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.loading

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme

@Composable
internal fun ChatbotLoadingAnimation(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.chatbot_loading)
    )
    // The composition loads asynchronously and stays null until the resource is parsed, so nothing
    // is drawn until then.
    composition?.let {
        LottieAnimation(
            composition = it,
            modifier = modifier.size(150.dp, 150.dp),
            iterations = LottieConstants.IterateForever
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LoadingScreenPreview() {
    InsOmniaLiveChatTheme {
        ChatbotLoadingAnimation()
    }
}
