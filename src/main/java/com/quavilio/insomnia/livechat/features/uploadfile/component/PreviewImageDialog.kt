/*
 * Shows an image loaded from a URL by Coil's AsyncImage inside a modal Compose dialog, which the
 * caller closes through onDismissRequest. BoxWithConstraints reports the width left after the 8dp
 * side padding, and the image is set to exactly that width and scaled to fill it, so its height
 * follows the image's aspect ratio.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun PreviewImageDialog(
    imageUrl: String,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        BoxWithConstraints(
            modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The content description comes from string resources, so screen readers get the
            // localized text.
            val description = stringResource(id = R.string.preview_image)
            AsyncImage(
                model = imageUrl,
                contentDescription = description,
                modifier = Modifier.width(maxWidth),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewImageDialogPreview() {
    InsOmniaLiveChatTheme {
        // The trailing lambda is onDismissRequest, and it does nothing here, so dismissing the
        // preview dialog has no effect.
        PreviewImageDialog("https://images.example/preview.png") {}
    }
}
