/*
 * Renders a tappable welcome card for entering a live chat room. The card is a bordered, rounded
 * row with a bold label and a secondary-colored description stacked on the left and a message icon
 * on the right. Tapping the card calls the supplied action. A preview function shows the card
 * inside the app theme with sample text.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Bold
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorBorderNeutralTertiary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextSecondary

@Composable
internal fun WelcomeMessage(
    label: String,
    description: String,
    onEnterChatRoomDetailAction: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Modifier order matters here: the caller's modifier comes first, then the border and
    // background, which span the full width. clickable comes next so the whole card takes taps,
    // and the 16dp padding, placed after it, then insets the content.
    Row(
        modifier =
            modifier
                .border(
                    width = 1.dp,
                    color = colorBorderNeutralTertiary,
                    shape = RoundedCornerShape(8.dp),
                )
                .wrapContentHeight()
                .fillMaxWidth()
                .background(colorTextInvert)
                .clickable(
                    onClick = {
                        onEnterChatRoomDetailAction()
                    },
                )
                .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left after the 8dp spacer and the icon.
        // Long descriptions therefore wrap instead of pushing the icon out of the row.
        Column(
            modifier = Modifier.weight(1f).wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                style = caption1Bold,
            )
            // Keeps a fixed 4dp gap between the label and the description.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = description,
                style = caption1Regular.copy(color = colorTextSecondary),
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The icon is measured at its drawable's own size, and its description comes from a string
        // resource for accessibility.
        Image(
            painter = painterResource(id = R.drawable.ic_message_text),
            contentDescription = stringResource(id = R.string.welcome_message),
            modifier = Modifier.wrapContentSize(),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun WelcomeMessagePreview() {
    InsOmniaLiveChatTheme {
        // Passes an empty action, so tapping does nothing in the preview.
        WelcomeMessage(
            label = "Start Chat with Live Support Minggu ini",
            description = "Ada keperluan yang ingin kamu kirimkan ke Example Store? Klik disini untuk chat dengan Live Support!",
            onEnterChatRoomDetailAction = {},
        )
    }
}
