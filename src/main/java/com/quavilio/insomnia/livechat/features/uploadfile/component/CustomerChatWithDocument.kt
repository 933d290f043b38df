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

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox.QuestionBoxBackground
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2SemiBold
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorLightPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextSecondary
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
import androidx.compose.ui.unit.Dp
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.chatdetail.dummy.dummyCustomerMessage
import com.quavilio.insomnia.livechat.features.chatdetail.dummy.dummyCustomerMessageWithFailedFile
import com.quavilio.insomnia.livechat.features.chatdetail.dummy.dummyCustomerMessageWithFile
import com.quavilio.insomnia.livechat.features.chatdetail.dummy.dummyCustomerMessageWithLoadingFile
import com.quavilio.insomnia.livechat.features.chatdetail.dummy.dummyCustomerMessageWithLongFailedFileName
import com.quavilio.insomnia.livechat.features.chatdetail.dummy.dummyCustomerMessageWithLongFileName
import com.quavilio.insomnia.livechat.features.chatdetail.dummy.dummyCustomerMessageWithLongLoadingFileName
import com.quavilio.insomnia.livechat.libs.uikit.theme.ButtonOutlineDefaultBackgroundColor
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme

/**
 * onReplyClicked goes to the reply icon and the quote row, and onCancelReplyClicked and
 * onDownloadClicked go only to the document bubble. bubbleBgColor reaches nothing but the text
 * bubble, so it has no effect when the message text is empty. The parts are drawn as the
 * customer's (isAgent = false), and the text bubble with isCustomer = true.
 */
