/*
 * Draws a rounded, content-sized button that shows a remotely loaded agent icon, optionally
 * followed by a text label, and runs the supplied action when tapped. The icon is fetched through
 * a Coil image loader that also has an SVG decoder, so both raster and SVG icons can be shown. Two
 * previews render the button inside the app theme, one with a label and one without.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1SemiBold

/**
 * The two colors are passed to the Material3 button colors, iconUrl goes straight into the image
 * request, and a null iconLabel gives an icon-only button.
 */
@Composable
fun StickyChatAgentButton(
    containerColor: Color,
    contentColor: Color,
    iconUrl: String,
    iconLabel: String?,
    onClickAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One context builds both the loader and each image request.
    val context = LocalContext.current
    // Loader with SVG support so agent icons in SVG format can be shown
    val imageLoader = ImageLoader.Builder(context)
        .components { add(SvgDecoder.Factory()) }
        .build()

    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor
    )

    val componentShape = RoundedCornerShape(10.dp)

    val paddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp)

    // The caller's modifier is applied first, then width and height wrap the content, so the
    // button grows when a label is present.
    Button(
        onClick = onClickAction,
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        shape = componentShape,
        colors = buttonColors,
        contentPadding = paddingValues
    ) {
        // The icon is fixed at 20 dp and fades in once it loads. Its accessibility text comes from
        // a string resource, never from iconLabel.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(iconUrl)
                .crossfade(true)
                .build(),
            contentDescription =
                stringResource(R.string.chat_agent_support),
            imageLoader = imageLoader,
            modifier = Modifier.size(20.dp)
        )

        // When the label is null, neither the 4 dp gap nor the text is added, so only the icon
        // sits inside the 16 by 12 dp padding.
        iconLabel?.let {
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = iconLabel,
                style = caption1SemiBold
            )
        }
    }
}

/**
 * Both previews use the same colors and icon and differ only in the label, so the labelled and
 * icon-only layouts can be compared.
 */
@Preview(showBackground = true)
@Composable
fun StickyButtonWithLabelPreview() {
    InsOmniaLiveChatTheme {
        StickyChatAgentButton(
            Color(0xFFFED701),
            Color(0xFF000000),
            "https://cdn.example/agents/agent-icon.png",
            "Support",
            {}
        )
    }
}

@Preview(showBackground = true)
@Composable
fun StickyButtonWithoutLabelPreview() {
    InsOmniaLiveChatTheme {
        StickyChatAgentButton(
            Color(0xFFFED701),
            Color(0xFF000000),
            "https://cdn.example/agents/agent-icon.png",
            null,
            {}
        )
    }
}
