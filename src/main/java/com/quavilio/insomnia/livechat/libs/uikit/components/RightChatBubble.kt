/*
 * Draws the right-side chat bubble, a rounded, colored Column that can stack a quoted reply box, a
 * link preview card and the message text, and ends with a set of previews covering reply and link
 * combinations. All interaction leaves through two callbacks: onPreviewWebClicked receives a URL
 * from the preview card or from a URL-tagged span in the text, and onBubbleClicked receives every
 * other tap. The text's onTextLayout writes its layout into remembered state, and the tap detector
 * reads that state at tap time to turn a touch point into a character index. A tap can therefore
 * resolve to a link only after the text has been laid out once.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox.QuestionBoxBackground
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorBgBotBubbleSecondary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorBgReplyBubble
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorBgTextBotBubble
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorBgTextReplyBubble
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorSurfaceBrandLight
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextSecondary
import com.quavilio.insomnia.livechat.libs.uikit.utils.normalizeUrl

/**
 * The styled text arrives separately from messageUiState. The message may carry URL annotations,
 * while messageUiState supplies the plain message whose length sets the padding and the optional
 * linkMetadata for the preview card. The passed backgroundColor and textColor apply only to the
 * bubble fill and the message text; the reply box and the preview card use fixed theme colors.
 */
