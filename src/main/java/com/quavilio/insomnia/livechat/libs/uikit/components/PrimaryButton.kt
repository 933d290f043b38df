/*
 * Draws two matching rounded Material 3 buttons: a labelled button with caller-supplied colours,
 * and a labelless placeholder tinted at half opacity. Both use the same 12dp corner radius and
 * 24dp by 12dp padding, so the placeholder keeps the labelled button's shape and padding when
 * swapped in. The previews wrap each button in InsOmniaLiveChatTheme, which supplies the colours
 * for the labelled samples.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1SemiBold

@Composable
fun LoadingPrimaryButton(
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Enabled with an empty click handler, so taps are accepted but do nothing; with an empty
    // content slot only the padding sizes it, and its alpha of 0.5 matches the labelled button's
    // disabled container.
    Button(
        onClick = {},
        modifier = modifier,
        enabled = true,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = color.copy(alpha = 0.5f),
        ),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp)
    ) {}
}


@Composable
@Preview(showBackground = true)
fun LoadingPrimaryButtonPreview() {
    InsOmniaLiveChatTheme {
        LoadingPrimaryButton(color = Color.Green)
    }
}

@Composable
fun PrimaryButton(
    text: String,
    enabled: Boolean = true,
    containerColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the container fades when disabled; for example, with a fully opaque primary, the
    // disabled container is primary at alpha 0.5 while the content colour stays unchanged.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor.copy(alpha = 0.5f),
            disabledContentColor = contentColor,
        ),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp)
    ) {
        // The label's colour is set directly in its style, so it stays contentColor whether the
        // button is enabled or disabled.
        Text(text = text, style = caption1SemiBold.copy(color = contentColor))
    }
}

@Composable
@Preview(showBackground = true)
fun PrimaryButtonEnabledPreview() {
    InsOmniaLiveChatTheme {
        PrimaryButton(
            text = "Bắt đầu",
            containerColor = InsOmniaLiveChatTheme.colors.primary,
            contentColor = InsOmniaLiveChatTheme.colors.foreground,
            onClick = {}
        )
    }
}

/**
 * Shows the half-opacity container, for comparison with the enabled preview above.
 */
@Composable
@Preview(showBackground = true)
fun PrimaryButtonDisabledPreview() {
    InsOmniaLiveChatTheme {
        PrimaryButton(
            text = "Bắt đầu",
            enabled = false,
            containerColor = InsOmniaLiveChatTheme.colors.primary,
            contentColor = InsOmniaLiveChatTheme.colors.foreground,
            onClick = {}
        )
    }
}
