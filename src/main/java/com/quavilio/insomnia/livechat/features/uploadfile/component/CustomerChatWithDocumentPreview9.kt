/*
 * Combines every long-text case in one bubble: a two-sentence caption, a document name built from
 * four concatenated pieces ending in .pdf, and a long quoted reply. It stresses how
 * CustomerChatWithDocument wraps, truncates or grows when all of its text fields are long at once.
 * The time is shown and loading is off.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun CustomerChatWithDocumentPreview9() {
    // MaterialTheme supplies default colours, typography and shapes to any composable inside it
    // that reads them. Without this wrapper, the preview would not reflect the app's Material
    // styling.
    MaterialTheme {
        // The fileName is the phrase repeated four times before the extension. This checks
        // that a long file name still leaves room for the extension and the rest of the row. The
        // caption and replyMessage match the other long-text variants, so only the name differs from
        // them.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "Contoh Jaya Abadi " +
                        "Contoh Jaya Abadi " +
                        "Contoh Jaya Abadi " +
                        "Contoh Jaya Abadi.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = false
            ),
            isReplying = true,
            onReplyClicked = {},
            onCancelReplyClicked = {},
            onDownloadClicked = {},
            bubbleBgColor = colorError,
            replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi " +
                    "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi " +
                    "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi " +
                    "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi "
        )
    }
}
