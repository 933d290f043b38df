/*
 * Draws an error message bubble with a small triangular pointer, and places both by the alignment
 * strings on a WidgetButtonEntity. ErrorTooltipBubble maps horizontalAlignType to the column's
 * horizontal alignment and to the pointer's side padding. It uses verticalAlignType to decide
 * whether the pointer comes before the bubble (flipped) or after it. The preview functions render
 * it inside InsOmniaLiveChatTheme for combinations of these values, each built by copying
 * WidgetButtonEntity.default. The bubble text and the pointer's content description both use the
 * same string resource.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorForeverDark
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert

/**
 * Uses WidgetButtonEntity.default unchanged. The other previews override only the one or two
 * alignment fields they name.
 */
@Preview(showBackground = true)
@Composable
fun ErrorTooltipBubbleBottomCenterPreview() {
    InsOmniaLiveChatTheme {
        ErrorTooltipBubble(widgetButtonEntity = WidgetButtonEntity.default)
    }
}

@Preview(showBackground = true)
@Composable
fun ErrorTooltipBubbleCenterPreview() {
    InsOmniaLiveChatTheme {
        ErrorTooltipBubble(
            widgetButtonEntity = WidgetButtonEntity.default.copy(verticalAlignType = "center"),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ErrorTooltipBubbleTopCenterPreview() {
    InsOmniaLiveChatTheme {
        ErrorTooltipBubble(
            widgetButtonEntity = WidgetButtonEntity.default.copy(verticalAlignType = "top"),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ErrorTooltipBubbleCenterRightPreview() {
    InsOmniaLiveChatTheme {
        ErrorTooltipBubble(
            widgetButtonEntity = WidgetButtonEntity.default.copy(
                horizontalAlignType = "right",
                verticalAlignType = "center",
            ),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ErrorTooltipBubbleCenterLeftPreview() {
    InsOmniaLiveChatTheme {
        ErrorTooltipBubble(
            widgetButtonEntity = WidgetButtonEntity.default.copy(
                horizontalAlignType = "left",
                verticalAlignType = "center",
            ),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ErrorTooltipBubbleBottomRightPreview() {
    InsOmniaLiveChatTheme {
        ErrorTooltipBubble(
            widgetButtonEntity = WidgetButtonEntity.default.copy(horizontalAlignType = "right"),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ErrorTooltipBubbleBottomLeftPreview() {
    InsOmniaLiveChatTheme {
        ErrorTooltipBubble(
            widgetButtonEntity = WidgetButtonEntity.default.copy(horizontalAlignType = "left"),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ErrorTooltipBubbleTopRightPreview() {
    InsOmniaLiveChatTheme {
        ErrorTooltipBubble(
            widgetButtonEntity = WidgetButtonEntity.default.copy(
                horizontalAlignType = "right",
                verticalAlignType = "top",
            ),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ErrorTooltipBubbleTopLeftPreview() {
    InsOmniaLiveChatTheme {
        ErrorTooltipBubble(
            widgetButtonEntity = WidgetButtonEntity.default.copy(
                horizontalAlignType = "left",
                verticalAlignType = "top",
            ),
        )
    }
}

@Composable
fun ErrorTooltipBubble(
    modifier: Modifier = Modifier,
    widgetButtonEntity: WidgetButtonEntity,
) {
    // Only "center" and "left" are matched. Any other value, including "right" or an unexpected
    // string, falls through to End, so "right" gives Alignment.End.
    val horizontalArrangement = when (widgetButtonEntity.horizontalAlignType) {
        "center" -> Alignment.CenterHorizontally
        "left" -> Alignment.Start
        else -> Alignment.End
    }

    // The Column stacks the optional pointer and the bubble from top to bottom. Its
    // horizontalAlignment applies to each child, so the pointer and the bubble hug the same side.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalArrangement,
    ) {

        // The pointer goes above the bubble only for "top". The bottom branch needs "bottom" or
        // "center", so the two branches never both draw. A vertical value outside these three
        // shows the bubble with no pointer.
        if (widgetButtonEntity.verticalAlignType == "top") {
            // For "left" or "right", the 16dp padding keeps the pointer 16dp in from the edge the
            // bubble is aligned to. For "center" it stays centred with no padding or offset. The
            // 2dp offset moves only the drawing down toward the bubble, because offset does not
            // change the layout size.
            Image(
                painter = painterResource(id = R.drawable.ic_triangle_black),
                contentDescription = stringResource(id = R.string.cant_load_widget_data),
                modifier = Modifier
                    .let { modifier ->
                        when (widgetButtonEntity.horizontalAlignType) {
                            "center" -> modifier
                            "left" -> modifier
                                .padding(start = 16.dp)
                                .offset(y = 2.dp)

                            else -> modifier
                                .padding(end = 16.dp)
                                .offset(y = 2.dp)
                        }
                    }
                    .graphicsLayer {
                        // Mirrors the drawable vertically at draw time so this upper pointer faces
                        // the opposite way to the unflipped one below the bubble. The measured
                        // size is left as it is.
                        this.scaleY = -1f
                    },

                )
        }
        // The background is applied before the padding, so the dark rounded shape also covers the
        // 12dp padding around the text.
        Box(
            modifier = Modifier
                .background(
                    color = colorForeverDark,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(12.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The text is sized to its content and coloured with the inverted text colour against
            // the dark background.
            Text(
                text = stringResource(id = R.string.cant_load_widget_data),
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                style = caption1Regular.copy(color = colorTextInvert)
            )
        }

        // "bottom" and "center" both put the unflipped pointer below the bubble. Its -2dp offset
        // pulls the drawing up toward the bubble, mirroring the +2dp used for the top pointer. The
        // side padding follows the same rules as the top pointer.
        if (widgetButtonEntity.verticalAlignType == "bottom" || widgetButtonEntity.verticalAlignType == "center") {
            Image(
                painter = painterResource(id = R.drawable.ic_triangle_black),
                contentDescription = stringResource(id = R.string.cant_load_widget_data),
                modifier = Modifier
                    .let { modifier ->
                        when (widgetButtonEntity.horizontalAlignType) {
                            "center" -> modifier
                            "left" -> modifier
                                .padding(start = 16.dp)
                                .offset(y = (-2).dp)

                            else -> modifier
                                .padding(end = 16.dp)
                                .offset(y = (-2).dp)
                        }
                    },
            )
        }
    }
}
