/*
 * Renders QuestionBoxSkeleton on its own, with no arguments, so its default look can be inspected
 * in the preview pane.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    name = "QuestionBoxSkeleton",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
fun QuestionBoxSkeletonDefaultPreview() {
    QuestionBoxSkeleton()
}