@Composable
fun RightChatBubble(
    message: AnnotatedString,
    replyText: String?,
    messageUiState: MessageUiState,
    isTail: Boolean,
    backgroundColor: Color,
    textColor: Color,
    onPreviewWebClicked: (url: String) -> Unit,
    onBubbleClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Memoize interaction source
    val interactionSource = remember { MutableInteractionSource() }

    // Memoize layoutResult state
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Only the bottom-end corner depends on isTail: true shrinks it to 2dp against 20dp on the
    // other corners, giving a near-square bottom-right corner. It reads the isTail parameter, not
    // messageUiState.isTail, so a caller must keep the two consistent itself.
    val shape = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp,
        bottomEnd = if(isTail) 2.dp else 20.dp,
        bottomStart = 20.dp
    )

    // Modifier order matters here. The rounded background and clickable come before the padding
    // added below, so both the fill and the click area include the padding. IntrinsicSize.Max
    // sizes the bubble to its widest child's preferred width, which lets the fillMaxWidth reply
    // box and preview card stretch to that width instead of all available space. With the
    // remembered interactionSource and a null indication, a tap on the bubble shows no ripple.
    var baseModifier = modifier
    .width(IntrinsicSize.Max)
    .wrapContentHeight()
    .background(
        color = backgroundColor,
        shape = shape
    )
    .clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onBubbleClicked
    )

    // The padding choice uses the length of messageUiState.message, not of the displayed
    // AnnotatedString. Lengths 0 and 1 take the uneven padding, and 2 or more take the even
    // padding. An emoji outside the Basic Multilingual Plane is a surrogate pair of length 2, so
    // it gets the even padding.
    baseModifier = if(messageUiState.message.length < 2)
    {
        // Extra end inset widens a one-character bubble: "a" gets 12dp before the text and 24dp
        // after it instead of 12dp on both sides.
        baseModifier.padding(start = 12.dp, top = 12.dp, end = 24.dp, bottom = 12.dp)
    } else {
        // Uniform 12dp inset on all sides for messages of two or more characters.
        baseModifier.padding(12.dp)
    }

    // Children stack in a fixed order: reply box, link card, then text. Alignment.End pushes any
    // child narrower than the bubble against its right edge.
    Column(
        modifier = baseModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // A null replyText skips both the quote box and its spacer. An empty string still draws an
        // empty, padded box.
        if (replyText != null) {
            // The quote box fills the bubble width that IntrinsicSize.Max settled on. The padding
            // chained after roundedBackground insets the quote text from the fill.
            Box(
                modifier = QuestionBoxBackground.roundedBackground(
                    cornerRadius = 10f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = colorBgReplyBubble // fill background
                )
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // With softWrap false, lines break only at explicit newlines. maxLines 3 therefore
                // keeps the first three newline-separated lines, and a longer line is cut with an
                // ellipsis instead of wrapping. A long quote line still counts at full length when
                // IntrinsicSize.Max measures, so it can widen the bubble up to the available
                // width.
                Text(
                    text = replyText,
                    style = caption2Regular.copy(
                        color = colorBgTextReplyBubble,
                        fontSize = 12.sp,
                        letterSpacing = (-0.01).sp,
                        lineHeight = 15.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 3
                )
            }

            // The 4dp gap keeps the quote box from touching the card or text below it.
            Spacer(modifier = Modifier.height(4.dp)) // spacing between reply box and message
        }

        // The card appears only when linkMetadata is non-null. Nothing here checks that the
        // message text actually contains that URL.
        if (messageUiState.linkMetadata != null) {
            // A tap anywhere on the card passes linkMetadata.url to onPreviewWebClicked as is,
            // without the normalizeUrl step applied to links tapped inside the text. The card
            // fills the bubble width, and its content sits 8dp inside the rounded fill.
            Row(
                modifier = QuestionBoxBackground.roundedBackground(
                    cornerRadius = 16f,
                    modifier = Modifier
                        .clickable(enabled = true, onClick = { onPreviewWebClicked(messageUiState.linkMetadata.url) })
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = colorTextInvert // fill background
                ).padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A fixed 65dp thumbnail tile. Its brand-light fill shows wherever the image draws
                // nothing.
                Box(
                    modifier = QuestionBoxBackground.roundedBackground(
                        cornerRadius = 12f,
                        modifier = Modifier.size(65.dp),
                        color = colorSurfaceBrandLight // fill background
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Crop scales the picture to cover the whole tile and cuts off the overflow.
                    // The 12dp clip rounds the picture's own corners, so the cropped image does
                    // not draw square corners over the tile. The content description comes from a
                    // string resource.
                    AsyncImage(
                        model = messageUiState.linkMetadata.imageUrl,
                        contentDescription = stringResource(R.string.preview_web),
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop
                    )
                }

                // The 65dp height equals the thumbnail's, so Arrangement.Center centers the title
                // and URL vertically beside the image. The start padding is the gap between image
                // and text.
                Column(
                    modifier = Modifier
                        .height(65.dp)
                        .wrapContentWidth()
                        .padding(start = 8.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The title and the URL each stay on one unwrapped line that ends in an
                    // ellipsis, so a long title or URL cannot make the card taller than the
                    // thumbnail.
                    Text(
                        text = messageUiState.linkMetadata.title,
                        style = caption1Regular.copy(
                            color = colorTextPrimary, letterSpacing = (-0.02).sp
                        ),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )

                    // A 2dp gap separates the title from the URL line.
                    Spacer(modifier = Modifier.height(2.dp))

                    // Shows the raw linkMetadata.url, the same string a card tap sends.
                    Text(
                        text = messageUiState.linkMetadata.url,
                        style = caption1Regular.copy(
                            color = colorTextSecondary, letterSpacing = (-0.02).sp
                        ),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                }
            }

            // An 8dp gap separates the card from the message text.
            Spacer(modifier = Modifier.height(8.dp))
        }

        // onTextLayout hands every new TextLayoutResult to layoutResult. The tap detector needs
        // that result to map a touch to a character.
        BasicText(
            text = message,
            modifier = Modifier.pointerInput(message, onPreviewWebClicked, onBubbleClicked) {
                // The keys restart this detector whenever the message or either callback changes.
                // It reads layoutResult.value when the tap happens, so each tap uses the latest
                // layout. The detector consumes taps on the text, so it calls onBubbleClicked
                // itself for any tap that misses a link; this keeps the text area behaving like
                // the rest of the bubble.
                detectTapGestures { offset ->
                    val currentLayoutResult = layoutResult.value
                    // A null value means no layout has been reported yet. The tap then falls back
                    // to onBubbleClicked.
                    if (currentLayoutResult != null) {
                        // getOffsetForPosition turns the touch point, in the text's own
                        // coordinates, into the nearest character index. For example, a tap on the
                        // fifth glyph of the first line gives 4.
                        val characterOffset = currentLayoutResult.getOffsetForPosition(offset)
                        // Passing start equal to end asks for URL-tagged annotations whose range
                        // covers that single index. For a span over indices 10 until 20, a tap
                        // that resolves to 15 matches. When spans overlap, only the first match is
                        // used.
                        val annotation = message
                            .getStringAnnotations(tag = "URL", start = characterOffset, end = characterOffset)
                            .firstOrNull()
                        // The annotation's stored item, not the visible characters, is what goes
                        // through normalizeUrl to onPreviewWebClicked.
                        if (annotation != null) {
                            when (annotation.tag) {
                                "URL" -> onPreviewWebClicked(normalizeUrl(annotation.item))
                                else -> onBubbleClicked()
                            }
                        } else {
                            // Plain text under the finger counts as a bubble tap.
                            onBubbleClicked()
                        }
                    } else {
                        onBubbleClicked()
                    }
                }
            },
            style = caption1Regular.copy(color = textColor),
            onTextLayout = { result ->
                layoutResult.value = result
            }
        )
    }
}

/**
 * Previews plain text with no reply or link card, with isFirstMessage true. Every preview passes
 * an AnnotatedString with no annotations, so a tap on the text can never reach onPreviewWebClicked
 * there.
 */
@Preview(showBackground = true)
@Composable
fun RightChatBubbleTimeAvailablePreview() {
    InsOmniaLiveChatTheme {
        // isTail is false here and in every preview, so all four corners render at 20dp.
        RightChatBubble(
            message = AnnotatedString(
                text = "このチャットは天気に関するお話しかできません。",
                spanStyles = listOf()
            ),
            replyText = null,
            messageUiState = MessageUiState(
                isTail = false,
                isFirstMessage = true,
            ),
            isTail = false,
            backgroundColor = colorBgBotBubbleSecondary,
            textColor = colorBgTextBotBubble,
            onPreviewWebClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Same text as the previous preview, with isFirstMessage false. RightChatBubble itself never reads
 * isFirstMessage, so this preview differs only in the MessageUiState it passes.
 */
@Preview(showBackground = true)
@Composable
fun RightChatBubbleTimeUnavailablePreview() {
    InsOmniaLiveChatTheme {
        RightChatBubble(
            message = AnnotatedString(
                text = "このチャットは天気に関するお話しかできません。",
                spanStyles = listOf()
            ),
            replyText = null,
            messageUiState = MessageUiState(
                isTail = false,
                isFirstMessage = false,
            ),
            isTail = false,
            backgroundColor = colorBgBotBubbleSecondary,
            textColor = colorBgTextBotBubble,
            onPreviewWebClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Adds a short quote, so the reply box and its 4dp spacer render above the text.
 */
@Preview(showBackground = true)
@Composable
fun RightChatBubbleTimeAvailableWithReplyPreview() {
    InsOmniaLiveChatTheme {
        RightChatBubble(
            message = AnnotatedString(
                text = "このチャットは天気に関するお話しかできません。",
                spanStyles = listOf()
            ),
            replyText = "天気",
            messageUiState = MessageUiState(
                isTail = false,
                isFirstMessage = false,
            ),
            isTail = false,
            backgroundColor = colorBgBotBubbleSecondary,
            textColor = colorBgTextBotBubble,
            onPreviewWebClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Passes exactly the same arguments as the preceding reply preview, isFirstMessage included.
 */
@Preview(showBackground = true)
@Composable
fun RightChatBubbleTimeUnavailableWithReplyPreview() {
    InsOmniaLiveChatTheme {
        RightChatBubble(
            message = AnnotatedString(
                text = "このチャットは天気に関するお話しかできません。",
                spanStyles = listOf()
            ),
            replyText = "天気",
            messageUiState = MessageUiState(
                isTail = false,
                isFirstMessage = false,
            ),
            isTail = false,
            backgroundColor = colorBgBotBubbleSecondary,
            textColor = colorBgTextBotBubble,
            onPreviewWebClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * The text is a single URL, with matching linkMetadata, so the preview card shows above the
 * message. The URL text carries no annotation, so only the card acts as a link here.
 */
@Preview(showBackground = true)
@Composable
fun RightChatBubbleTimeAvailableWithPreviewLinkPreview() {
    InsOmniaLiveChatTheme {
        RightChatBubble(
            message = AnnotatedString(
                text = "https://company.example/news/article?ref=localization-log",
                spanStyles = listOf()
            ),
            replyText = null,
            messageUiState = MessageUiState(
                isTail = false,
                isFirstMessage = true,
                linkMetadata = LinkMetadata(
                    title = "AI LiveChat",
                    description = "This chat is need a sentence than about work.",
                    imageUrl = "https://cdn.example/media/logo/logo.png",
                    url = "https://company.example/news/article?ref=localization-log"
                )
            ),
            isTail = false,
            backgroundColor = colorBgBotBubbleSecondary,
            textColor = colorBgTextBotBubble,
            onPreviewWebClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Same link card setup, with isFirstMessage false.
 */
@Preview(showBackground = true)
@Composable
fun RightChatBubbleTimeUnavailableWithPreviewLinkPreview() {
    InsOmniaLiveChatTheme {
        RightChatBubble(
            message = AnnotatedString(
                text = "https://company.example/news/article?ref=localization-log",
                spanStyles = listOf()
            ),
            replyText = null,
            messageUiState = MessageUiState(
                isTail = false,
                isFirstMessage = false,
                linkMetadata = LinkMetadata(
                    title = "AI LiveChat",
                    description = "This chat is need a sentence than about work.",
                    imageUrl = "https://cdn.example/media/logo/logo.png",
                    url = "https://company.example/news/article?ref=localization-log"
                )
            ),
            isTail = false,
            backgroundColor = colorBgBotBubbleSecondary,
            textColor = colorBgTextBotBubble,
            onPreviewWebClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * Combines the reply box and the link card, the full stacking order the bubble supports.
 */
@Preview(showBackground = true)
@Composable
fun RightChatBubbleTimeAvailableWithPreviewLinkWithReplyPreview() {
    InsOmniaLiveChatTheme {
        RightChatBubble(
            message = AnnotatedString(
                text = "https://company.example/news/article?ref=localization-log",
                spanStyles = listOf()
            ),
            replyText = "天気",
            messageUiState = MessageUiState(
                isTail = false,
                isFirstMessage = false,
                linkMetadata = LinkMetadata(
                    title = "AI LiveChat",
                    description = "This chat is need a sentence than about work.",
                    imageUrl = "https://cdn.example/media/logo/logo.png",
                    url = "https://company.example/news/article?ref=localization-log"
                )
            ),
            isTail = false,
            backgroundColor = colorBgBotBubbleSecondary,
            textColor = colorBgTextBotBubble,
            onPreviewWebClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * A very long URL, both as the text and in the card. The card's one-line URL is ellipsized, while
 * the message text wraps inside the bubble.
 */
@Preview(showBackground = true)
@Composable
fun RightChatBubbleTimeAvailableWithPreviewLinkShortUrlPreview() {
    InsOmniaLiveChatTheme {
        RightChatBubble(
            message = AnnotatedString(
                text = "https://vertexaisearch.cloud.google.com/grounding-api-redirect/AUZIYQHx3q3slLkJRMlmHjuwLpQaJxgj_MOjBeA1LTyl",
                spanStyles = listOf()
            ),
            replyText = null,
            messageUiState = MessageUiState(
                isTail = false,
                isFirstMessage = true,
                linkMetadata = LinkMetadata(
                    title = "AI LiveChat",
                    description = "This chat is need a sentence than about work.",
                    imageUrl = "https://cdn.example/media/logo/logo.png",
                    url = "https://vertexaisearch.cloud.google.com/grounding-api-redirect/AUZIYQHx3q3slLkJRMlmHjuwLpQaJxgj_MOjBeA1LTyl"
                )
            ),
            isTail = false,
            backgroundColor = colorBgBotBubbleSecondary,
            textColor = colorBgTextBotBubble,
            onPreviewWebClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * The long URL again, with both the quote box and the link card.
 */
@Preview(showBackground = true)
@Composable
fun RightChatBubbleTimeAvailableWithPreviewLinkShortUrlWithReplyPreview() {
    InsOmniaLiveChatTheme {
        RightChatBubble(
            message = AnnotatedString(
                text = "https://vertexaisearch.cloud.google.com/grounding-api-redirect/AUZIYQHx3q3slLkJRMlmHjuwLpQaJxgj_MOjBeA1LTyl",
                spanStyles = listOf()
            ),
            replyText = "天気",
            messageUiState = MessageUiState(
                isTail = false,
                isFirstMessage = true,
                linkMetadata = LinkMetadata(
                    title = "AI LiveChat",
                    description = "This chat is need a sentence than about work.",
                    imageUrl = "https://cdn.example/media/logo/logo.png",
                    url = "https://vertexaisearch.cloud.google.com/grounding-api-redirect/AUZIYQHx3q3slLkJRMlmHjuwLpQaJxgj_MOjBeA1LTyl"
                )
            ),
            isTail = false,
            backgroundColor = colorBgBotBubbleSecondary,
            textColor = colorBgTextBotBubble,
            onPreviewWebClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * The message holds the long URL twice around plain words, with one card built from that URL. A
 * single linkMetadata means at most one card, however many URLs the text contains.
 */
@Preview(showBackground = true)
@Composable
fun RightChatBubbleTimeAvailableWithPreviewLinkShortUrlLongMessagePreview() {
    InsOmniaLiveChatTheme {
        RightChatBubble(
            message = AnnotatedString(
                text = "https://vertexaisearch.cloud.google.com/grounding-api-redirect/AUZIYQHx3q3slLkJRMlmHjuwLpQaJxgj_MOjBeA1LTyl Please visit https://vertexaisearch.cloud.google.com/grounding-api-redirect/AUZIYQHx3q3slLkJRMlmHjuwLpQaJxgj_MOjBeA1LTyl",
                spanStyles = listOf()
            ),
            replyText = null,
            messageUiState = MessageUiState(
                isTail = false,
                isFirstMessage = true,
                linkMetadata = LinkMetadata(
                    title = "AI LiveChat",
                    description = "This chat is need a sentence than about work.",
                    imageUrl = "https://cdn.example/media/logo/logo.png",
                    url = "https://vertexaisearch.cloud.google.com/grounding-api-redirect/AUZIYQHx3q3slLkJRMlmHjuwLpQaJxgj_MOjBeA1LTyl"
                )
            ),
            isTail = false,
            backgroundColor = colorBgBotBubbleSecondary,
            textColor = colorBgTextBotBubble,
            onPreviewWebClicked = {},
            onBubbleClicked = {}
        )
    }
}

/**
 * The same two-URL message with the reply box added, the densest layout among these previews.
 */
@Preview(showBackground = true)
@Composable
fun RightChatBubbleTimeAvailableWithPreviewLinkShortUrlLongMessageWithReplyPreview() {
    InsOmniaLiveChatTheme {
        RightChatBubble(
            message = AnnotatedString(
                text = "https://vertexaisearch.cloud.google.com/grounding-api-redirect/AUZIYQHx3q3slLkJRMlmHjuwLpQaJxgj_MOjBeA1LTyl Please visit https://vertexaisearch.cloud.google.com/grounding-api-redirect/AUZIYQHx3q3slLkJRMlmHjuwLpQaJxgj_MOjBeA1LTyl",
                spanStyles = listOf()
            ),
            replyText = "天気",
            messageUiState = MessageUiState(
                isTail = false,
                isFirstMessage = true,
                linkMetadata = LinkMetadata(
                    title = "AI LiveChat",
                    description = "This chat is need a sentence than about work.",
                    imageUrl = "https://cdn.example/media/logo/logo.png",
                    url = "https://vertexaisearch.cloud.google.com/grounding-api-redirect/AUZIYQHx3q3slLkJRMlmHjuwLpQaJxgj_MOjBeA1LTyl"
                )
            ),
            isTail = false,
            backgroundColor = colorBgBotBubbleSecondary,
            textColor = colorBgTextBotBubble,
            onPreviewWebClicked = {},
            onBubbleClicked = {}
        )
    }
}
