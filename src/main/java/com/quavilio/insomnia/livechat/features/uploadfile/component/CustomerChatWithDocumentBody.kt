/*
 * Renders one customer-side chat entry that carries a document: an optional quoted reply row, an
 * optional text bubble, the document bubble and a time row, stacked against the trailing edge.
 * Each of the three bubbles reports its laid-out pixel width through onGloballyPositioned into its
 * own state. A LaunchedEffect folds those widths into a running maximum. That maximum is converted
 * to dp and fed back as every bubble's minimum width, so after a second layout pass the bubbles
 * share one width. While the message is picked for a reply, the reply icon sits beside the stack.
 * The parts (quote row, text bubble, document bubble, time row) and two density helpers follow;
 * the previews are in CustomerChatWithDocument.kt.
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
                    // extension argument is empty when the name or its extension is missing, and
                    // isDownloaded is null when there is no file.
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
                        subject = document.fileName.ifEmpty { document.fileUrl?.lastUrlPart.orEmpty() }
                            .let { it.removeSuffix(it.getFileExtension()) },
                        fileExtension = document.fileName.getFileExtension(),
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
