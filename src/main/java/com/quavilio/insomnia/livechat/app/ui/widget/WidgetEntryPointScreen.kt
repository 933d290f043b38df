/*
 * Places a caller-supplied composable inside a full-screen transparent box, positioned by the
 * alignment strings and offsets of a WidgetButtonEntity. The vertical and horizontal align strings
 * are mapped to one of nine Compose Alignment values, and any pair that is not matched lands at
 * BottomEnd. The box first insets for the navigation bars, then by the entity's offsets, and only
 * then aligns the content. The previews render ErrorWidget at each placement by overriding the
 * align fields of an otherwise default entity.
 */
package com.quavilio.insomnia.livechat.app.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity
import com.quavilio.insomnia.livechat.libs.uikit.components.ErrorWidget
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme

@Composable
internal fun WidgetEntryPointScreen(
    modifier: Modifier = Modifier,
    widgetButtonEntity: WidgetButtonEntity,
    content: @Composable () -> Unit
) {
    // Matching is exact and case-sensitive, so "Top" or "middle" falls through to BottomEnd rather
    // than to a nearby position; an unknown horizontal value under a known vertical one also gives
    // BottomEnd, so "top" with "middle" ends bottom-right, not top. For "bottom", the else branch
    // covers "right", which is why only two horizontal values are listed there.
    val alignment = when (widgetButtonEntity.verticalAlignType) {
        "top" -> when (widgetButtonEntity.horizontalAlignType) {
            "left" -> Alignment.TopStart
            "center" -> Alignment.TopCenter
            "right" -> Alignment.TopEnd
            else -> Alignment.BottomEnd
        }

        "center" -> when (widgetButtonEntity.horizontalAlignType) {
            "left" -> Alignment.CenterStart
            "center" -> Alignment.Center
            "right" -> Alignment.CenterEnd
            else -> Alignment.BottomEnd
        }

        "bottom" -> when (widgetButtonEntity.horizontalAlignType) {
            "left" -> Alignment.BottomStart
            "center" -> Alignment.BottomCenter
            else -> Alignment.BottomEnd
        }

        else -> Alignment.BottomEnd
    }

    // Modifier order matters: navigationBarsPadding comes before the offset padding, so offsets
    // are measured from the inset edge rather than the raw screen edge. Padding is symmetric, so a
    // verticalOffset of 16 becomes 16.dp off both top and bottom; this pushes content away from
    // whichever edge it is aligned to, while centred content stays centred.
    Box(
        modifier = modifier.fillMaxSize()
            .navigationBarsPadding()
            .background(Color.Transparent)
            .padding(
                vertical = widgetButtonEntity.verticalOffset.dp,
                horizontal = widgetButtonEntity.horizontalOffset.dp,
            ),
        contentAlignment = alignment
    ) {
        // Children emitted by content are placed directly in the Box, so each one gets the same
        // contentAlignment.
        content()
    }
}

@Preview(showBackground = true)
@Composable
fun WidgetEntryPointScreenBottomEndPreview() {
    // Uses the entity's default align values unchanged, so the position shown follows whatever
    // those defaults map to above.
    val widgetButtonEntity = WidgetButtonEntity()
    InsOmniaLiveChatTheme {
        WidgetEntryPointScreen(widgetButtonEntity = widgetButtonEntity) {
            ErrorWidget(widgetButtonEntity = widgetButtonEntity)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun WidgetEntryPointScreenBottomCenterPreview() {
    // Only the horizontal value is overridden; the vertical value keeps its default.
    val widgetButtonEntity = WidgetButtonEntity(
        horizontalAlignType = "center"
    )
    InsOmniaLiveChatTheme {
        WidgetEntryPointScreen(widgetButtonEntity = widgetButtonEntity) {
            ErrorWidget(widgetButtonEntity = widgetButtonEntity)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun WidgetEntryPointScreenBottomStartPreview() {
    val widgetButtonEntity = WidgetButtonEntity(
        horizontalAlignType = "left"
    )
    InsOmniaLiveChatTheme {
        WidgetEntryPointScreen(widgetButtonEntity = widgetButtonEntity) {
            ErrorWidget(widgetButtonEntity = widgetButtonEntity)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun WidgetEntryPointScreenCenterEndPreview() {
    // The pair "center" and "right" selects CenterEnd in the middle branch.
    val widgetButtonEntity = WidgetButtonEntity(
        verticalAlignType = "center",
        horizontalAlignType = "right"
    )
    InsOmniaLiveChatTheme {
        WidgetEntryPointScreen(widgetButtonEntity = widgetButtonEntity) {
            ErrorWidget(widgetButtonEntity = widgetButtonEntity)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun WidgetEntryPointScreenCenterPreview() {
    val widgetButtonEntity = WidgetButtonEntity(
        verticalAlignType = "center",
        horizontalAlignType = "center"
    )
    InsOmniaLiveChatTheme {
        WidgetEntryPointScreen(widgetButtonEntity = widgetButtonEntity) {
            ErrorWidget(widgetButtonEntity = widgetButtonEntity)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun WidgetEntryPointScreenCenterStartPreview() {
    val widgetButtonEntity = WidgetButtonEntity(
        verticalAlignType = "center",
        horizontalAlignType = "left"
    )
    InsOmniaLiveChatTheme {
        WidgetEntryPointScreen(widgetButtonEntity = widgetButtonEntity) {
            ErrorWidget(widgetButtonEntity = widgetButtonEntity)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun WidgetEntryPointScreenTopCenterPreview() {
    val widgetButtonEntity = WidgetButtonEntity(
        verticalAlignType = "top",
        horizontalAlignType = "center"
    )
    InsOmniaLiveChatTheme {
        WidgetEntryPointScreen(widgetButtonEntity = widgetButtonEntity) {
            ErrorWidget(widgetButtonEntity = widgetButtonEntity)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun WidgetEntryPointScreenTopEndPreview() {
    // The pair "top" and "right" selects TopEnd; the "bottom" branch has no such case, because its
    // else already yields BottomEnd.
    val widgetButtonEntity = WidgetButtonEntity(
        verticalAlignType = "top",
        horizontalAlignType = "right"
    )
    InsOmniaLiveChatTheme {
        WidgetEntryPointScreen(widgetButtonEntity = widgetButtonEntity) {
            ErrorWidget(widgetButtonEntity = widgetButtonEntity)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun WidgetEntryPointScreenTopStartPreview() {
    // The pair "top" and "left" selects TopStart, the opposite corner from the fallback.
    val widgetButtonEntity = WidgetButtonEntity(
        verticalAlignType = "top",
        horizontalAlignType = "left"
    )
    InsOmniaLiveChatTheme {
        WidgetEntryPointScreen(widgetButtonEntity = widgetButtonEntity) {
            ErrorWidget(widgetButtonEntity = widgetButtonEntity)
        }
    }
}
