/*
 * Shows two AnswerItem rows in the Compose preview pane so the row layout can be checked without
 * running the app. A full-width column stacks them from the top-left, separated by an 8 dp spacer.
 * Each call passes a number, a label and an empty lambda, so tapping a row does nothing here.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

// ────────── Previews ──────────

@Preview(
    name = "AnswerItem — Cards List",
    showBackground = true,
    backgroundColor = 0xFFF3F2F5,
)
@Composable
fun AnswerItemPreview() {
    // wrapContentHeight makes the column only as tall as the two rows, and the 20 dp padding keeps
    // them off the preview edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AnswerItem(
            1,
            "CUSTOMER SUPPORT ACME (staging QA) - Acme Nimbus",
            {},
        )
        Spacer(modifier = Modifier.height(8.dp))
        // This label, trailing space included, is passed unchanged.
        AnswerItem(
            2,
            "QRIS ACME (staging QA) ",
            {},
        )
    }
}
