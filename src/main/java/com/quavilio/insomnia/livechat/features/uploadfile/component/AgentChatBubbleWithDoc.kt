/*
 * Draws an agent's document message as a chat bubble whose width follows the widest of its
 * measured parts, and defines Compose previews covering combinations of document state,
 * file-name length, reply data and reply mode. AgentChatBubbleWithDoc holds pixel widths in
 * remembered state, and AgentChatBubbleWithDocLambda writes those widths. A LaunchedEffect
 * keyed on three of the widths folds them into a maximum that only grows. That maximum is
 * converted to dp and passed back to the bubble as its width, so a layout is reported, stored
 * and then applied on the next composition. The first composition always hands over 0.dp
 * because the effect has not run yet. Each preview wraps a single call in
 * InsOmniaLiveChatTheme and a Column and passes fixed sample data with empty callbacks. The
 * previews' labels name the state as FINISHED, LOADING or ERROR (passed as neither flag,
 * isLoading or isError), REPLY mode (isReplying) and reply fields (replyMessage). The
 * expanded/collapsed label and the sender, thread and replied-to message of the labels have no
 * parameter in the bubble or in DocumentMessage and are not passed.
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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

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


/**
 * Baseline case. The document is FINISHED (neither isLoading nor isError), with the long
 * lorem-ipsum file name. No reply fields are set, so replyMessage is null, fileUrl keeps the
 * default DocumentMessage declares and isReplying is false. Most later previews change one
 * or two of these inputs relative to this one, which makes it the reference when comparing
 * widths or states side by side.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocPreview() {
    // Every preview wraps its bubble in InsOmniaLiveChatTheme, so theme values the bubble reads
    // come from the app theme rather than from whatever the preview host would otherwise supply.
    InsOmniaLiveChatTheme {
        // The Column holds a single child. Because AgentChatBubbleWithDoc fills the maximum width,
        // the preview's own width bounds the space the bubble can use.
        Column {
            // Each preview is its own composition, so the remembered widths start at 0 and the
            // effect runs fresh every time it renders. time is the current time in
            // milliseconds turned into a string, so it differs on each render. All three callbacks
            // are empty lambdas, so taps in interactive mode have no effect.
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = { },
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * FINISHED and collapsed with no reply fields, like the baseline, but with the short file name
 * "Short name.pdf". Because every preview starts with its width state at 0, the short name here
 * cannot inherit a larger width left by the baseline, even though a reused call site in an app
 * list would keep one.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocShortMessageShortFileNamePreview() {
    // showBackground on the annotation paints a background behind the box, so the LightGray bubble
    // colour passed below stands apart from the preview canvas.
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = { },
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * Expanded counterpart of the baseline: FINISHED, long file name, no reply fields, expanded =
 * true. This function only forwards the expanded flag, so any layout change it brings reaches the
 * width logic solely through the widths AgentChatBubble reports.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocSuccessPreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * FINISHED, expanded, short file name and no reply fields. It pairs with the preview above to show
 * the expanded layout with a short name. The 32 dp padding applies to both the outer box and the
 * bubble, since the same modifier reaches both.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocSuccessShortMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            // backgroundColor is the only colour this function accepts. Every preview passes
            // Color.LightGray, so colour differences between previews can only come from inside
            // AgentChatBubble.
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * LOADING, collapsed, long file name, no reply fields. Only the state differs from the
 * baseline, so comparing the two isolates what the loading state changes.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocLoadingPreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    isLoading = true,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = { },
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * LOADING, collapsed, short file name, no reply fields. It is the short-name partner of the
 * loading preview above, and the pair mirrors the first two previews for the finished state.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocLoadingShortMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    isLoading = true,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = { },
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * ERROR, collapsed, long file name, no reply fields. Only the state differs from the
 * baseline, completing the three collapsed long-name states FINISHED, LOADING and ERROR.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocErrorPreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    isError = true,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = { },
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * ERROR with expanded = true and the long file name. No reply fields are set, so apart from the
 * state and the expanded flag, the file name is the only input here that changes between previews.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocErrorEmptyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            // Previews differ only in the document and reply fields, never in who sent the
            // message.
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    isError = true,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * ERROR, expanded, short file name, no reply fields. It is the short-name partner of the expanded
 * error preview above.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocEmptyMessageShortFileNameErrorPreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    isError = true,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * FINISHED, collapsed, short file name, no reply fields. Apart from the timestamp, these arguments
 * match the second preview, so both render the same inputs.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocEmptyMessageShortFileNamePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = { },
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * FINISHED, expanded, short file name, no reply fields. These are the same inputs as the expanded
 * short-name success preview, rendered under a separate function name.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocEmptyMessageShortFileNameDownloadedPreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * LOADING, collapsed, short file name, no reply fields. These are the same inputs as the collapsed
 * short-name loading preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocEmptyMessageShortFileNameLoadingPreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    isLoading = true,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = { },
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * First preview with reply data. replyMessage is set, and fileUrl is passed as null explicitly. The
 * document is FINISHED and collapsed, and the file name "Name with reply message" has no file
 * extension.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            // Every reply preview passes the same replyMessage text, "Reply message".
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Name with reply message",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * Expanded version of the first reply case. The document is FINISHED with expanded = true and the
 * extensionless mid-length name. replyMessage is set, and isReplying stays
 * false.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocSuccessWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Name with reply message",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * Reply case in LOADING, collapsed, with the mid-length name. Compared with the plain loading
 * preview, the reply fields, file name and explicit null fileUrl change together.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocLoadingWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Name with reply message",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isLoading = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * Reply case in ERROR, collapsed, with the mid-length name and mode at its default.
 * Together with the two previews above, it covers all three states for the collapsed reply layout.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocErrorWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Name with reply message",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isError = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * Reply case in ERROR with expanded = true and the mid-length name. It is the expanded
 * partner of the collapsed reply error preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocErrorEmptyMessageWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Name with reply message",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isError = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * FINISHED, expanded, short file name, with reply fields. It is the short-name counterpart of the
 * expanded reply success preview, so only the file name differs between them.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocSuccessShortMessageWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * LOADING, collapsed, short file name, with reply fields and default mode. It is the short-name
 * counterpart of the collapsed reply loading preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocLoadingShortMessageWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isLoading = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * FINISHED, collapsed, short file name, with reply fields and default mode. It is the collapsed
 * partner of the expanded short-name reply success preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocEmptyMessageShortFileNameWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * FINISHED, expanded, short file name, with reply fields and default mode. These are the same
 * inputs as the expanded short-name reply success preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocShortMessageShortFileNameWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * LOADING, collapsed, short file name, with reply fields. These are the same inputs as the
 * short-name collapsed reply loading preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocEmptyMessageShortFileNameLoadingWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isLoading = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * ERROR, expanded, short file name, with reply fields and default mode. It is the short-name
 * counterpart of the expanded reply error preview that uses the mid-length name.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocEmptyMessageShortFileNameErrorWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isError = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * FINISHED, expanded, short file name, with reply fields and default mode. This repeats the
 * expanded short-name reply success inputs under another name.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocEmptyMessageShortFileNameDownloadedWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * LOADING with expanded = true, the short file name and reply fields. Among the reply previews
 * that leave mode at its default, it is the only one that combines loading with expansion.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocShortMessageShortFileNameLoadingWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isLoading = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * First preview to set REPLY mode (isReplying), together with reply fields. The document is
 * FINISHED and collapsed with the short file name. Whatever the mode changes is decided inside
 * AgentChatBubble or DocumentMessage, because this function only forwards the message.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocReplyModeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            // Reply-free previews omit fileUrl. Previews with reply fields pass fileUrl = null.
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode (isReplying) without any reply fields. The document is FINISHED, expanded, with the
 * short name. It shows the mode on its own, separate from replyMessage.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocShortMessageShortFileNameReplyModePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields, LOADING, collapsed, short file name. It is the loading
 * counterpart of the first REPLY-mode preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocLoadingReplyModeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isLoading = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields, ERROR, expanded, short file name. All three optional
 * inputs (mode, reply data and expansion) are active alongside the error state.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocShortMessageShortFileNameErrorReplyModeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isError = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode without reply fields, LOADING, expanded, short file name. It is the loading
 * counterpart of the reply-free REPLY-mode success preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocShortMessageShortFileNameLoadingReplyModePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    isLoading = true,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode without reply fields, ERROR, collapsed, short file name. The mode is set while
 * replyMessage stays null.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocEmptyMessageShortFileNameErrorReplyModePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    isError = true,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields, LOADING, collapsed, short file name. These are the same inputs as
 * the REPLY-mode loading preview with reply fields shown earlier.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocShortMessageShortFileNameLoadingReplyModeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isLoading = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode without reply fields, FINISHED, expanded, short file name. These are the same inputs
 * as the first REPLY-mode preview without reply fields.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocShortMessageShortFileNameDownloadedReplyModePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields, FINISHED, collapsed, short file name. These match the first
 * REPLY-mode preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocEmptyMessageShortFileNameReplyModeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode without reply fields, ERROR, expanded, short file name. It is the expanded partner of
 * the reply-free REPLY-mode error preview above.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocShortMessageShortFileNameErrorReplyModePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    isError = true,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields, LOADING, expanded, short file name. It is the expanded partner of
 * the collapsed REPLY-mode loading preview with reply fields.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocEmptyMessageShortFileNameLoadingReplyModeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isLoading = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields, FINISHED, collapsed, short file name. These are again the inputs
 * of the first REPLY-mode preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocShortMessageShortFileNameDownloadedReplyModeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode without reply fields, ERROR, collapsed, long file name. It is the first REPLY-mode
 * case to use the long lorem-ipsum name.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocErrorReplyModePreview() {
    InsOmniaLiveChatTheme {
        Column {
            // The long file name pairs here with REPLY mode and no reply data. The width maximum
            // therefore comes only from whatever parts AgentChatBubble reports for that
            // combination.
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    isError = true,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields, ERROR, collapsed, long file name. It adds reply data to the
 * preview above.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocErrorReplyModeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isError = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode without reply fields, ERROR, expanded, long file name. It is the expanded partner of
 * the reply-free REPLY-mode error preview that uses the long name.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocErrorEmptyMessageReplyModePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    isError = true,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * Reply fields with the default mode, ERROR, collapsed, short file name. It sits beside the
 * expanded short-name reply error preview to cover both expansion values for that case.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocShortMessageShortFileNameErrorWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isError = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields, ERROR, expanded, long file name. Every optional input is set here,
 * with the error state.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocErrorEmptyMessageReplyModeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isError = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * No reply fields and default mode, ERROR, expanded, short file name. These are the same inputs as
 * the expanded short-name error preview near the top.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocShortMessageShortFileNameErrorPreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    isError = true,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode without reply fields, FINISHED, collapsed, short file name. It is the collapsed
 * partner of the reply-free REPLY-mode success preview that is expanded.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocEmptyMessageShortFileNameReplyModePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields and the long file name, expanded. The state is ERROR, so
 * isError is what the bubble receives, whatever the function name
 * suggests.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocLoadingReplyModePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isError = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields, FINISHED, collapsed, short file name. It repeats the first
 * REPLY-mode inputs.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocShortMessageShortFileNameReplyModeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields, LOADING, expanded, short file name. These are
 * the same inputs as the expanded REPLY-mode loading preview with reply fields.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocEmptyMessageShortFileNameLoadingReplyModePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isLoading = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields, ERROR, collapsed, short file name. It is the collapsed partner of
 * the expanded short-name REPLY-mode error preview with reply fields.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocEmptyMessageShortFileNameErrorReplyModeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isError = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields, FINISHED, expanded, short file name. It is the expanded partner of
 * the first REPLY-mode preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocEmptyMessageShortFileNameDownloadedReplyModePreview() {
    InsOmniaLiveChatTheme {
        Column {
            // Because onDownloadClicked, onReplyClicked and onCancelReplyClicked are passed through
            // untouched, the previews cannot show what a tap does. That behaviour depends on the
            // lambdas a real caller supplies.
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields, FINISHED, collapsed, short file name. These are again the first
 * REPLY-mode inputs.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocEmptyMessageShortFileNameDownloadedReplyModeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * No reply fields, default mode, LOADING, expanded, short file name. It is the only reply-free,
 * default-mode preview that combines loading with expansion.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocShortMessageShortFileNameLoadingPreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    isLoading = true,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = { },
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * No reply fields, default mode, FINISHED, expanded, short file name. These are the same inputs as
 * the expanded short-name success preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocShortMessageShortFileNameDownloadedPreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = { },
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode without reply fields, FINISHED, collapsed, long file name. It is the REPLY-mode
 * counterpart of the baseline preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocReplyModePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode without reply fields, FINISHED, expanded, short file name. These are the same inputs
 * as the reply-free REPLY-mode success preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocSuccessShortMessageReplyModePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode without reply fields, LOADING, collapsed, short file name. It is the collapsed
 * partner of the reply-free REPLY-mode loading preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocLoadingShortMessageReplyModePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    isLoading = true,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode without reply fields, FINISHED, expanded, long file name. It is the expanded partner
 * of the REPLY-mode baseline above.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocSuccessReplyModePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                ),
                replyMessage = null,
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * Reply fields with the default mode, FINISHED, expanded, short file name. These are the same
 * inputs as the expanded short-name reply success preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocShortMessageShortFileNameDownloadedWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = false,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields, FINISHED, expanded, short file name. These are the same inputs as
 * the expanded partner of the first REPLY-mode preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocSuccessShortMessageReplyModeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields, LOADING, collapsed, short file name. These are the same inputs as
 * the REPLY-mode loading preview with reply fields.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocLoadingShortMessageReplyModeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Short name.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                    isLoading = true,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}

/**
 * REPLY mode with reply fields, FINISHED, expanded, long file name. This is the last preview, with
 * every optional field set and the long name, which makes it the finished-state partner of the
 * fully populated error preview.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithDocSuccessReplyModeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        Column {
            AgentChatBubbleWithDoc(
                document = DocumentMessage(
                    chatId = 1,
                    message = "",
                    time = System.currentTimeMillis().toString(),
                    fileName = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.pdf",
                    backgroundColor = Color.LightGray,
                    textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                    fileUrl = null,
                ),
                replyMessage = "Reply message",
                bubbleBgColor = Color.LightGray,
                isReplying = true,
                onDownloadClicked = {},
                onReplyClicked = { },
                onCancelReplyClicked = { },
                modifier = Modifier.padding(32.dp)
            )
        }
    }
}
