/*
 * Draws both sides of a chat row: AgentChatBubble puts a LeftChatBubble at the start with an
 * optional reply icon after it, and CustomerChatBubble pushes a RightChatBubble to the end with
 * the icon before it. Both take the same path. The message becomes an annotated string with styled
 * links, and its first URL goes to the caller's suspend previewWebLink from a LaunchedEffect. The
 * returned LinkMetadata is kept in state and reaches the bubble through MessageUiState. When a
 * reply text sits under the bubble, its measured height is written to bubbleWidth and read back as
 * bottom padding on the reply icon. The preview functions render each variant with fixed metadata.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.libs.androidext.ext.ContextExt
import com.quavilio.insomnia.livechat.libs.uikit.components.LeftChatBubble
import com.quavilio.insomnia.livechat.libs.uikit.components.RightChatBubble
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.lightenColor
import com.quavilio.insomnia.livechat.libs.uikit.utils.buildUrlAnnotatedString
import com.quavilio.insomnia.livechat.libs.uikit.utils.getFirstUrl

/**
 * Lays out an incoming message at the start of the row. Taps on the row, the bubble or the reply
 * text all go to onBubbleClicked, and only the icon row goes to onReplyClicked. Links tapped
 * inside the bubble open through ContextExt.openBrowser with the captured context.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun AgentChatBubble(
    message: String,
    replyMessage: String?,
    time: String?,
    showReply: Boolean,
    backgroundColor: Color,
    textColor: Color,
    linkColor: Color,
    previewWebLink: suspend (String) -> LinkMetadata?,
    onReplyClicked: () -> Unit,
    onBubbleClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
  val context = LocalContext.current
  // Starts null for each message and is filled at most once by the effect below; while it is null
  // the bubble gets a MessageUiState without metadata.
  val hyperLinkUiState = remember(message) { mutableStateOf<LinkMetadata?>(null) }
  // Keyed on message, so it is rebuilt whenever the message changes; links get linkColor
  // passed through lightenColor with 0.1f, while the customer bubble uses linkColor unchanged.
  val linkMessage =
      remember(message) {
        buildUrlAnnotatedString(message, linkColor.lightenColor(0.1f))
      }
  // Holds the first URL in the message, or an empty string when getFirstUrl returns null, so the
  // effect tests one non-null value.
  val getUrl = remember(message) { mutableStateOf(getFirstUrl(message) ?: "") }
  // Height of the reply text below the bubble, used to keep the reply icon aligned with the bubble
  val bubbleWidth = remember { mutableIntStateOf(0) }
  // Starts when the bubble enters composition and again whenever message changes; if the bubble
  // leaves composition before previewWebLink returns, the coroutine is cancelled and nothing is
  // stored.
  LaunchedEffect(message) {
    // Skips the lookup when metadata is already held, so a relaunch does not fetch twice, or when
    // no URL was found, which leaves the bubble text-only.
    if (hyperLinkUiState.value != null || getUrl.value.isEmpty()) return@LaunchedEffect
    // Writing the state triggers recomposition, and the next MessageUiState carries the metadata
    // into LeftChatBubble.
    hyperLinkUiState.value = previewWebLink(getUrl.value)
  }
  // fillMaxWidth gives the row the full width so the bubble sits at the start; animateContentSize
  // smooths size changes when the icon slides in or out.
  Row(
      modifier =
          modifier
              .fillMaxWidth()
              .animateContentSize()
              .padding(horizontal = 16.dp, vertical = 4.dp)
              .clickable { onBubbleClicked() },
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically) {
        // A weight with fill = false caps the column at the width left after the icon but lets it
        // shrink to its content, so a long message wraps instead of pushing the icon off screen.
        Column(modifier = Modifier.weight(1f, false), horizontalAlignment = Alignment.Start) {
          // The fourth argument tells the bubble that a reply text follows. The modifier drops its
          // 4dp bottom padding in that case, because the reply Text brings its own 4dp top
          // padding.
          LeftChatBubble(
              linkMessage,
              time,
              MessageUiState(message, hyperLinkUiState.value),
              replyMessage != null,
              backgroundColor,
              textColor,
              { url ->
                with(ContextExt) { context.openBrowser(url) }
              },
              { onBubbleClicked() },
              Modifier.clickable { onBubbleClicked() }.padding(bottom = if (replyMessage == null) 4.dp else 0.dp))
          if (replyMessage != null) {
            Text(
                modifier =
                    Modifier.onGloballyPositioned {
                          // onGloballyPositioned comes before padding in the chain, so the
                          // measured height includes the 4dp top and bottom padding, and 4 more
                          // pixels are added. At density 2, a 32px line gives 32 + 16 + 4 = 52px,
                          // which the icon reads as 26dp.
                          bubbleWidth.intValue = it.size.height + 4
                        }
                        .padding(top = 4.dp, bottom = 4.dp)
                        .clickable { onBubbleClicked() },
                text = replyMessage,
                style = caption2Regular)
          }
        }
        // Expands the reply icon from zero width over 100 ms when showReply turns true and shrinks
        // it out when it turns false; the icon row is composed only while visible or animating.
        AnimatedVisibility(
            showReply,
            enter = expandHorizontally(tween(100)),
            exit = shrinkHorizontally(tween(100))) {
                // The bottom padding turns the stored pixel height into dp. With CenterVertically
                // on the outer row, this lifts the icon's center by half the reply text's height,
                // onto the bubble's center. Before the first layout the value is 0, so the icon
                // can shift once after measuring.
                Row(
                    modifier =
                        Modifier.padding(
                                start = 8.dp,
                                bottom = with(LocalDensity.current) { bubbleWidth.intValue.toDp() })
                            .clickable { onReplyClicked() },
                    verticalAlignment = Alignment.CenterVertically) {
                      // A fixed 16dp icon; taps on it reach onReplyClicked through the enclosing
                      // row's clickable.
                      Icon(
                          modifier = Modifier.size(16.dp),
                          painter = painterResource(R.drawable.ic_corner_left_down),
                          contentDescription = "Reply Icon",
                      )
                    }
              }
      }
}

/**
 * Mirrors AgentChatBubble for outgoing messages. A spacer pushes the content to the end, and the
 * reply icon sits before the bubble. Links use linkColor unchanged, and there is no textColor
 * parameter; linkColor is also handed to RightChatBubble.
 */