@Composable
fun CustomerChatWithDocument(
    document: DocumentMessage,
    isReplying: Boolean,
    replyMessage: String?,
    onReplyClicked: () -> Unit,
    onCancelReplyClicked: () -> Unit,
    onDownloadClicked: () -> Unit,
    bubbleBgColor: Color,
    modifier: Modifier = Modifier
) {
    // Pixel width of the column that holds all bubbles, written on each global positioning of that
    // column.
    var bubbleWidth by remember { mutableIntStateOf(0) }
    // Last reported pixel widths of the reply row, the text bubble and the document bubble. Each
    // stays 0 until its part has been laid out, so a part that was never shown never raises the
    // shared width.
    var layoutReplyMessageWidth by remember { mutableIntStateOf(0) }
    var layoutTextMessageWidth by remember { mutableIntStateOf(0) }
    var layoutDocWidth by remember { mutableIntStateOf(0) }
    // Grow-only maximum of the three widths above, in pixels. It starts at 0, so the first layout
    // pass applies no minimum width at all and every part measures at its natural size.
    var maxMeasuredWidthPx by remember { mutableIntStateOf(0) }

    // Keeps the widest measured part, so reply, text and document share one width
    LaunchedEffect(layoutReplyMessageWidth, layoutTextMessageWidth, layoutDocWidth) {
        // The list always holds exactly three entries, so maxOrNull yields a value; the 0 fallback
        // only satisfies the nullable return type.
        val latestMax = listOf(
            layoutReplyMessageWidth,
            layoutTextMessageWidth,
            layoutDocWidth
        ).maxOrNull() ?: 0
        // Only a larger value is stored, so the shared width never shrinks. With reports of 180,
        // 240 and 300 px the maximum becomes 300; if the text later measures 200 px, it stays 300.
        // Equal or smaller values cause no state write.
        if (latestMax > maxMeasuredWidthPx) {
            maxMeasuredWidthPx = latestMax
        }
    }

    // widthIn takes Dp, so the pixel maximum is converted with the current density. At density
    // 2.0, 300 px becomes 150 dp, and that becomes each bubble's minimum width.
    val maxMeasuredWidthDp = LocalDensity.current.run { maxMeasuredWidthPx.toDp() }

    // The caller's modifier is applied on this outermost layout, which fills the given width and
    // takes its height from its content.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The reply icon, while the message is picked for a reply, sits before the stack on the
        // same row; the row's end arrangement keeps the stack against the trailing edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isReplying) {
                CustomerChatWithDocumentReplyIcon(onReplyClicked)
            }
            // End alignment places both the bubble stack and the time row against the trailing edge.
            Column(
                horizontalAlignment = Alignment.End
            ) {
                // This column wraps its content, so it is as wide as its widest bubble. Together with
                // the shared minimum width, all bubbles end up the same width and line up on both
                // edges.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .onGloballyPositioned { bubbleWidth = it.size.width }
                ) {
                    // The reply row is shown only when the message replies to another one. If the row
                    // is not shown, its width state keeps its last value, which is 0 if the row was
                    // never shown.
                    if (replyMessage != null) {
                        RepliedMessageSpecificToDocument(
                            isAgent = false,
                            modifier = Modifier
                                .onGloballyPositioned {
                                    // onGloballyPositioned comes before widthIn in the chain, so it
                                    // reports the size after the minimum has been applied. Once the
                                    // shared minimum is in place, each report is at least that value.
                                    // The maximum therefore stops growing after the second pass
                                    // instead of feeding back without end.
                                    layoutReplyMessageWidth = it.size.width
                                }
                                .widthIn(min = maxMeasuredWidthDp),
                            text = replyMessage,
                            onClick = onReplyClicked
                        )
                    }

                    // An empty message text skips the text bubble. Its width state then keeps its
                    // previous value, which the grow-only maximum already includes.
                    if (document.message.isNotEmpty()) {
                        // This call is the only use of the color parameter.
                        MessageBubble(
                            modifier = Modifier
                                .onGloballyPositioned {
                                    // Feeds the text bubble's width into the shared maximum. A text
                                    // wider than the document bubble widens the document bubble to
                                    // match, and the reply row as well.
                                    layoutTextMessageWidth = it.size.width
                                }
                                .widthIn(min = maxMeasuredWidthDp),
                            text = document.message,
                            color = bubbleBgColor,
                            isCustomer = true
                        )
                    }

                    // The document bubble is always shown. Its subject is the file name with whatever
                    // getFileExtension returns stripped from the end; removeSuffix leaves the name
                    // unchanged if it does not end with that value. With no name, the subject falls
                    // back to the last part of the file URL, and then to an empty string. The
                    // extension argument comes from the same name or URL part and is empty when that
                    // has no extension, and isDownloaded is null when there is no file.
                    val fileLabel = document.fileName.ifEmpty { document.fileUrl?.lastUrlPart.orEmpty() }
                    DocumentBubble(
                        modifier = Modifier
                            .onGloballyPositioned {
                                // Same feedback as above: a long subject that makes this bubble the
                                // widest also widens the reply row and the text bubble.
                                layoutDocWidth = it.size.width
                            }
                            .widthIn(min = maxMeasuredWidthDp),
                        isAgent = false,
                        messageId = document.chatId,
                        subject = fileLabel.removeSuffix(fileLabel.getFileExtension()),
                        fileExtension = fileLabel.getFileExtension(),
                        isDownloaded = document.isDownloaded,
                        error = document.isError,
                        onClick = onCancelReplyClicked,
                        onDownloadClicked = onDownloadClicked
                    )
                }

                // The time row sits outside the measured bubble column, so it neither adds to nor
                // receives the shared width. The outer column's end alignment places it at the
                // trailing edge under the bubbles.
                TimeWithDoubleCheck(
                    modifier = Modifier.wrapContentHeight(),
                    time = document.time,
                    prefixSpace = Spacing.zero,
                    alignment = Arrangement.Start,
                    showStaticCheck = true
                )
            }
        }
    }
}

/**
 * Quoted text of the message being replied to, in the light rounded box the agent document bubble
 * uses for its quote; at most three lines. A tap runs onClick. The customer's quote (isAgent
 * false) is aligned to the end, the agent's to the start.
 */
