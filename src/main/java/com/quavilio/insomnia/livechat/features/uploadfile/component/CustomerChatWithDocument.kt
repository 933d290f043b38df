/*
 * Renders one customer-side chat entry that carries a document: an optional quoted reply row, an
 * optional text bubble, the document bubble and a time row, stacked against the trailing edge.
 * Each of the three bubbles reports its laid-out pixel width through onGloballyPositioned into its
 * own state. A LaunchedEffect folds those widths into a running maximum. That maximum is converted
 * to dp and fed back as every bubble's minimum width, so after a second layout pass the bubbles
 * share one width. Two density helpers and a long set of preview functions follow, each calling
 * the composable with a sample message, a text and a color.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme

/**
 * onReplyClicked goes only to the reply row, and onBubbleClicked and onDownloadClicked go only to
 * the document bubble. bubbleColor reaches nothing but the text bubble, so it has no effect when
 * text is null or empty. isAgent is forwarded to the reply row and the document bubble, while the
 * text bubble is always drawn with isCustomer = true.
 */







/**
 * Converts a Double pixel amount to dp, going through Float, with the current density. It reads
 * LocalDensity, so it can only be called from a composable.
 */

/**
 * Int counterpart of the helper above; it also reads LocalDensity and so needs a composable
 * context.
 */

