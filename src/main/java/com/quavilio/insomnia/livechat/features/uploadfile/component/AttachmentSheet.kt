/*
 * Renders an attachment picker as a full-width, bordered column with two tappable rows, one for
 * photos and videos and one for documents. Each row forwards its tap to a callback supplied by the
 * caller. The component holds no state, so what happens after a tap is decided entirely by those
 * callbacks. A preview shows the sheet inside the app theme with callbacks that do nothing.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorBorderNeutralTertiary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme

@Composable
fun AttachmentSheet(
    onPhotosVideosClicked: () -> Unit,
    onDocumentClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so its settings apply before the fill,
    // background and border added here. The background is set before the border, so the 1.dp
    // border is drawn over the filled area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorTextInvert)
            .border(
                width = 1.dp,
                color = colorBorderNeutralTertiary
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clickable comes before padding, so the whole row, including its 16.dp inset, responds to
        // taps and not just the icon and label.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(onClick = onPhotosVideosClicked)
                .padding(16.dp)
        ) {
            // The image's content description uses the same string resource as the row label.
            Image(
                painter = painterResource(id = R.drawable.ic_gallery),
                contentDescription = stringResource(R.string.photos_n_videos)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.photos_n_videos),
                style = caption1Regular.copy(
                    color = colorTextPrimary
                )
            )
        }
        // This row repeats the first row's layout; only the callback, icon and string differ, so
        // any change to spacing or style has to be made in both rows.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(onClick = onDocumentClicked)
                .padding(16.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_document),
                contentDescription = stringResource(R.string.document)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.document),
                style = caption1Regular.copy(
                    color = colorTextPrimary
                )
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
fun AttachmentSheetPreview() {
    InsOmniaLiveChatTheme {
        // The empty lambdas let both rows be tapped in the preview without side effects.
        AttachmentSheet(onPhotosVideosClicked = {}, onDocumentClicked = {})
    }
}
