/*
 * Builds the welcome chat's error screen: an icon, a bold title, a centered description and a
 * refresh button, stacked in a centered, padded column. Callers choose the button's text and
 * background colors, and their refresh callback goes straight to the button's click. The preview
 * uses the default style colors and an empty callback.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.libs.uikit.components.PrimaryButton
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.body2Bold
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun ErrorState(
    textColor: Color,
    primaryColor: Color,
    onRefreshClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so its constraints apply before
    // wrapContentSize and the 16 dp padding.
    Column(
        modifier = modifier
            .wrapContentSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title string doubles as the icon's content description, so screen readers announce
        // the same text as the heading.
        Image(
            painter = painterResource(id = R.drawable.ic_error),
            contentDescription = stringResource(R.string.title_error),
            modifier = Modifier.wrapContentSize(),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.title_error),
            style = body2Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        // fillMaxWidth lets TextAlign.Center center each wrapped line across the column rather
        // than within a narrow text block.
        Text(
            text = stringResource(R.string.description_error),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = caption1Regular
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The offset moves the button 16 dp down only when drawn, without changing the layout
        // size, so it can reach past the column's bottom padding.
        PrimaryButton(
            text = stringResource(R.string.refresh),
            contentColor = textColor,
            containerColor = primaryColor,
            onClick = onRefreshClicked,
            modifier = Modifier.offset(y = 16.dp)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ErrorStatePreview() {
    InsOmniaLiveChatTheme {
        ErrorState(
            StyleConstants.DEFAULT_TEXT_COLOR,
            StyleConstants.DEFAULT_PRIMARY_COLOR,
            {}
        )
    }
}
