/*
 * Draws an incoming chat message as a rounded bubble with a text body. Above the body it can show
 * a quoted reply box and a link preview card. Taps go out through two callbacks. A tap on a
 * URL-annotated span, or on the preview card, sends a link to onPreviewWebClicked. Any other tap
 * on the bubble calls onBubbleClicked. The body text's last layout result is kept in state, so a
 * tap's pixel offset can be mapped to a character and its annotations. The previews below render
 * every mix of tail, reply and link metadata.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageType
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorBgLeftBubble
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorBgReplyBubble
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorBgTextReplyBubble
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorSurfaceBrandLight
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextSecondary
import com.quavilio.insomnia.livechat.libs.uikit.utils.normalizeUrl

/**
 * Stacks the optional reply box, the optional preview card and the message text in one column.
 * Only the replyMessage parameter controls the reply box; messageUiState is read only for
 * linkMetadata.
 */
@Composable
fun LeftChatBubble(
    message: AnnotatedString,
    replyMessage: String?,
    messageUiState: MessageUiState,
    isTailed: Boolean,
    backgroundColor: Color,
    textColor: Color,
    onPreviewWebClicked: (String) -> Unit,
    onBubbleClicked: () -> Unit,
    modifier: Modifier = Modifier

) {
    // Holds the most recent text layout from onTextLayout. The tap handler reads it when the tap
    // happens. It is null until the first layout pass, so a tap before then is treated as a plain
    // bubble click.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null)}
    // Paired with a null indication in clickable, so a bubble tap draws no ripple.
    val interactionSource = remember { MutableInteractionSource()}
    // A tailed bubble gets a nearly square 2dp top-start corner; the other three corners stay at
    // 20dp. RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart in that order.
    val corner = if (isTailed) 2.dp else 20.dp
    // Copied into a local val so the null check below smart-casts it inside the click lambda and
    // the composable blocks.
    val previewMetaData = messageUiState.linkMetadata
    // IntrinsicSize.Max sizes the bubble to its widest child's preferred width. The reply box and
    // preview row use fillMaxWidth, so they stretch to that width instead of the full screen.
    // Background comes before padding, so the padding sits inside the coloured shape and inside
    // the click area.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .wrapContentHeight()
            .clickable(interactionSource, null) { onBubbleClicked() }
            .background(backgroundColor, RoundedCornerShape(corner, 20.dp, 20.dp, 20.dp))
            .then(
                if (message.length < 2) {
                    // Used only when the message is empty or one character long. For example, "k"
                    // has length 1, so it gets a 24dp start inset instead of 12dp on every side.
                    Modifier.padding(start = 24.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                } else Modifier.padding(12.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A non-null reply shows the quote box, even when the string is empty.
        if (replyMessage != null) {
            // Fills the bubble's width with its own 10dp-rounded background, inset by 10dp
            // horizontally and 8dp vertically.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(colorBgReplyBubble, RoundedCornerShape(10.dp))
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                contentAlignment = Alignment.TopStart // Align text to the top-start
            ) {
                // Long quotes are cut to three lines with an ellipsis, so the quote cannot push
                // the message down indefinitely.
                Text(
                    text = replyMessage,
                    style = caption2Regular.copy(
                        color = colorBgTextReplyBubble,
                        fontSize = 12.sp,
                        letterSpacing = -(0.01).sp,
                        lineHeight = 15.sp
                    ),
                    overflow = TextOverflow.Ellipsis, // Show ellipsis when overflow
                    maxLines = 3
                )
            }
            // Gap of 4dp between the quote box and whatever follows it.
            Spacer(modifier = Modifier.height(4.dp))
        }
        // The preview card exists only when metadata is present. A card tap sends
        // previewMetaData.url as given. A link tapped inside the text is passed through
        // normalizeUrl first.
        if (previewMetaData != null) {
            // clickable comes first in the chain, so the tap area covers the card's background and
            // padding. Being a child clickable, it takes the tap before the bubble-level handler
            // does.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .clickable(true, onClick = {
                        onPreviewWebClicked(previewMetaData.url)
                    })
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(colorTextInvert, RoundedCornerShape(16.dp))
                    .padding(8.dp)
            ) {
                // Fixed 65dp square thumbnail. Its brand-light rounded background shows wherever
                // the image does not cover it.
                Box(
                    modifier = Modifier
                        .size(65.dp)
                        .background(colorSurfaceBrandLight, RoundedCornerShape(12.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Coil loads imageUrl asynchronously. Crop fills the square without
                    // distortion, and the clip repeats the box's 12dp rounding so the image
                    // corners match.
                    AsyncImage(
                        model = previewMetaData.imageUrl,
                        contentDescription = stringResource(R.string.preview_web),
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(12.dp))
                    )
                }

                // Same 65dp height as the thumbnail, with the title and URL centred vertically
                // beside it.
                Column(
                    modifier = Modifier
                        .height(65.dp)
                        .wrapContentWidth()
                        .padding(start = 8.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title is held to a single ellipsised line, so the card height stays
                    // fixed.
                    Text(
                        text = previewMetaData.title,
                        maxLines = 1,
                        style = caption1Regular.copy(
                            color = colorTextPrimary,
                            letterSpacing = (-0.02).sp
                        ),
                        overflow = TextOverflow.Ellipsis
                    )
                    // Small 2dp gap between the title line and the URL line.
                    Spacer(modifier = Modifier.height(2.dp))
                    // Shows the raw URL, not normalized, in secondary colour on one ellipsised
                    // line.
                    Text(
                        text = previewMetaData.url,
                        maxLines = 1,
                        style = caption1Regular.copy(
                            color = colorTextSecondary,
                            letterSpacing = (-0.02).sp
                        ),
                        overflow = TextOverflow.Ellipsis

                    )
                }
            }
            // Gap of 8dp between the preview card and the message body.
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Renders the annotated body. Its own tap detector handles taps on the text, so it must
        // call onBubbleClicked itself for taps that do not hit a link.
        Text(
            text = message,
            color = textColor,
            style = caption1Regular.copy(color = textColor),
            onTextLayout = { result ->
                layoutResult = result
            },
            modifier = Modifier
                .pointerInput(message, onPreviewWebClicked, onBubbleClicked) {
                    // A tap on a URL annotation opens the link; any other tap counts as a bubble click.
                    detectTapGestures { offset ->
                        layoutResult?.let { textLayout ->
                            val position = textLayout.getOffsetForPosition(offset)
                            // Queries "URL" annotations over the zero-width range at the tapped
                            // character and takes the first one. For example, with an annotation
                            // spanning offsets 4 to 11, a tap mapped to offset 6 matches it. A tap
                            // mapped to offset 2 matches nothing and falls through to
                            // onBubbleClicked.
                            message.getStringAnnotations("URL", position, position)
                                .firstOrNull()?.let { annotation ->
                                    if (annotation.tag == "URL") {
                                        // The annotation's item is the link target; it goes
                                        // through normalizeUrl before the callback.
                                        onPreviewWebClicked(normalizeUrl(annotation.item))
                                    } else {
                                        onBubbleClicked()
                                    }
                                } ?: onBubbleClicked()
                        } ?: onBubbleClicked()
                    }
                }
        )
    }
}

/**
 * Untailed bubble with plain text only: no quote and no preview card.
 */
@Preview(showBackground = true)
@Composable
fun LeftChatBubbleWithoutTimePreview(){
    // Wraps the bubble in the app theme so the preview renders as it would in the app.
    InsOmniaLiveChatTheme{
        LeftChatBubble(
            message = buildAnnotatedString { append("mesaggeaaskaisf") },
            replyMessage = null,
            messageUiState = MessageUiState(
                message = "mesaggeaaskaisf",
                replyMessage = null,
                type = MessageType.TEXT,
                linkMetadata = null,
            ),
            isTailed = false,
            backgroundColor = colorBgLeftBubble,
            onPreviewWebClicked = {},
            textColor = colorTextPrimary,
            onBubbleClicked = {}
        ) }
}

/**
 * Untailed bubble with a quote box. Only the replyMessage argument is set; the state's
 * replyMessage stays null, and the bubble does not read it.
 */
@Preview(showBackground = true)
@Composable
fun LeftChatBubbleWithoutTimeReplyMessagePreview(){
    InsOmniaLiveChatTheme{
        LeftChatBubble(
            message = buildAnnotatedString { append("mesaggeaaskaisf") },
            replyMessage = "replyfkoakf",
            messageUiState = MessageUiState(
                message = "mesaggeaaskaisf",
                replyMessage = null,
                type = MessageType.TEXT,
                linkMetadata = null,

                ),
            isTailed = false,
            backgroundColor = colorBgLeftBubble,
            onPreviewWebClicked = {},
            textColor = colorTextPrimary,
            onBubbleClicked = {}
        ) }
}

/**
 * Untailed bubble with a link preview card built from a LinkPreviewEntity. The card shows only
 * title, url and imageUrl; previewType, domain and description are not drawn.
 */
@Preview(showBackground = true)
@Composable
fun LeftChatBubbleWithoutTimeWithPreviewLinkPreview(){
    InsOmniaLiveChatTheme{
        LeftChatBubble(
            message = buildAnnotatedString { append("mesaggeaaskaisf") },
            replyMessage = null,
            messageUiState = MessageUiState(
                message = "mesaggeaaskaisf",
                replyMessage = null,
                type = MessageType.TEXT,
                linkMetadata = LinkMetadata(
                    title = "bruh",
                    source = "github.com",
                    description = "mnfkfalafa",
                    url = "https://www.youtube.com/watch?v=Dzi8vUxvsnQ",
                    imageUrl = ""
                ),
            ),
            isTailed = false,
            backgroundColor = colorBgLeftBubble,
            onPreviewWebClicked = {},
            textColor = colorTextPrimary,
            onBubbleClicked = {}
        ) }
}

/**
 * Untailed bubble with both a quote box and a preview card, stacked in that order above the text.
 */
@Preview(showBackground = true)
@Composable
fun LeftChatBubbleWithoutTimeWithPreviewLinkReplyMessagePreview(){
    InsOmniaLiveChatTheme{
        LeftChatBubble(
            message = buildAnnotatedString { append("mesaggeaaskaisf") },
            replyMessage = "replyiafkf",
            messageUiState = MessageUiState(
                message = "mesaggeaaskaisf",
                replyMessage = null,
                type = MessageType.TEXT,
                linkMetadata = LinkMetadata(
                    title = "bruh",
                    source = "github.com",
                    description = "mnfkfalafa",
                    url = "https://www.youtube.com/watch?v=Dzi8vUxvsnQ",
                    imageUrl = ""
                ),
            ),
            isTailed = false,
            backgroundColor = colorBgLeftBubble,
            onPreviewWebClicked = {},
            textColor = colorTextPrimary,
            onBubbleClicked = {}
        ) }
}

/**
 * Same as the plain preview, but isTailed is true, giving the 2dp top-start corner.
 */
@Preview(showBackground = true)
@Composable
fun LeftChatBubbleWithTimePreview(){
    InsOmniaLiveChatTheme{
        LeftChatBubble(
            message = buildAnnotatedString { append("mesaggeaaskaisf") },
            replyMessage = null,
            messageUiState = MessageUiState(
                message = "mesaggeaaskaisf",
                replyMessage = null,
                type = MessageType.TEXT,
                linkMetadata = null,
            ),
            isTailed = true,
            backgroundColor = colorBgLeftBubble,
            onPreviewWebClicked = {},
            textColor = colorTextPrimary,
            onBubbleClicked = {}
        ) }
}

/**
 * Tailed bubble with a quote box and no preview card.
 */
@Preview(showBackground = true)
@Composable
fun LeftChatBubbleWithTimeReplyMessagePreview(){
    InsOmniaLiveChatTheme{
        LeftChatBubble(
            message = buildAnnotatedString { append("mesaggeaaskaisf") },
            replyMessage = "replyfkoakf",
            messageUiState = MessageUiState(
                message = "mesaggeaaskaisf",
                replyMessage = null,
                type = MessageType.TEXT,
                linkMetadata = null,

                ),
            isTailed = true,
            backgroundColor = colorBgLeftBubble,
            onPreviewWebClicked = {},
            textColor = colorTextPrimary,
            onBubbleClicked = {}
        ) }
}

/**
 * Tailed bubble with a preview card and no quote box.
 */
@Preview(showBackground = true)
@Composable
fun LeftChatBubbleWithTimeWithPreviewLinkPreview(){
    InsOmniaLiveChatTheme{
        LeftChatBubble(
            message = buildAnnotatedString { append("mesaggeaaskaisf") },
            replyMessage = null,
            messageUiState = MessageUiState(
                message = "mesaggeaaskaisf",
                replyMessage = null,
                type = MessageType.TEXT,
                linkMetadata = LinkMetadata(
                    title = "bruh",
                    source = "github.com",
                    description = "mnfkfalafa",
                    url = "https://www.youtube.com/watch?v=Dzi8vUxvsnQ",
                    imageUrl = ""
                ),
            ),
            isTailed = true,
            backgroundColor = colorBgLeftBubble,
            onPreviewWebClicked = {},
            textColor = colorTextPrimary,
            onBubbleClicked = {}
        ) }
}

/**
 * Tailed bubble with every optional section: the quote, then the preview card, then the message
 * text.
 */
@Preview(showBackground = true)
@Composable
fun LeftChatBubbleWithTimeWithPreviewLinkReplyMessagePreview(){InsOmniaLiveChatTheme{
    LeftChatBubble(
        message = buildAnnotatedString { append("mesaggeaaskaisf") },
        replyMessage = "replyiafkf",
        messageUiState = MessageUiState(
            message = "mesaggeaaskaisf",
            replyMessage = null,
            type = MessageType.TEXT,
            linkMetadata = LinkMetadata(
                title = "bruh",
                source = "github.com",
                description = "mnfkfalafa",
                url = "https://www.youtube.com/watch?v=Dzi8vUxvsnQ",
                imageUrl = ""
            ),
        ),
        isTailed = true,
        backgroundColor = colorBgLeftBubble,
        onPreviewWebClicked = {},
        textColor = colorTextPrimary,
        onBubbleClicked = {}
    ) }
}
