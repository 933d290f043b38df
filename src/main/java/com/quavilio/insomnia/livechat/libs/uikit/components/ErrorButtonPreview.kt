/*
 * Renders ErrorButton with an empty onClick lambda, callable as ErrorButtonPreview() through its
 * operator invoke.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable

internal object ErrorButtonPreview {

    @Composable
    operator fun invoke() {
        ErrorButton(onClick = {})
    }
}
