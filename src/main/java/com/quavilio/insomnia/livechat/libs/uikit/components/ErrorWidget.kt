/*
 * Renders an error indicator: a colored button that, when clicked, shows or hides an animated
 * tooltip bubble built from the same WidgetButtonEntity. ErrorWidget reads the entity's horizontal
 * and vertical alignment strings to place the column's children, and keeps a single remembered
 * visibility flag that the button toggles. ErrorButton is the clickable part shared by both
 * placements.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert

@Composable
fun ErrorWidget(
    modifier: Modifier = Modifier,
    widgetButtonEntity: WidgetButtonEntity
) {
    // Alignment strings map to Start, CenterHorizontally and End; any other value, including an
    // unexpected one, falls back to End just like "right".
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = when (widgetButtonEntity.horizontalAlignType) {
            "left" -> Alignment.Start
            "center" -> Alignment.CenterHorizontally
            "right" -> Alignment.End
            else -> Alignment.End
        },
    ) {
        // Remembered so the flag survives recomposition; it starts hidden, and each click flips
        // it, so clicks alternate between showing and hiding the bubble.
        val (visible, setVisible) = remember { mutableStateOf(false) }
        val toggleVisibilityState = {
            setVisible(!visible)
        }
        // With "top" the button comes first and the bubble appears beneath it, separated by a 6dp
        // gap.
        if (widgetButtonEntity.verticalAlignType == "top") {
            ErrorButton(modifier = Modifier, onClick = toggleVisibilityState,)
            Spacer(modifier = Modifier.height(6.dp))
        }
        // Offsets of the full height make the bubble slide up from below while fading in, and
        // slide back down while fading out.
        AnimatedVisibility(visible = visible, enter = slideInVertically(initialOffsetY = { it }) + fadeIn(), exit = slideOutVertically(targetOffsetY = { it }) + fadeOut() )  {
            ErrorTooltipBubble(widgetButtonEntity = widgetButtonEntity)
        }
        // "bottom" and "center" share one layout: the bubble sits above and the button follows
        // after the same 6dp gap.
        if (widgetButtonEntity.verticalAlignType == "bottom" || widgetButtonEntity.verticalAlignType == "center") {
            Spacer(modifier = Modifier.height(6.dp))
            ErrorButton(modifier = Modifier, onClick = toggleVisibilityState,)
        }
    }
}

@Composable
fun ErrorButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The error color fills the button and the inverted text color is used for its content, inside
    // a 16dp rounded shape.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(size = 16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorError,
            contentColor = colorTextInvert
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
    ) {
    }
}


@Preview(showBackground = true)
@Composable
fun ErrorWidgetPreview() {
    InsOmniaLiveChatTheme {

    }
}

@Preview(showBackground = true)
@Composable
fun ErrorButtonPreview() {
    InsOmniaLiveChatTheme {

    }
}
