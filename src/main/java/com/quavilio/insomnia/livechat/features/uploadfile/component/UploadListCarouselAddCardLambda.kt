/*
 * Renders AddCardItem on its own, passing an empty lambda as its only argument.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable

@Composable
fun UploadListCarouselAddCardLambda() {
    AddCardItem(
    {}
)
}