/**
 * Here text is null, so the text bubble is skipped and bubbleColor has no visible effect. The
 * reply row appears only if this sample's attachedToTextId is non-empty. isAgent is true in every
 * preview in this file.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFile,
            text = null,
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * text is null here as well, so errorColor is never used. Any failure look can only come from
 * documentMessage.error, which is passed to the document bubble.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithErrorPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFailedFile,
            text = null,
            bubbleColor = errorColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Loading-file sample with no text. The document bubble and the time row are the only parts
 * certain to render.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLoadingPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLoadingFile,
            text = null,
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

// Long Message Preview
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessagePreview() {
    // With a non-empty text, the text bubble and the document bubble measure separately. After the
    // second pass both take the wider one's width.
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFile,
            text = "Long message text",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Unlike the text-less error preview, here errorColor does reach the text bubble, while the
 * sample's error value goes to the document bubble.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageErrorPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFailedFile,
            text = "Long message text",
            bubbleColor = errorColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Loading file under the same text; the narrower of the two bubbles is stretched to the other's
 * width.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageLoadingPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLoadingFile,
            text = "Long message text",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {},
        )
    }
}

// Short Message Preview
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithShortMessagePreview() {
    // Short text against the file bubble. Whichever reports wider sets the minimum for the other,
    // and neither is ever narrowed below its own content.
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFile,
            text = "Short message",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * The short text is drawn in errorColor, and the document bubble gets the failed sample's error
 * value.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithShortMessageErrorPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFailedFile,
            text = "Short message",
            bubbleColor = errorColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Short text over a loading file. If the document bubble is the wider part, the text bubble grows
 * to its width.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithShortMessageLoadingPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLoadingFile,
            text = "Short message",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

// Long Message and File Name Preview
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageAndFileNamePreview() {
    // Long-file-name sample paired with text. The subject shown drops the extension, and if that
    // subject makes the document bubble widest, the text bubble grows to match.
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLongFileName,
            text = "Long message text",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Failed variant of the long-file-name case; errorColor tints only the text bubble.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageAndFileNameErrorPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLongFailedFileName,
            text = "Long message text",
            bubbleColor = errorColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Loading variant of the long-file-name case. The shared width is still the larger of the text and
 * document reports.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageAndFileNameLoadingPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLongLoadingFileName,
            text = "Long message text",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * attachedToTextId is not overridden, so whether the reply row shows depends on the sample as it
 * is. The non-empty text always brings in the text bubble.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFile,
            text = "Reply mode message",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Copying with a non-empty attachedToTextId forces the reply row on. The same text is then shown
 * in both the reply row and the text bubble, so three widths feed the maximum.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithWithReplyPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFile.copy(attachedToTextId = "test"),
            text = "Reply to customer",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Passes the same arguments as the preview above, so it renders the same reply row, text bubble
 * and document bubble.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithWithReplyReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFile.copy(attachedToTextId = "test"),
            text = "Reply to customer",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Reply row forced on over a failed file. errorColor tints only the text bubble, since the reply
 * row takes no color argument.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithErrorWithReplyPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFailedFile.copy(attachedToTextId = "test"),
            text = "Error reply",
            bubbleColor = errorColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Same arguments as the error-with-reply preview above.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithErrorWithReplyReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFailedFile.copy(attachedToTextId = "test"),
            text = "Error reply",
            bubbleColor = errorColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Loading file with the reply row forced on. With three parts, the widest of the reply row, text
 * and document sets all three widths.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLoadingWithReplyPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLoadingFile.copy(attachedToTextId = "test"),
            text = "Loading reply",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Same arguments as the loading-with-reply preview above.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLoadingWithReplyReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLoadingFile.copy(attachedToTextId = "test"),
            text = "Loading reply",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Long-file-name sample with non-empty text but attachedToTextId left as the sample has it.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageAndFileNameReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLongFileName,
            text = "Reply mode with long file",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Reply row forced on over the long-file-name sample. A reply row of 200 px and a document bubble
 * of 320 px both settle at 320 px.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageAndFileNameWithReplyPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLongFileName.copy(attachedToTextId = "test"),
            text = "Long reply message",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Same setup as above with a different text string, so only the reply row and text bubble widths
 * can differ.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageAndFileNameWithReplyReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLongFileName.copy(attachedToTextId = "test"),
            text = "Long reply reply mode",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Uses a different base sample from the others. If it carries no file, the subject falls back to
 * an empty string, the extension is empty and isDownloaded is null.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithShortMessageWithReplyPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessage.copy(attachedToTextId = "test"),
            text = "Reply to short message",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Same arguments as the preview above.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithShortMessageWithReplyReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessage.copy(attachedToTextId = "test"),
            text = "Reply to short message",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Failed file with the reply row forced on and errorColor on the text bubble.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithShortMessageErrorWithReplyPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFailedFile.copy(attachedToTextId = "test"),
            text = "Error reply",
            bubbleColor = errorColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Same arguments as the preview above.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithShortMessageErrorWithReplyReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFailedFile.copy(attachedToTextId = "test"),
            text = "Error reply",
            bubbleColor = errorColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Loading file with the reply row forced on. Both the reply row and the text bubble show the same
 * text.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithShortMessageLoadingWithReplyPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLoadingFile.copy(attachedToTextId = "test"),
            text = "Loading reply",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Same arguments as the preview above.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithShortMessageLoadingWithReplyReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLoadingFile.copy(attachedToTextId = "test"),
            text = "Loading reply",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Failed sample with text but no forced reply id. errorColor reaches the text bubble.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithErrorReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFailedFile,
            text = "Error file message",
            bubbleColor = errorColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Loading sample with text but no forced reply id. The reply row depends only on the sample's own
 * attachedToTextId.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLoadingReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLoadingFile,
            text = "Loading message",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Long failed file name with text. If the subject is wider than the text, it widens the text
 * bubble.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageAndFileNameErrorReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLongFailedFileName,
            text = "Reply mode with long file",
            bubbleColor = errorColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Long loading file name with text; the width rule is the same as in the failed variant above.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageAndFileNameLoadingReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLongLoadingFileName,
            text = "Reply mode with long file",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Long failed file name with the reply row forced on, so three widths feed the maximum.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageAndFileNameErrorWithReplyPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLongFailedFileName.copy(attachedToTextId = "test"),
            text = "Long reply message",
            bubbleColor = errorColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Long loading file name with the reply row forced on. errorColor is not used here.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageAndFileNameLoadingWithReplyPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLongLoadingFileName.copy(attachedToTextId = "test"),
            text = "Long reply message",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Long failed file name with the reply row forced on, using a different text from the
 * error-with-reply preview.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageAndFileNameErrorWithReplyReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLongFailedFileName.copy(attachedToTextId = "test"),
            text = "Long reply reply mode",
            bubbleColor = errorColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Loading counterpart of the preview above, with the same text and the reply row forced on.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageAndFileNameLoadingWithReplyReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLongLoadingFileName.copy(attachedToTextId = "test"),
            text = "Long reply reply mode",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Same arguments as the long-message preview near the top of the file.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFile,
            text = "Long message text",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Same arguments as the long-message error preview.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageErrorReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFailedFile,
            text = "Long message text",
            bubbleColor = errorColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Same arguments as the long-message loading preview.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageLoadingReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLoadingFile,
            text = "Long message text",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Reply row forced on with a longer text. A wide text can widen the document bubble as well.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageWithReplyPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFile.copy(attachedToTextId = "test"),
            text = "Long reply message",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Failed file with the reply row forced on; only the text bubble uses errorColor.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageErrorWithReplyPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFailedFile.copy(attachedToTextId = "test"),
            text = "Long reply message",
            bubbleColor = errorColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Loading file with the reply row forced on, showing the same text in the reply row and the text
 * bubble.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageLoadingWithReplyPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLoadingFile.copy(attachedToTextId = "test"),
            text = "Long reply message",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Same base sample as above with a different text string.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageWithReplyReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFile.copy(attachedToTextId = "test"),
            text = "Long reply reply mode",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Failed-file counterpart of the preview above.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageErrorWithReplyReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFailedFile.copy(attachedToTextId = "test"),
            text = "Long reply reply mode",
            bubbleColor = errorColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Loading-file counterpart, again with the reply row forced on.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageLoadingWithReplyReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLoadingFile.copy(attachedToTextId = "test"),
            text = "Long reply reply mode",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Same arguments as the short-message preview.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithShortMessageReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFile,
            text = "Short message",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Same arguments as the short-message error preview.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithShortMessageErrorReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithFailedFile,
            text = "Short message",
            bubbleColor = errorColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Same arguments as the short-message loading preview.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithShortMessageLoadingReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            documentMessage = dummyCustomerMessageWithLoadingFile,
            text = "Short message",
            bubbleColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isAgent = true,
            onDownloadClicked = {},
            onBubbleClicked = {}
        )
    }
}