@Composable
private fun RepliedMessageSpecificToDocument(
    isAgent: Boolean,
    modifier: Modifier,
    text: String,
    onClick: () -> Unit
) {
    Text(
        modifier = QuestionBoxBackground
            .roundedBackground(cornerRadius = 8f, modifier = modifier, color = colorLightPrimary)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 12.dp),
        text = text,
        textAlign = if (isAgent) TextAlign.Start else TextAlign.End,
        maxLines = 3,
        overflow = TextOverflow.Ellipsis,
        style = caption1Regular.copy(color = colorTextSecondary)
    )
}

/**
 * The message text in a bubble of the given colour. The customer's bubble (isCustomer) has its
 * pointed corner at the top end, the agent's at the top start.
 */
@Composable
private fun MessageBubble(modifier: Modifier, text: String, color: Color, isCustomer: Boolean) {
    Text(
        modifier = modifier
            .padding(top = 4.dp)
            .background(
                color = color,
                shape = RoundedCornerShape(
                    topStart = if (isCustomer) 20.dp else 2.dp,
                    topEnd = if (isCustomer) 2.dp else 20.dp,
                    bottomEnd = 20.dp,
                    bottomStart = 20.dp
                )
            )
            .padding(12.dp),
        text = text,
        style = caption1Regular.copy(color = colorTextInvert)
    )
}

/**
 * The file row: attachment icon, the name without its extension (ellipsized on one line, so the
 * extension stays visible), the extension, and the download icon until the file is downloaded. A
 * failed send adds the failure text under the row. A tap on the row runs onClick, a tap on the
 * download icon onDownloadClicked.
 */
@Composable
private fun DocumentBubble(
    modifier: Modifier,
    isAgent: Boolean,
    messageId: Long,
    subject: String,
    fileExtension: String,
    isDownloaded: Boolean,
    error: Boolean,
    onClick: () -> Unit,
    onDownloadClicked: () -> Unit
) {
    Column(
        modifier = modifier.padding(top = 4.dp),
        horizontalAlignment = if (isAgent) Alignment.Start else Alignment.End
    ) {
        Row(
            modifier = QuestionBoxBackground
                .roundedBackground(cornerRadius = 16f, modifier = Modifier, color = colorLightPrimary)
                .clickable(onClick = onClick)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_file_attachment),
                contentDescription = stringResource(R.string.document),
                tint = colorTextSecondary
            )
            Text(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(start = 8.dp),
                text = subject,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = caption1Regular.copy(color = colorTextSecondary)
            )
            Text(
                modifier = Modifier.padding(end = 12.dp),
                text = fileExtension,
                maxLines = 1,
                style = caption1Regular.copy(color = colorTextSecondary)
            )
            if (!isDownloaded) {
                Icon(
                    modifier = Modifier.clickable(onClick = onDownloadClicked),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_download),
                    contentDescription = stringResource(R.string.document),
                    tint = colorTextSecondary
                )
            }
        }
        if (error) {
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = stringResource(R.string.gagal_upload_dokumen),
                style = caption2SemiBold.copy(color = colorError)
            )
        }
    }
}

/**
 * The time under the bubbles, after prefixSpace, arranged by alignment. No time, no text.
 * showStaticCheck marks a sent message; the tree has no check image, so it adds nothing yet.
 */
@Composable
private fun TimeWithDoubleCheck(
    modifier: Modifier,
    time: String?,
    prefixSpace: Dp,
    alignment: Arrangement.Horizontal,
    showStaticCheck: Boolean
) {
    Row(modifier = modifier, horizontalArrangement = alignment) {
        Spacer(modifier = Modifier.width(prefixSpace))
        time?.let {
            Text(modifier = Modifier.padding(top = 4.dp), text = it, style = caption2Regular)
        }
    }
}

/** Spacing values the document bubble's parts use. */
private object Spacing {
    val zero: Dp = 0.dp
}

/**
 * The extension with its dot, as the end of a file name ("report.pdf" gives ".pdf"); empty when
 * the name has no dot after its first character.
 */
