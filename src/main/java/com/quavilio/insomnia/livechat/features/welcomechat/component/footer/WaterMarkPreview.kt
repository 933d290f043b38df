/*
 * Draws WaterMark by itself, passing it no arguments.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.footer

import androidx.compose.runtime.Composable

object WaterMarkPreview {
    @Composable
    fun Content() {
        WaterMark()
    }
}