@Composable
fun CustomerChatBubble(
    message: String,
    replyMessage: String?,
    time: String?,
    showReply: Boolean,
    backgroundColor: Color,
    linkColor: Color,
    previewWebLink: suspend (String) -> LinkMetadata?,
    onReplyClicked: () -> Unit,
    onBubbleClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
  val context = LocalContext.current
  val hyperLinkUiState = remember(message) { mutableStateOf<LinkMetadata?>(null) }
  val linkMessage =
      remember(message) {
        buildUrlAnnotatedString(message, linkColor)
      }
  // Same rule as the agent bubble: a null result from getFirstUrl is stored as an empty string,
  // which disables the lookup.
  val getUrl = remember(message) { mutableStateOf(getFirstUrl(message) ?: "") }
  // Height of the reply text below the bubble, used to keep the reply icon aligned with the bubble
  val bubbleWidth = remember { mutableIntStateOf(0) }
  // Same one-shot lookup as the agent bubble, relaunched on a message change but skipped once
  // metadata is held or when no URL exists.
  LaunchedEffect(message) {
    if (hyperLinkUiState.value != null || getUrl.value.isEmpty()) return@LaunchedEffect
    hyperLinkUiState.value = previewWebLink(getUrl.value)
  }
  // Uses wrapContentSize rather than fillMaxWidth; the weighted Spacer then takes whatever width
  // the parent allows, which leaves the icon and bubble on the end side.
  Row(
      modifier =
          modifier
              .wrapContentSize()
              .animateContentSize()
              .padding(horizontal = 16.dp, vertical = 4.dp)
              .clickable { onBubbleClicked() },
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically) {
        // Takes all free width in the row, so the icon and the bubble column are pushed against
        // the end.
        Spacer(modifier = Modifier.weight(1f))
        AnimatedVisibility(
            showReply,
            enter = expandHorizontally(tween(100)),
            exit = shrinkHorizontally(tween(100))) {
                // End padding separates the icon from the bubble on its right; the bottom padding
                // uses the same measured reply height as the agent bubble.
                Row(
                    modifier =
                        Modifier.padding(
                                end = 8.dp,
                                bottom = with(LocalDensity.current) { bubbleWidth.intValue.toDp() })
                            .clickable { onReplyClicked() },
                    verticalAlignment = Alignment.CenterVertically) {
                      Icon(
                          modifier = Modifier.size(16.dp),
                          painter = painterResource(R.drawable.ic_corner_right_down),
                          contentDescription = "Reply Icon",
                      )
                    }
              }
        // wrapContentWidth sizes the column to the bubble, and End alignment keeps a reply text
        // narrower than the bubble under the bubble's end edge.
        Column(modifier = Modifier.wrapContentWidth().wrapContentHeight(), horizontalAlignment = Alignment.End) {
          // onBubbleClicked is passed straight through. Unlike the agent bubble, the modifier adds
          // no bottom padding when there is no reply text.
          RightChatBubble(
              linkMessage,
              time,
              MessageUiState(message, hyperLinkUiState.value),
              replyMessage != null,
              backgroundColor,
              linkColor,
              { url ->
                with(ContextExt) { context.openBrowser(url) }
              },
              onBubbleClicked,
              Modifier.clickable { onBubbleClicked() })
          if (replyMessage != null) {
            Text(
                modifier =
                    Modifier.onGloballyPositioned {
                          // Same measurement as the agent bubble: the padded height plus 4 pixels,
                          // stored for the icon's bottom padding.
                          bubbleWidth.intValue = it.size.height + 4
                        }
                        .padding(top = 4.dp, bottom = 4.dp)
                        .clickable { onBubbleClicked() },
                text = replyMessage,
                style = caption2Regular)
          }
        }
      }
}

