/*
 * Shows a horizontal, scrollable strip of pending upload cards, one per document or media state,
 * followed by a dashed add card while the list is non-empty and shorter than five items. Each card
 * reports cancel and preview actions back through the callbacks, so the caller owns the list and
 * rebuilds it. The add card's click picks which picker to ask for from the kinds already in the
 * list. Its outline comes from dashedBorder, a drawBehind modifier that strokes a dashed rounded
 * rectangle inset by the stroke width.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.model.MediaFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.model.UploadedFileUiState
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorNeutralSecondary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorSurfaceLightPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert

/**
 * Height in dp that sets the add card's size; it is public so other code can share the same value.
 */
const val ITEM_HEIGHT_IN_DP = 90
/**
 * Once the list reaches this count the add card is dropped, so the row offers no further uploads.
 */
private const val MAX_FILE_UPLOADED = 5;

@Composable
fun UploadListCarousel(
    uploadedFileUiStates: List<UploadedFileUiState> = emptyList(),
    onCancelUpload: (UploadedFileUiState) -> Unit,
    onPreviewMediaClicked: (MediaFileUiState) -> Unit,
    onAddDocumentFileClicked:() -> Unit,
    onAddMediaFileClicked:() -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the scroll position survives recompositions when files are added or cancelled.
    val carouselState = rememberLazyListState()

    LazyRow(modifier = modifier
        .fillMaxWidth()
        .height(107.dp)
        .background(colorTextInvert)
        .padding(vertical = 8.dp),
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        state = carouselState
        ) {

        // Keys must be unique ids, since LazyRow rejects duplicate keys; keying lets Compose keep
        // each card's state in place when another card is cancelled.
        itemsIndexed(items = uploadedFileUiStates, key = { _, uploadedFileUiState -> uploadedFileUiState.id }) { _,item ->
            when(item) {
                is DocumentFileUiState -> DocumentFileItem(item, onCancelUploadFile = onCancelUpload, modifier = modifier)
                is MediaFileUiState -> MediaFileItem(item, onPreviewClicked = onPreviewMediaClicked, onCancelUploadFile = onCancelUpload, modifier = modifier)
            }
        }
        // The add card is shown only while more files can still be uploaded
        if (uploadedFileUiStates.isNotEmpty() && uploadedFileUiStates.size < MAX_FILE_UPLOADED) {
            item {
                AddCardItem(
                    onClick = {
                        uploadedFileUiStates.any { it is DocumentFileUiState }
                            .let {
                                if (it) {
                                    onAddDocumentFileClicked()
                                } else {
                                    onAddMediaFileClicked()
                                }
                            }
                },
                )
            }
        }
    }
}

/**
 * With an empty list only the white strip renders, because the add card also needs at least one
 * file.
 */
@Composable
@Preview(showBackground = true)
fun UploadFileListCarouselPreview() {
    InsOmniaLiveChatTheme {
        UploadListCarousel(
            uploadedFileUiStates = emptyList(),
            onCancelUpload = {},
            onPreviewMediaClicked = {},
            onAddDocumentFileClicked = {},
            onAddMediaFileClicked = {},
        )
    }
}

@Composable
fun AddCardItem(
    onClick : () -> Unit,
    modifier: Modifier = Modifier
) {

    // Modifier order matters here: the background and the dashed outline are drawn first, then
    // clickable makes the whole 32 by 90 dp box the tap target.
    Box(modifier =
    modifier
        .size(32.dp, ITEM_HEIGHT_IN_DP.dp)
        .background(
            color = colorSurfaceLightPrimary,
            shape = RoundedCornerShape(16.dp)
        )
        .dashedBorder(
            width = 1.dp,
            radius = 8.dp,
            color = colorNeutralSecondary
        )
        .clickable(
            onClick = { onClick() }
        )
        , contentAlignment = Alignment.Center
         )
     {
        // The content description comes from a string resource, so screen readers announce the
        // card's action.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_add),
            contentDescription = stringResource(id = R.string.add_another_file))
    }
}

@Composable
@Preview(showBackground = true)
fun AddCardItemPreview() {
    InsOmniaLiveChatTheme {
        AddCardItem(onClick = {})
    }
}

fun Modifier.dashedBorder(
    width: Dp,
    radius: Dp,
    color: Color
): Modifier = drawBehind {
    drawIntoCanvas {
        val paint = Paint()
            .apply {
                strokeWidth = width.toPx()
                this.color = color
                style = PaintingStyle.Stroke
                // Dash and gap lengths are raw pixels, 20 on and 20 off starting at phase zero, so
                // the pattern does not scale with screen density.
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(20f, 20f), 0f)
            }
        // The rectangle is inset by the stroke width on every side; at 1 dp and density 3 it runs
        // from 3 px to the size minus 3 px, so the stroke, centred on that edge, stays inside the
        // box.
        it.drawRoundRect(
            width.toPx(),
            width.toPx(),
            size.width - width.toPx(),
            size.height - width.toPx(),
            radius.toPx(),
            radius.toPx(),
            paint
        )
    }
}
