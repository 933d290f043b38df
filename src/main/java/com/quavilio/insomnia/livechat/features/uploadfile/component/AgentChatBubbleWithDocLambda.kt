/*
 * Renders a left-aligned chat bubble for a document message, stacking an optional quoted reply, a
 * file row with a download icon or loading spinner, an optional text caption and an optional
 * timestamp below the bubble. The caller builds the class with every input and then invokes it
 * inside a BoxWithConstraints, whose maxWidth sets how wide the bubble may grow. While the bubble
 * is laid out, the measured pixel sizes of the quote, file row, caption and timestamp are written
 * into MutableIntState holders the caller passes in, so any composable reading those states
 * recomposes with the new sizes. In reply mode the bubble gives up a fifth of the width, and
 * ReplyIconContent slides in beside it. The companion helpers are thin wrappers that either run a
 * callback or copy one layout dimension into a state.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox.QuestionBoxBackground
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorLightPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextSecondary

/**
 * Bundles all inputs so the bubble can be called like a composable lambda. The four
 * MutableIntState fields belong to the caller; this class only writes to them and never reads
 * them.
 */
internal class AgentChatBubbleWithDocLambda(
    private val isReplyMode: Boolean,
    private val modifier: Modifier,
    private val onBubbleClicked: () -> Unit,
    private val documentMessage: DocumentMessage,
    private val replyMessage: String?,
    private val maxWidthDp: Dp,
    private val layoutReplyMessageWidth: MutableIntState,
    private val layoutDocWidth: MutableIntState,
    private val onDownloadClicked: () -> Unit,
    private val primaryColor: Color,
    private val layoutTextMessageWidth: MutableIntState,
    private val layoutTimeHeight: MutableIntState,
    private val onReplyClicked: () -> Unit
) {

    /**
     * Needs a BoxWithConstraintsScope because the width limit comes from its maxWidth. It must
     * therefore run inside a BoxWithConstraints content block.
     */
    @Composable
    operator fun invoke(BoxWithConstraints: BoxWithConstraintsScope) {
        // In reply mode the bubble is capped at 80% of the available width, leaving room for the
        // reply content. For example, a maxWidth of 360dp gives 360 - 72 = 288dp, and outside
        // reply mode the full 360dp is used.
        val updatedSpaceInside = if (isReplyMode)
            BoxWithConstraints.maxWidth - (BoxWithConstraints.maxWidth * 0.20f) else BoxWithConstraints.maxWidth

        // animateContentSize smooths the size change when the reply content appears or disappears.
        // Taps anywhere on the row, including the empty space beside the bubble, run
        // onBubbleClicked.
        Row(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .animateContentSize()
                .clickable(
                    enabled = true, onClick = { runCallback(onBubbleClicked) }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Holds the bubble and the timestamp under it. Its width is capped by
            // updatedSpaceInside rather than filling the row. It has its own clickable that runs
            // the same onBubbleClicked callback.
            Column(
                modifier = Modifier
                    .widthIn(max = updatedSpaceInside)
                    .wrapContentHeight()
                    .padding(vertical = 4.dp)
                    .clickable(
                        enabled = true, onClick = { invokeClickAction(onBubbleClicked) }
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // IntrinsicSize.Max makes the bubble as wide as its widest child's preferred
                // width, so the quote, file row and caption share one background width. The 2dp
                // top-start corner gives the bubble its pointed corner next to the sender side.
                Column(
                    modifier = Modifier
                        .width(intrinsicSize = IntrinsicSize.Max)
                        .wrapContentHeight()
                        .background(
                            color = documentMessage.backgroundColor,
                            shape = RoundedCornerShape(
                                topStart = 2.dp,
                                topEnd = 20.dp,
                                bottomEnd = 20.dp,
                                bottomStart = 20.dp
                            )
                        )
                        .then(
                            if (documentMessage.message.length < 2) {
                                // Both branches pad 12dp on every side, so the caption length does
                                // not change the bubble's inner spacing.
                                Modifier.padding(
                                    start = 12.dp,
                                    top = 12.dp,
                                    end = 12.dp,
                                    bottom = 12.dp
                                )
                            } else Modifier.padding(12.dp)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The quote block is drawn only when replyMessage is non-null. An empty string
                    // still produces an empty quote box.
                    replyMessage?.let {
                        Box(
                            modifier = QuestionBoxBackground
                                .roundedBackground(
                                    cornerRadius = 8f,
                                    modifier = Modifier
                                        .then(
                                            if (maxWidthDp > 0.dp) {
                                                // A positive maxWidthDp forces a fixed width on the
                                                // quote. Zero or a negative value lets it wrap its
                                                // text instead. The file row and the caption use the
                                                // same rule.
                                                Modifier.width(maxWidthDp)
                                            } else Modifier.wrapContentWidth()
                                        ),
                                    color = colorLightPrimary
                                )
                                .padding(horizontal = 8.dp, vertical = 12.dp)
                                .onGloballyPositioned {
                                    // Runs after every layout pass, so layoutReplyMessageWidth
                                    // always holds the latest pixel width of the quote box,
                                    // padding included.
                                    updateReplyMessageWidth(layoutReplyMessageWidth, it)
                                },
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Long quotes are cut to three lines with an ellipsis, which keeps the
                            // bubble's height bounded.
                            Text(
                                text = replyMessage,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = caption2Regular.copy(
                                    color = colorTextSecondary,
                                    fontSize = 12.sp
                                )
                            )
                        }
                        // Separates the quote from the file row. The spacer appears only together
                        // with the quote.
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                    // The file row reports its pixel width into layoutDocWidth after each layout,
                    // in the same way the quote reports into its state.
                    Row(
                        modifier = QuestionBoxBackground.roundedBackground(
                            cornerRadius = 16f,
                            modifier = Modifier
                                .then(
                                    if (maxWidthDp > 0.dp) {
                                        Modifier.width(maxWidthDp)
                                    } else Modifier.wrapContentWidth()
                                )
                                .wrapContentHeight(),
                            color = colorLightPrimary
                        ).padding(12.dp).onGloballyPositioned { updateDocWidth(layoutDocWidth, it) },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_file_attachment),
                            contentDescription = stringResource(R.string.document),
                            tint = colorTextSecondary
                        )
                        // weight(1f) gives the file name all the width left after the two icons.
                        // The name is then ellipsized on one line, so the download or spinner slot
                        // stays visible.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                                .padding(start = 8.dp, end = 12.dp),
                            text = documentMessage.fileName,
                            color = colorTextSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = caption1Regular.copy(color = colorTextSecondary)
                        )
                        // The box holds exactly one of two things: the download icon while
                        // isLoading is false, or the spinner while it is true.
                        Box(
                            contentAlignment = Alignment.Center
                        ) {
                            if (documentMessage.isLoading.not()) {
                                // Tapping the icon calls onDownloadClicked only when the message
                                // has a non-null fileUrl; otherwise the tap does nothing.
                                Icon(
                                    modifier = Modifier.clickable(
                                        enabled = true,
                                        onClick = {
                                            runIfFileAvailable(
                                                documentMessage,
                                                onDownloadClicked
                                            )
                                        }
                                    ),
                                    imageVector = ImageVector.vectorResource(R.drawable.ic_download),
                                    contentDescription = stringResource(R.string.document),
                                    tint = colorTextSecondary
                                )
                            }
                            if (documentMessage.isLoading) {
                                // The spinner is sized to 20dp and tinted with the caller's
                                // primaryColor, shown over a secondary-colored track.
                                CircularProgressIndicator(
                                    modifier = Modifier.size(20.dp),
                                    color = primaryColor,
                                    strokeWidth = 2.dp,
                                    trackColor = colorTextSecondary
                                )
                            }
                        }
                    }
                    // The caption and the 8dp gap above it appear only for a non-empty message. A
                    // single character is enough to show them.
                    if (documentMessage.message.length > 0) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            modifier = Modifier
                                .align(Alignment.Start)
                                .then(
                                    if (maxWidthDp > 0.dp) {
                                        Modifier.width(maxWidthDp)
                                    } else Modifier.wrapContentWidth()
                                )
                                .onGloballyPositioned {
                                    // Stores the caption's measured pixel width in
                                    // layoutTextMessageWidth on every layout pass.
                                    updateTextWidth(layoutTextMessageWidth, it)
                                },
                            style = caption1Regular.copy(color = documentMessage.textColor),
                            text = documentMessage.message,
                            color = documentMessage.textColor
                        )
                    }
                }
                // The timestamp sits outside the colored bubble, aligned to its start edge.
                Row(
                    modifier = Modifier
                        .align(Alignment.Start),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A null time leaves the row empty, and layoutTimeHeight is then not updated
                    // by this composable.
                    documentMessage.time?.let { DateTime ->
                        Text(
                            text = DateTime,
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .onGloballyPositioned {
                                    // Records the timestamp's pixel height, including its 4dp top
                                    // padding. The same state object is handed to ReplyIconContent
                                    // below.
                                    updateTimeHeight(layoutTimeHeight, it)
                                },
                            style = caption2Regular
                        )
                    }
                }
            }
            // The reply content expands in from the side and shrinks out again over 100ms whenever
            // isReplyMode changes. It occupies the width freed by the 20% cap on the bubble.
            AnimatedVisibility(
                visible = isReplyMode,
                enter = expandHorizontally(animationSpec = tween(100)),
                exit = shrinkHorizontally(animationSpec = tween(100))
            ) {
                // Passes the enclosing RowScope so ReplyIconContent can use row-specific
                // modifiers, along with the reply callback and the timestamp height state.
                ReplyIconContent(this@Row, onReplyClicked, layoutTimeHeight).invoke(this)
            }
        }
    }

    /**
     * Plain helpers with no state of their own. Each one either invokes the given lambda once or
     * copies one size field into the given state.
     */
    companion object {
        /**
         * Invokes the callback directly with no checks. The outer row's click handler goes through
         * this path.
         */
        private fun runCallback(function: () -> Unit) {
            function()
        }

        /**
         * Forwards to updateReplyWidthState.
         */
        private fun updateReplyMessageWidth(
            state: MutableIntState,
            layoutReplyMessage: LayoutCoordinates
        ) = updateReplyWidthState(state, layoutReplyMessage)

        private fun updateDocWidth(
            state: MutableIntState,
            it: LayoutCoordinates
        ) = updateDocWidthState(state, it)

        /**
         * Forwards to invokeIfFileUrl, which applies the null check on the file URL.
         */
        private fun runIfFileAvailable(
            message: DocumentMessage,
            function: () -> Unit
        ) = invokeIfFileUrl(message, function)

        private fun updateTextWidth(
            state: MutableIntState,
            it: LayoutCoordinates
        ) = updateTextWidthState(state, it)

        private fun updateTimeHeight(
            state: MutableIntState,
            it: LayoutCoordinates
        ) = updateTimeHeightState(state, it)

        private fun invokeIfFileUrl(message: DocumentMessage, function: () -> Unit) {
            // Only the presence of a URL is checked. An empty or malformed URL still triggers the
            // callback.
            if (message.fileUrl != null) {
                function()
            }
        }

        private fun updateReplyWidthState(
            state: MutableIntState,
            layoutReplyMessage: LayoutCoordinates
        ) {
            // LayoutCoordinates.size is in pixels, so the stored value is a pixel count, not dp.
            // Writing the state makes any composable reading it recompose.
            state.intValue = layoutReplyMessage.size.width
        }

        private fun updateTextWidthState(
            state: MutableIntState,
            it: LayoutCoordinates
        ) {
            // Stores the caption width in pixels, in the same way as the quote width.
            state.intValue = it.size.width
        }

        private fun updateTimeHeightState(
            state: MutableIntState,
            it: LayoutCoordinates
        ) {
            // Stores the height rather than the width, because the timestamp state tracks vertical
            // size.
            state.intValue = it.size.height
        }

        /**
         * Used by the inner column's click handler. Like runCallback, it invokes the lambda
         * unconditionally.
         */
        private fun invokeClickAction(function: () -> Unit) {
            function()
        }

        private fun updateDocWidthState(
            state: MutableIntState,
            it: LayoutCoordinates
        ) {
            // Stores the file row width in pixels. Repeated layouts simply overwrite the previous
            // value.
            state.intValue = it.size.width
        }
    }
}
