/*
 * Draws the bar that previews a message being replied to, with a close control beside it.
 * ReplyView reads only the senderType, fileName and message of ReplyViewData, plus an accent color
 * from the caller. It holds no state of its own and reports dismissal only through onCloseView.
 * The accent color paints an outer rounded box, and the inner column is inset by 3dp, so a thin
 * stripe of that color stays visible along its left edge. The preview functions below cover each
 * mix of sender, attachment and accent color.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.reply

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorSurfaceLightPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextSecondary
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.lightenColor

/**
 * Renders the reply preview for replyViewData. color drives both the left stripe and the sender
 * label, and onCloseView runs on every tap of the close icon.
 */
@Composable
fun ReplyView(
    modifier: Modifier = Modifier,
    replyViewData: ReplyViewData,
    color: Color,
    onCloseView: () -> Unit
) {
    // The row fills the width, so the weighted box takes whatever space is left once the close
    // icon has been measured.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorTextInvert)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This background shows only as the 3dp stripe that the column's start padding leaves
        // uncovered. The stripe spans the full height because the box wraps its single child.
        Box(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .background(
                    color = color,
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The first padding comes before background, so the 3dp inset lies outside the inner
            // fill and exposes the outer color. The later padding then spaces the text inside the
            // fill.
            Column(
                modifier = Modifier
                    .padding(start = 3.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        color = if (replyViewData.senderType == -1) {
                            // Only senderType -1 gets a fill derived from the accent, through
                            // lightenColor with 0.9. senderType 1 and every other value fall back
                            // to colorSurfaceLightPrimary.
                            color.lightenColor(0.9f)
                        } else {
                            colorSurfaceLightPrimary
                        },
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(start = 9.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Values other than -1 and 1 give an empty label. The Text and the 4dp spacer
                // below are still laid out, which leaves a blank gap above the attachment or
                // message.
                val senderName = when(replyViewData.senderType) {
                    -1 -> stringResource(id = R.string.anda)
                    1 -> stringResource(id = R.string.admin)
                    else -> ""
                }
                // The label is tinted with the accent, so passing colorError turns both the stripe
                // and the sender name red.
                Text(
                    text = senderName,
                    color = color,
                    style = caption2Regular.copy(
                        lineHeight = 15.sp,
                        letterSpacing = (-0.01).sp
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))

                // The attachment row appears only when fileName is non-null. An empty string still
                // shows the icon, with nothing after it.
                replyViewData.fileName?.let {
                    Row(
                        modifier = Modifier.padding(bottom = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_file_attachment),
                            contentDescription = stringResource(id = R.string.document),
                            tint = colorTextSecondary
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // A file name wider than the remaining column width is cut to one line
                        // ending in an ellipsis, so it never pushes the message down by more than
                        // one row.
                        Text(
                            text = it,
                            color = colorTextSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = caption2Regular.copy(
                                lineHeight = 15.sp,
                                letterSpacing = (-0.01).sp
                            )
                        )
                    }
                }
                // The quoted message is capped at three lines and ellipsized beyond that, which
                // keeps the bar's height bounded whatever the reply length.
                Text(
                    text = replyViewData.message,
                    color = colorTextPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = caption2Regular.copy(
                        lineHeight = 15.sp,
                        letterSpacing = (-0.01).sp
                    )
                )
            }
        }

        // The close icon sits outside the weighted box and is measured first, so long reply text
        // cannot squeeze it out of the row.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_circle),
            contentDescription = stringResource(id = R.string.cancel_reply),
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 16.dp)
                .clickable {
                    // clickable follows padding in the modifier chain, so the 16dp start gap is
                    // not part of the tap target; only the icon area itself dismisses the reply.
                    onCloseView.invoke()
                }
        )
    }
}

/**
 * Shows an admin sender (senderType 1) with no attachment and the primary accent. The previews
 * after this one change the accent to colorError, add a file name, or switch to senderType -1.
 */
@Preview(showBackground = true)
@Composable
fun ReplyViewAdminPreview() {
    InsOmniaLiveChatTheme {
        ReplyView(
            replyViewData = ReplyViewData(
                fileName = null,
                message = "Today is a wonderful day",
                senderType = 1
            ),
            color = colorPrimary,
            onCloseView = {}
        )
    }
}

/**
 * Shows the same admin reply with the error color, so the stripe and the label both turn red.
 */
@Preview(showBackground = true)
@Composable
fun ReplyViewAdminRedPreview() {
    InsOmniaLiveChatTheme {
        ReplyView(
            replyViewData = ReplyViewData(
                fileName = null,
                message = "Today is a wonderful day",
                senderType = 1
            ),
            color = colorError,
            onCloseView = {}
        )
    }
}

/**
 * Shows an admin reply with an attachment, which exercises the file row with its document icon and
 * one-line name.
 */
@Preview(showBackground = true)
@Composable
fun ReplyViewAdminWithFilePreview() {
    InsOmniaLiveChatTheme {
        ReplyView(
            replyViewData = ReplyViewData(
                fileName = "My document.pdf",
                message = "Today is a wonderful day",
                senderType = 1
            ),
            color = colorPrimary,
            onCloseView = {}
        )
    }
}

/**
 * Shows an admin reply with an attachment and the error accent. The file name stays in
 * colorTextSecondary whatever the accent is.
 */
@Preview(showBackground = true)
@Composable
fun ReplyViewAdminWithFileRedPreview() {
    InsOmniaLiveChatTheme {
        ReplyView(
            replyViewData = ReplyViewData(
                fileName = "My document.pdf",
                message = "Today is a wonderful day",
                senderType = 1
            ),
            color = colorError,
            onCloseView = {}
        )
    }
}

/**
 * Shows the customer side (senderType -1), whose label comes from R.string.anda and whose fill
 * comes from lightenColor applied to the accent.
 */
@Preview(showBackground = true)
@Composable
fun ReplyViewCustomerPreview() {
    InsOmniaLiveChatTheme {
        ReplyView(
            replyViewData = ReplyViewData(
                fileName = null,
                message = "Today is a wonderful day",
                senderType = -1
            ),
            color = colorPrimary,
            onCloseView = {}
        )
    }
}

/**
 * Shows a customer reply with the error accent, so the lightened fill is derived from colorError
 * instead of the primary color.
 */
@Preview(showBackground = true)
@Composable
fun ReplyViewCustomerRedPreview() {
    InsOmniaLiveChatTheme {
        ReplyView(
            replyViewData = ReplyViewData(
                fileName = null,
                message = "Today is a wonderful day",
                senderType = -1
            ),
            color = colorError,
            onCloseView = {}
        )
    }
}

/**
 * Shows a customer reply with an attachment on the primary accent.
 */
@Preview(showBackground = true)
@Composable
fun ReplyViewCustomerWithFilePreview() {
    InsOmniaLiveChatTheme {
        ReplyView(
            replyViewData = ReplyViewData(
                fileName = "My document.pdf",
                message = "Today is a wonderful day",
                senderType = -1
            ),
            color = colorPrimary,
            onCloseView = {}
        )
    }
}

/**
 * Shows a customer reply with an attachment on the error accent, which completes the combinations
 * of sender, file and color.
 */
@Preview(showBackground = true)
@Composable
fun ReplyViewCustomerWithFileRedPreview() {
    InsOmniaLiveChatTheme {
        ReplyView(
            replyViewData = ReplyViewData(
                fileName = "My document.pdf",
                message = "Today is a wonderful day",
                senderType = -1
            ),
            color = colorError,
            onCloseView = {}
        )
    }
}