private fun String.getFileExtension(): String =
    lastIndexOf('.').takeIf { it > 0 }?.let { substring(it) }.orEmpty()

/** The last path segment of a URL, without its query. */
private val String.lastUrlPart: String
    get() = substringAfterLast('/').substringBefore('?')

/**
 * Converts a Double pixel amount to dp, going through Float, with the current density. It reads
 * LocalDensity, so it can only be called from a composable.
 */
@Composable
private fun Double.toDp(): Dp = with(LocalDensity.current) { this@toDp.toFloat().toDp() }

/**
 * Int counterpart of the helper above; it also reads LocalDensity and so needs a composable
 * context.
 */
@Composable
private fun Int.toDp(): Dp = with(LocalDensity.current) { this@toDp.toDp() }


/**
 * onReplyClicked goes only to the reply row, and onCancelReplyClicked and onDownloadClicked go only to
 * the document bubble. bubbleBgColor reaches nothing but the text bubble, so it has no effect when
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
 * Here text is null, so the text bubble is skipped and bubbleBgColor has no visible effect. The
 * reply row appears only if this sample's attachedToTextId is non-empty. isAgent is true in every
 * preview in this file.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            document = dummyCustomerMessageWithFile,
            replyMessage = null,
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
        )
    }
}

/**
 * text is null here as well, so colorError is never used. Any failure look can only come from
 * document.error, which is passed to the document bubble.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithErrorPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            document = dummyCustomerMessageWithFailedFile,
            replyMessage = null,
            bubbleBgColor = colorError,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLoadingFile,
            replyMessage = null,
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithFile.copy(message = "Long message text"),
            replyMessage = null,
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
        )
    }
}

/**
 * Unlike the text-less error preview, here colorError does reach the text bubble, while the
 * sample's error value goes to the document bubble.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageErrorPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            document = dummyCustomerMessageWithFailedFile.copy(message = "Long message text"),
            replyMessage = null,
            bubbleBgColor = colorError,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLoadingFile.copy(message = "Long message text"),
            replyMessage = null,
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {},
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
            document = dummyCustomerMessageWithFile.copy(message = "Short message"),
            replyMessage = null,
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
        )
    }
}

/**
 * The short text is drawn in colorError, and the document bubble gets the failed sample's error
 * value.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithShortMessageErrorPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            document = dummyCustomerMessageWithFailedFile.copy(message = "Short message"),
            replyMessage = null,
            bubbleBgColor = colorError,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLoadingFile.copy(message = "Short message"),
            replyMessage = null,
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLongFileName.copy(message = "Long message text"),
            replyMessage = null,
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
        )
    }
}

/**
 * Failed variant of the long-file-name case; colorError tints only the text bubble.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageAndFileNameErrorPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            document = dummyCustomerMessageWithLongFailedFileName.copy(message = "Long message text"),
            replyMessage = null,
            bubbleBgColor = colorError,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLongLoadingFileName.copy(message = "Long message text"),
            replyMessage = null,
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithFile.copy(message = "Reply mode message"),
            replyMessage = null,
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithFile.copy(message = "Reply to customer"),
            replyMessage = "Reply to customer",
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithFile.copy(message = "Reply to customer"),
            replyMessage = "Reply to customer",
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
        )
    }
}

/**
 * Reply row forced on over a failed file. colorError tints only the text bubble, since the reply
 * row takes no color argument.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithErrorWithReplyPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            document = dummyCustomerMessageWithFailedFile.copy(message = "Error reply"),
            replyMessage = "Error reply",
            bubbleBgColor = colorError,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithFailedFile.copy(message = "Error reply"),
            replyMessage = "Error reply",
            bubbleBgColor = colorError,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLoadingFile.copy(message = "Loading reply"),
            replyMessage = "Loading reply",
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLoadingFile.copy(message = "Loading reply"),
            replyMessage = "Loading reply",
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLongFileName.copy(message = "Reply mode with long file"),
            replyMessage = null,
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLongFileName.copy(message = "Long reply message"),
            replyMessage = "Long reply message",
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLongFileName.copy(message = "Long reply reply mode"),
            replyMessage = "Long reply reply mode",
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessage.copy(message = "Reply to short message"),
            replyMessage = "Reply to short message",
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessage.copy(message = "Reply to short message"),
            replyMessage = "Reply to short message",
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
        )
    }
}

/**
 * Failed file with the reply row forced on and colorError on the text bubble.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithShortMessageErrorWithReplyPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            document = dummyCustomerMessageWithFailedFile.copy(message = "Error reply"),
            replyMessage = "Error reply",
            bubbleBgColor = colorError,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithFailedFile.copy(message = "Error reply"),
            replyMessage = "Error reply",
            bubbleBgColor = colorError,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLoadingFile.copy(message = "Loading reply"),
            replyMessage = "Loading reply",
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLoadingFile.copy(message = "Loading reply"),
            replyMessage = "Loading reply",
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
        )
    }
}

/**
 * Failed sample with text but no forced reply id. colorError reaches the text bubble.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithErrorReplyModePreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            document = dummyCustomerMessageWithFailedFile.copy(message = "Error file message"),
            replyMessage = null,
            bubbleBgColor = colorError,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLoadingFile.copy(message = "Loading message"),
            replyMessage = null,
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLongFailedFileName.copy(message = "Reply mode with long file"),
            replyMessage = null,
            bubbleBgColor = colorError,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLongLoadingFileName.copy(message = "Reply mode with long file"),
            replyMessage = null,
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLongFailedFileName.copy(message = "Long reply message"),
            replyMessage = "Long reply message",
            bubbleBgColor = colorError,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
        )
    }
}

/**
 * Long loading file name with the reply row forced on. colorError is not used here.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageAndFileNameLoadingWithReplyPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            document = dummyCustomerMessageWithLongLoadingFileName.copy(message = "Long reply message"),
            replyMessage = "Long reply message",
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLongFailedFileName.copy(message = "Long reply reply mode"),
            replyMessage = "Long reply reply mode",
            bubbleBgColor = colorError,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLongLoadingFileName.copy(message = "Long reply reply mode"),
            replyMessage = "Long reply reply mode",
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithFile.copy(message = "Long message text"),
            replyMessage = null,
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithFailedFile.copy(message = "Long message text"),
            replyMessage = null,
            bubbleBgColor = colorError,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLoadingFile.copy(message = "Long message text"),
            replyMessage = null,
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithFile.copy(message = "Long reply message"),
            replyMessage = "Long reply message",
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
        )
    }
}

/**
 * Failed file with the reply row forced on; only the text bubble uses colorError.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatWithDocumentWithLongMessageErrorWithReplyPreview() {
    InsOmniaLiveChatTheme {
        CustomerChatWithDocument(
            document = dummyCustomerMessageWithFailedFile.copy(message = "Long reply message"),
            replyMessage = "Long reply message",
            bubbleBgColor = colorError,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLoadingFile.copy(message = "Long reply message"),
            replyMessage = "Long reply message",
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = false,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithFile.copy(message = "Long reply reply mode"),
            replyMessage = "Long reply reply mode",
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithFailedFile.copy(message = "Long reply reply mode"),
            replyMessage = "Long reply reply mode",
            bubbleBgColor = colorError,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLoadingFile.copy(message = "Long reply reply mode"),
            replyMessage = "Long reply reply mode",
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithFile.copy(message = "Short message"),
            replyMessage = null,
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithFailedFile.copy(message = "Short message"),
            replyMessage = null,
            bubbleBgColor = colorError,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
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
            document = dummyCustomerMessageWithLoadingFile.copy(message = "Short message"),
            replyMessage = null,
            bubbleBgColor = ButtonOutlineDefaultBackgroundColor,
            onReplyClicked = {},
            isReplying = true,
            onDownloadClicked = {},
            onCancelReplyClicked = {}
        )
    }
}
