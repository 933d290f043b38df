/*
 * Previews the loading variant of the primary button, using the default primary colour as its
 * background.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

val loadingPrimaryButtonPreview: @Composable () -> Unit = {
    LoadingPrimaryButton(
        color = StyleConstants.DEFAULT_PRIMARY_COLOR,
    )
}
