/*
 * Draws an expanded chat header: a cropped background drawable over a solid fill, and a
 * bottom-left column with a round avatar loaded asynchronously by Coil, a title and a subtitle.
 * Both colors are nullable. A null background falls back to the default primary color, and null
 * text falls back to white. The two previews render the header with short and long subtitles.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.libs.uikit.theme.body2Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.heading2Bold
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Annotating the function with this opt-in marker passes the experimental Material3 opt-in
 * requirement on to every caller.
 */
@ExperimentalMaterial3Api
@Composable
fun ExpandedTopBar(
    expandedTitle: String,
    subTitle: String,
    avatarUrl: String,
    backgroundColor: Color?,
    textColor: Color?,
) {
    // The Box takes its height from the Column alone, because the image only matches the parent.
    // The fill color shows wherever the drawable is transparent.
    Box(
        modifier = Modifier
            .background(
                backgroundColor ?: StyleConstants.DEFAULT_PRIMARY_COLOR
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.BottomStart
    ) {
        // matchParentSize sizes the image after the Column is measured, so the image can never
        // make the header taller. Crop scales it to cover that area and trims whatever overflows.
        Image(
            painter = painterResource(R.drawable.ic_bg_chatroom),
            contentDescription = stringResource(R.string.header),
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // The same ic_avatar drawable is shown while the request loads and when it fails.
            // Crossfade animates the swap to the loaded image, which is clipped to a 40dp circle.
            AsyncImage(
                model = ImageRequest.Builder(context = LocalContext.current)
                    .data(avatarUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = stringResource(R.string.profile_avatar),
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape),
                placeholder = painterResource(R.drawable.ic_avatar),
                error = painterResource(R.drawable.ic_avatar)
            )

            Spacer(modifier = Modifier.height(8.dp))

            // A null textColor gives a full-opacity white title.
            Text(
                text = expandedTitle,
                style = heading2Bold.copy(color = textColor ?: Color.White)
            )

            Spacer(modifier = Modifier.height(8.dp))

            // With a null textColor the subtitle is white at 0.8 alpha, a little dimmer than the
            // title. With a given color, both texts use it unchanged. Text past three lines is cut
            // with an ellipsis.
            Text(
                text = subTitle,
                style = body2Regular.copy(
                    color = textColor ?: Color.White.copy(0.8f)
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}

/**
 * Both previews pass explicit colors, so the null fallbacks do not appear here.
 */
@Preview
@Composable
private fun ExpandedTopBarPreview() {
    ExpandedTopBar(
        expandedTitle = "Hey there!",
        subTitle = "This is description This is description",
        avatarUrl = "This is description",
        backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        textColor = StyleConstants.DEFAULT_TEXT_COLOR
    )
}

@Preview
@Composable
private fun ExpandedTopBarLongDescriptionPreview() {
    // This subtitle runs well past three lines at usual preview widths, so it shows the ellipsis
    // cut-off.
    ExpandedTopBar(
        expandedTitle = "Hey there!",
        subTitle = "This is description This is description This is description This is description This is description This is description This is description This is description This is description This is description This is description This is description ",
        avatarUrl = "This is description",
        backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        textColor = StyleConstants.DEFAULT_TEXT_COLOR
    )
}
