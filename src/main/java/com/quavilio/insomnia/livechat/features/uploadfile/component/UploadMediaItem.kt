/*
 * Draws one fixed-size tile for a picked media file: a cropped thumbnail, a centered play icon for
 * videos, and a close icon in the top-right corner. Both the thumbnail and the play icon call
 * onPreviewClicked, and the close icon calls onCancelUploadFile, each passing the same state
 * object the tile was given. The two preview functions render the tile with sample image and video
 * states that point at a bundled drawable URI.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.model.MediaFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.model.VideoFileUiState
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorSurfaceLightPrimary

const val PREVIEW_IMAGE_URL = "android.resource://com.quavilio.insomnia.livechat/drawable/cat"
/**
 * Preview-only URI that resolves a drawable inside the app package, so previews need no network or
 * storage access.
 */
val PREVIEW_URI: Uri = Uri.parse(PREVIEW_IMAGE_URL)
val imageFileUiState = ImageFileUiState(
    imageId = "1",
    imageUri = PREVIEW_URI
)
/**
 * Passes its arguments by position; the third is null, so the video preview shows the tile with no
 * loaded thumbnail.
 */
val videoFileUiState = VideoFileUiState(
    "2",
    PREVIEW_URI,
    null
)

@Composable
@Preview(showBackground = true)
fun MediaFileImageItemPreview() {
    InsOmniaLiveChatTheme {
        MediaFileItem(
            uploadedFileUiState = imageFileUiState,
            onPreviewClicked = { },
            onCancelUploadFile = { }
        )
    }
}

@Composable
@Preview(showBackground = true)
fun MediaFileVideoItemPreview() {
    InsOmniaLiveChatTheme {
        MediaFileItem(
            uploadedFileUiState = videoFileUiState,
            onPreviewClicked = { },
            onCancelUploadFile = { }
        )
    }
}

@Composable
fun MediaFileItem(
    uploadedFileUiState: MediaFileUiState,
    onPreviewClicked: (MediaFileUiState) -> Unit,
    onCancelUploadFile: (MediaFileUiState) -> Unit,
    modifier: Modifier = Modifier
) {
    // The size is fixed at 120 by 90 dp no matter what the caller's modifier holds. The 8 dp
    // padding also insets the thumbnail and both icons from the rounded background.
    Box(
        modifier = modifier
            .size(
                width = 120.dp,
                height = 90.dp
            )
            .background(
                color = colorSurfaceLightPrimary,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(
                all = 8.dp
            )
    ) {
        // The when needs no else branch, so MediaFileUiState has only these two subtypes. Adding a
        // subtype makes this fail to compile until it gets its own branch.
        val uri = when (uploadedFileUiState) {
            is ImageFileUiState -> uploadedFileUiState.uri
            is VideoFileUiState -> uploadedFileUiState.previewImage
        }
        AsyncImage(
            model = uri,
            contentDescription = stringResource(R.string.selected_media_file),
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    onPreviewClicked(uploadedFileUiState)
                },
            contentScale = ContentScale.Crop
        )
        // Drawn after the thumbnail, so it sits on top and receives taps at the center first.
        if (uploadedFileUiState is VideoFileUiState) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_play),
                contentDescription = stringResource(R.string.play),
                modifier = Modifier
                    .align(Alignment.Center)
                    .clickable {
                        onPreviewClicked(uploadedFileUiState)
                    }
            )
        }
        // Drawn last, so it stays above the thumbnail and its taps cancel the file instead of
        // opening the preview.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_transparent),
            contentDescription = stringResource(R.string.cancel_attach_this_file),
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .clickable {
                    onCancelUploadFile(uploadedFileUiState)
                }
        )
    }
}
