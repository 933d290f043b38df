/*
 * Draws the top banner of the welcome chat screen. A full-width box is sized to an expanded medium
 * app bar plus the status bar inset. A cropped image fills the whole box. Over it, a padded column
 * centers a logo above a short tagline. Callers choose the fill colour and may override the text
 * colour.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2Regular
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * The theme block is empty, so this preview renders nothing of the header.
 */
@Preview
@Composable
fun ErrorHeaderPreview() {
    InsOmniaLiveChatTheme {
    }
}

/**
 * The caller's modifier goes to the inner Column, not the outer Box. It can style or pad the
 * content but cannot change the header's overall height, which stays fixed by the status bar
 * inset.
 */
@Composable
internal fun GeneralHeader(
    backgroundColor: Color,
    textColor: Color? = null,
    modifier: Modifier = Modifier,
) {
    // This is the live status bar height. Adding it to the box height keeps the full app bar
    // height below the status bar. For example, a 24.dp inset makes the box 24.dp taller.
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    Box(
        modifier = Modifier
            .background(color = backgroundColor)
            .fillMaxWidth()
            .height(TopAppBarDefaults.MediumAppBarExpandedHeight + topPadding),
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_bg_chatroom),
            contentDescription = stringResource(id = R.string.header),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // The 44.dp top padding is a fixed value, not topPadding. The content is then centered
        // within the box height minus 44.dp at the top and 16.dp at the bottom.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(
                    start = 16.dp,
                    top = 44.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The end padding is part of the centered element's width. The logo itself therefore
            // sits 4.dp left of center, half of the 8.dp.
            Image(
                painter = painterResource(id = R.drawable.ic_insomnia_logo),
                contentDescription = stringResource(id = R.string.insomnia),
                modifier = Modifier
                    .height(32.dp)
                    .wrapContentWidth()
                    .padding(
                        end = 8.dp
                    ),
            )
            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )
            // A null textColor falls back to StyleConstants.DEFAULT_TEXT_COLOR. With no maxLines
            // set, the text wraps onto further lines and is only cut with an ellipsis when it runs
            // out of room.
            Text(
                text = stringResource(R.string.simplify_customer_conversation_management_with_insomnia),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = textColor ?: StyleConstants.DEFAULT_TEXT_COLOR,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                style = caption2Regular
            )
        }
    }
}
