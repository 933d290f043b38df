/*
 * Draws an agent's document message as a chat bubble whose width follows the widest of its
 * measured parts (its previews are in AgentChatBubbleWithDoc.kt). AgentChatBubbleWithDoc
 * holds pixel widths in remembered state, and AgentChatBubbleWithDocLambda writes those widths. A
 * LaunchedEffect keyed on three of the widths folds them into a maximum that only grows. That
 * maximum is converted to dp and passed back to the bubble as its width, so a layout is reported,
 * stored and then applied on the next composition. The first composition always hands over 0.dp
 * because the effect has not run yet.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity

import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage

/**
 * Wraps AgentChatBubbleWithDocLambda in a box that fills the width and wraps its height, and owns
 * the width bookkeeping the bubble depends on. Every argument except the width state goes straight
 * through unchanged: isReplying puts the bubble in reply mode, bubbleBgColor colours the progress
 * indicator, and a tap on the bubble runs onCancelReplyClicked. The same modifier is applied to
 * the outer box and is also handed to the bubble, so a padding passed in takes effect at both
 * levels. Widths move in a loop: the child reports pixels, the effect keeps the largest, and the
 * result goes back to the child.
 */
@Composable
fun AgentChatBubbleWithDoc(
    document: DocumentMessage,
    replyMessage: String?,
    bubbleBgColor: Color,
    isReplying: Boolean,
    onDownloadClicked: () -> Unit,
    onReplyClicked: () -> Unit,
    onCancelReplyClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Pixel width last written by the quote. While nothing writes it, it stays 0, and the maximum
    // is then decided by the other two widths alone.
    val layoutReplyMessageWidth = remember { mutableIntStateOf(0) }
    // Pixel width last written by the caption. It is one of the three effect keys, so each new
    // value relaunches the maximum calculation below.
    val layoutTextMessageWidth = remember { mutableIntStateOf(0) }
    // Pixel width last written by the file row. It is the third effect key and is weighed exactly
    // like the other two when the maximum is taken.
    val layoutDocWidth = remember { mutableIntStateOf(0) }
    // Pixel height of the timestamp, which the reply icon uses as its bottom padding.
    val layoutTimeHeight = remember { mutableIntStateOf(0) }
    // Largest pixel width seen so far across the three keyed widths, and the only width that
    // reaches the bubble. It never decreases. If the parts report 180, 260 and 220, it becomes
    // 260. If the document row later reports 240 while the others stay put, it remains 260.
    var maxMeasuredWidthPx by remember { mutableIntStateOf(0) }

    // Update max width when values change
    LaunchedEffect(layoutReplyMessageWidth.intValue, layoutTextMessageWidth.intValue, layoutDocWidth.intValue) {
        val newMaxWidth = listOf(
            layoutReplyMessageWidth.intValue,
            layoutTextMessageWidth.intValue,
            layoutDocWidth.intValue
        ).maxOrNull() ?: 0
        // Only a larger value is written, so the bubble can widen but never narrow while this call
        // stays in the composition.
        if (newMaxWidth > maxMeasuredWidthPx) {
            maxMeasuredWidthPx = newMaxWidth
        }
    }

    // Converts the pixel maximum to dp with the current screen density. At density 2.0, 310 px
    // becomes 155 dp. Before any report the result is 0.dp.
    val maxMeasuredWidth = with(LocalDensity.current) { maxMeasuredWidthPx.toDp() }

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Each part of the bubble reports its measured width so the widest one sizes the bubble
        AgentChatBubbleWithDocLambda(
            isReplyMode = isReplying,
            modifier = modifier,
            onBubbleClicked = onCancelReplyClicked,
            documentMessage = document,
            replyMessage = replyMessage,
            maxWidthDp = maxMeasuredWidth,
            layoutReplyMessageWidth = layoutReplyMessageWidth,
            layoutDocWidth = layoutDocWidth,
            onDownloadClicked = onDownloadClicked,
            primaryColor = bubbleBgColor,
            layoutTextMessageWidth = layoutTextMessageWidth,
            layoutTimeHeight = layoutTimeHeight,
            onReplyClicked = onReplyClicked
        )(this)
    }
}