/**
 * Previews a link message with no reply and the icon hidden. The previewWebLink lambda returns
 * fixed metadata that echoes the URL, so nothing is fetched. return@CustomerChatBubble is a
 * labelled return from that lambda.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubblePreview() {
  InsOmniaLiveChatTheme {
    CustomerChatBubble(
        message =
            "https://youtu.be/LM_IHgZ2dUg?si=xvZuKn35_EvUvdHD Hello This Is a message",
        replyMessage = null,
        time = "12:30 AM",
        showReply = false,
        backgroundColor = Color(0xFFE3F2FD),
        linkColor = Color(0xFF0069AD),
        previewWebLink = { url ->
          return@CustomerChatBubble LinkMetadata(
              url = url,
              imageUrl = null,
              title = "Title",
              description = "Description",
              source= "youtube.com"
          )
        },
        onReplyClicked = {},
        onBubbleClicked = {})
  }
}

/**
 * Same link message with showReply true, so the icon appears before the bubble.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleReplyModeReplyModePreview() {
  InsOmniaLiveChatTheme {
    CustomerChatBubble(
        message =
            "https://youtu.be/LM_IHgZ2dUg?si=xvZuKn35_EvUvdHD Hello This Is a message",
        replyMessage = null,
        time = "12:30 AM",
        showReply = true,
        backgroundColor = Color(0xFFE3F2FD),
        linkColor = Color(0xFF0069AD),
        previewWebLink = { url ->
          return@CustomerChatBubble LinkMetadata(
              url = url,
              imageUrl = null,
              title = "Title",
              description = "Description",
              source= "youtube.com"
          )
        },
        onReplyClicked = {},
        onBubbleClicked = {})
  }
}

/**
 * Empty message with the icon hidden, to show the bubble with no text; when getFirstUrl finds no
 * URL, the preview lambda is never called.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleShortMessagePreview() {
  InsOmniaLiveChatTheme {
    CustomerChatBubble(
        message =
            "",
        replyMessage = null,
        time = "12:30 AM",
        showReply = false,
        backgroundColor = Color(0xFFE3F2FD),
        linkColor = Color(0xFF0069AD),
        previewWebLink = { url ->
          return@CustomerChatBubble LinkMetadata(
              url = url,
              imageUrl = null,
              title = "Title",
              description = "Description",
              source= "youtube.com"
          )
        },
        onReplyClicked = {},
        onBubbleClicked = {})
  }
}

/**
 * Empty message with the icon visible, to check spacing between a minimal bubble and the icon.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleShortMessageReplyModePreview() {
  InsOmniaLiveChatTheme {
    CustomerChatBubble(
        message =
            "",
        replyMessage = null,
        time = "12:30 AM",
        showReply = true,
        backgroundColor = Color(0xFFE3F2FD),
        linkColor = Color(0xFF0069AD),
        previewWebLink = { url ->
          return@CustomerChatBubble LinkMetadata(
              url = url,
              imageUrl = null,
              title = "Title",
              description = "Description",
              source= "youtube.com"
          )
        },
        onReplyClicked = {},
        onBubbleClicked = {})
  }
}

/**
 * Empty time string, to show the bubble's layout without a timestamp.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleEmptyTimePreview() {
  InsOmniaLiveChatTheme {
    CustomerChatBubble(
        message =
            "https://youtu.be/LM_IHgZ2dUg?si=xvZuKn35_EvUvdHD Hello This Is a message",
        replyMessage = null,
        time = "",
        showReply = false,
        backgroundColor = Color(0xFFE3F2FD),
        linkColor = Color(0xFF0069AD),
        previewWebLink = { url ->
          return@CustomerChatBubble LinkMetadata(
              url = url,
              imageUrl = null,
              title = "Title",
              description = "Description",
              source= "youtube.com"
          )
        },
        onReplyClicked = {},
        onBubbleClicked = {})
  }
}

/**
 * Empty time string with the icon visible.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleEmptyTimeReplyModePreview() {
  InsOmniaLiveChatTheme {
    CustomerChatBubble(
        message =
            "https://youtu.be/LM_IHgZ2dUg?si=xvZuKn35_EvUvdHD Hello This Is a message",
        replyMessage = null,
        time = "",
        showReply = true,
        backgroundColor = Color(0xFFE3F2FD),
        linkColor = Color(0xFF0069AD),
        previewWebLink = { url ->
          return@CustomerChatBubble LinkMetadata(
              url = url,
              imageUrl = null,
              title = "Title",
              description = "Description",
              source= "youtube.com"
          )
        },
        onReplyClicked = {},
        onBubbleClicked = {})
  }
}

/**
 * Adds a reply text under the bubble; the icon stays hidden, but layout still writes the reply
 * height into bubbleWidth.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithReplyPreview() {
  InsOmniaLiveChatTheme {
    CustomerChatBubble(
        message =
            "https://youtu.be/LM_IHgZ2dUg?si=xvZuKn35_EvUvdHD Hello This Is a message",
        replyMessage = "ReplyMessageReplyMessage Hello This Is a replied message",
        time = "12:30 AM",
        showReply = false,
        backgroundColor = Color(0xFFE3F2FD),
        linkColor = Color(0xFF0069AD),
        previewWebLink = { url ->
          return@CustomerChatBubble LinkMetadata(
              url = url,
              imageUrl = null,
              title = "Title",
              description = "Description",
              source= "youtube.com"
          )
        },
        onReplyClicked = {},
        onBubbleClicked = {})
  }
}

/**
 * Reply text and visible icon, where the icon's bottom padding comes from the reply's measured
 * height.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithReplyReplyModePreview() {
  InsOmniaLiveChatTheme {
    CustomerChatBubble(
        message =
            "https://youtu.be/LM_IHgZ2dUg?si=xvZuKn35_EvUvdHD Hello This Is a message",
        replyMessage = "ReplyMessageReplyMessage Hello This Is a replied message",
        time = "12:30 AM",
        showReply = true,
        backgroundColor = Color(0xFFE3F2FD),
        linkColor = Color(0xFF0069AD),
        previewWebLink = { url ->
          return@CustomerChatBubble LinkMetadata(
              url = url,
              imageUrl = null,
              title = "Title",
              description = "Description",
              source= "youtube.com"
          )
        },
        onReplyClicked = {},
        onBubbleClicked = {})
  }
}

/**
 * Empty message above a reply text, showing the end-aligned column when the reply is wider than
 * the bubble.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleShortMessageWithReplyPreview() {
  InsOmniaLiveChatTheme {
    CustomerChatBubble(
        message =
            "",
        replyMessage = "ReplyMessageReplyMessage Hello This Is a replied message",
        time = "12:30 AM",
        showReply = false,
        backgroundColor = Color(0xFFE3F2FD),
        linkColor = Color(0xFF0069AD),
        previewWebLink = { url ->
          return@CustomerChatBubble LinkMetadata(
              url = url,
              imageUrl = null,
              title = "Title",
              description = "Description",
              source= "youtube.com"
          )
        },
        onReplyClicked = {},
        onBubbleClicked = {})
  }
}

/**
 * Empty message, reply text and visible icon together.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleShortMessageWithReplyReplyModePreview() {
  InsOmniaLiveChatTheme {
    CustomerChatBubble(
        message =
            "",
        replyMessage = "ReplyMessageReplyMessage Hello This Is a replied message",
        time = "12:30 AM",
        showReply = true,
        backgroundColor = Color(0xFFE3F2FD),
        linkColor = Color(0xFF0069AD),
        previewWebLink = { url ->
          return@CustomerChatBubble LinkMetadata(
              url = url,
              imageUrl = null,
              title = "Title",
              description = "Description",
              source= "youtube.com"
          )
        },
        onReplyClicked = {},
        onBubbleClicked = {})
  }
}

/**
 * Reply text under a bubble without a timestamp.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleEmptyTimeWithReplyPreview() {
  InsOmniaLiveChatTheme {
    CustomerChatBubble(
        message =
            "https://youtu.be/LM_IHgZ2dUg?si=xvZuKn35_EvUvdHD Hello This Is a message",
        replyMessage = "ReplyMessageReplyMessage Hello This Is a replied message",
        time = "",
        showReply = false,
        backgroundColor = Color(0xFFE3F2FD),
        linkColor = Color(0xFF0069AD),
        previewWebLink = { url ->
          return@CustomerChatBubble LinkMetadata(
              url = url,
              imageUrl = null,
              title = "Title",
              description = "Description",
              source= "youtube.com"
          )
        },
        onReplyClicked = {},
        onBubbleClicked = {})
  }
}

/**
 * Reply text, no timestamp and visible icon, covering the last customer combination.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleEmptyTimeWithReplyReplyModePreview() {
  InsOmniaLiveChatTheme {
    CustomerChatBubble(
        message =
            "https://youtu.be/LM_IHgZ2dUg?si=xvZuKn35_EvUvdHD Hello This Is a message",
        replyMessage = "ReplyMessageReplyMessage Hello This Is a replied message",
        time = "",
        showReply = true,
        backgroundColor = Color(0xFFE3F2FD),
        linkColor = Color(0xFF0069AD),
        previewWebLink = { url ->
          return@CustomerChatBubble LinkMetadata(
              url = url,
              imageUrl = null,
              title = "Title",
              description = "Description",
              source= "youtube.com"
          )
        },
        onReplyClicked = {},
        onBubbleClicked = {})
  }
}

/**
 * Agent bubble with a link message, no reply and the icon hidden; textColor is set explicitly
 * because only the agent bubble takes it.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubblePreview() {
  InsOmniaLiveChatTheme {
    AgentChatBubble(
        message =
            "https://youtu.be/LM_IHgZ2dUg?si=xvZuKn35_EvUvdHD Hello This Is a message",
        replyMessage = null,
        time = "12:30 AM",
        showReply = false,
        backgroundColor = Color(0xFFE3F2FD),
        textColor = Color.Black,
        linkColor = Color(0xFF0069AD),
        previewWebLink = { url ->
          return@AgentChatBubble LinkMetadata(
              url = url,
              imageUrl = null,
              title = "Title",
              description = "Description",
              source= "youtube.com")
        },
        onReplyClicked = {},
        onBubbleClicked = {})
  }
}

/**
 * Agent bubble with an empty time string.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleEmptyTimePreview() {
  InsOmniaLiveChatTheme {
    AgentChatBubble(
        message =
            "https://youtu.be/LM_IHgZ2dUg?si=xvZuKn35_EvUvdHD Hello This Is a message",
        replyMessage = null,
        time = "",
        showReply = false,
        backgroundColor = Color(0xFFE3F2FD),
        textColor = Color.Black,
        linkColor = Color(0xFF0069AD),
        previewWebLink = { url ->
          return@AgentChatBubble LinkMetadata(
              url = url,
              imageUrl = null,
              title = "Title",
              description = "Description",
              source= "youtube.com")
        },
        onReplyClicked = {},
        onBubbleClicked = {})
  }
}

/**
 * Agent bubble with a reply text, so the bubble drops its bottom padding and the reply Text's
 * padding takes over.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithReplyPreview() {
  InsOmniaLiveChatTheme {
    AgentChatBubble(
        message =
            "https://youtu.be/LM_IHgZ2dUg?si=xvZuKn35_EvUvdHD Hello This Is a message",
        replyMessage = "Hello This Is a reply message",
        time = "12:30 AM",
        showReply = false,
        backgroundColor = Color(0xFFE3F2FD),
        textColor = Color.Black,
        linkColor = Color(0xFF0069AD),
        previewWebLink = { url ->
          return@AgentChatBubble LinkMetadata(
              url = url,
              imageUrl = null,
              title = "Title",
              description = "Description",
              source= "youtube.com")
        },
        onReplyClicked = {},
        onBubbleClicked = {})
  }
}

/**
 * Agent bubble with a reply text and no timestamp.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleEmptyTimeWithReplyPreview() {
  InsOmniaLiveChatTheme {
    AgentChatBubble(
        message =
            "https://youtu.be/LM_IHgZ2dUg?si=xvZuKn35_EvUvdHD Hello This Is a message",
        replyMessage = "Hello This Is a reply message",
        time = "",
        showReply = false,
        backgroundColor = Color(0xFFE3F2FD),
        textColor = Color.Black,
        linkColor = Color(0xFF0069AD),
        previewWebLink = { url ->
          return@AgentChatBubble LinkMetadata(
              url = url,
              imageUrl = null,
              title = "Title",
              description = "Description",
              source= "youtube.com")
        },
        onReplyClicked = {},
        onBubbleClicked = {})
  }
}
