/*
 * Draws a fixed-height, full-width footer strip that centres a short caption and a small logo in a
 * row, plus a preview that renders it inside the app theme.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.footer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert

@Composable
fun WaterMark(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so its own constraints wrap the fixed 47 dp
    // height, full width and background set after it.
    Row(
        modifier = modifier
            .height(47.dp)
            .fillMaxWidth()
            .background(colorTextInvert),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Caption and logo are centred together as one group, so the 4 dp spacer keeps them a
        // fixed distance apart whatever the strip's width.
        Text(
            text = stringResource(R.string.made_with),
            modifier = Modifier.wrapContentWidth(),
            style = caption2Regular
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The height is fixed at 12 dp to match the caption line, and the width is left to the
        // image's own measurement.
        Image(
            painter = painterResource(id = R.drawable.ic_interactive_black),
            contentDescription = "Avatar",
            modifier = Modifier
                .height(12.dp)
                .wrapContentWidth(),
        )
    }
}

@Composable
@Preview(showBackground = true)
fun WaterMarkPreview() {
    // Uses the default modifier, so the preview shows the plain 47 dp strip.
    InsOmniaLiveChatTheme {
        WaterMark()
    }
}
