/*
 * Renders one attached document as a fixed-size card: a file icon and a close button on top, then
 * the file name, then a size-and-type line. The composable keeps no state of its own and only
 * reads the DocumentFileUiState it is given. Tapping close hands that same state back through
 * onCancelUploadFile, so the caller decides what to remove. Two previews draw sample states inside
 * the app theme.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentFileUiState
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorSurfaceLightPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextSecondary

@Composable
fun DocumentFileItem(
    state: DocumentFileUiState,
    onCancelUploadFile: (DocumentFileUiState) -> Unit,
    modifier: Modifier = Modifier
) {
    // The card is a fixed 120x90 dp, so all three rows must fit that box. Padding comes after
    // background, so the rounded fill covers the full card and the content sits 8 dp inside it.
    Column(
        modifier = modifier
            .size(120.dp, 90.dp)
            .background(colorSurfaceLightPrimary, RoundedCornerShape(16.dp))
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon is chosen by state.isPdf(), but both icons share the same content
            // description.
            Image(
                imageVector = ImageVector.vectorResource(
                    if (state.isPdf()) R.drawable.ic_pdf_attachment else R.drawable.ic_file_attachment
                ),
                contentDescription = stringResource(id = R.string.upload_document)
            )
            // This weighted spacer takes the row's free width, which pins the close icon to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.cancel_attach_this_file),
                modifier = Modifier
                    .clickable(
                        enabled = true,
                    ) {
                        // Passes back the exact state this card was drawn from, so the caller
                        // knows which entry was cancelled.
                        onCancelUploadFile(state)
                    }
            )
        }
        // This spacer and the one after the name share the column's leftover height equally, so
        // the name sits centred between the icon row and the info line.
        Spacer(modifier = Modifier.weight(1f))
        val fileNameStyle =
            caption1Regular.copy(color = Color.Black, letterSpacing = 2.sp, lineHeight = 20.sp)
        // One line with an ellipsis keeps a long name, such as the second sample's, from pushing
        // the info line out of the fixed-height card.
        Text(
            text = state.fileName,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = fileNameStyle
        )
        Spacer(modifier = Modifier.weight(1f))
        // For example, "12 KB" and "PDF" give "12 KB  |  PDF", with two spaces on each side of the
        // bar.
        val fileInfo = "${state.fileSize}  |  ${state.fileType}"
        val fileInfoStyle = caption2Regular.copy(
            color = colorTextSecondary,
            lineHeight = 15.sp,
            letterSpacing = (-0.01).sp,
            fontSize = 12.sp,
        )
        // Unlike the name, this text sets no maxLines, so a long info string can wrap onto a
        // second line.
        Text(
            text = fileInfo,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            overflow = TextOverflow.Ellipsis,
            style = fileInfoStyle
        )
    }
}

@Preview(showBackground = true)
@Composable
fun DocumentFileItemNonPdfPreview() {
    InsOmniaLiveChatTheme {
        DocumentFileItem(
            documentFileUiState2,
            {
                // ignore the action.
            }
        )
    }
}

@Preview
@Composable
fun DocumentFileItemPdfPreview() {
    InsOmniaLiveChatTheme {
        DocumentFileItem(
            documentFileUiState1,
            {
                // ignore the action.
            }
        )
    }
}

/**
 * A sample state with type "PDF", drawn by DocumentFileItemPdfPreview.
 */
val documentFileUiState1 = DocumentFileUiState(
    documentId = "abc",
    fileName = "Ini adalah nama file",
    fileSize = "12 KB",
    fileExtension = "PDF",
    fileUri = PREVIEW_URI,
)

/**
 * A sample with a long name and a non-PDF type, drawn by the non-PDF preview to show the one-line
 * ellipsis.
 */
val documentFileUiState2 = DocumentFileUiState(
    documentId = "def",
    fileName = "Performance Review... bla bla bla ,./",
    fileSize = "1.2 MB",
    fileExtension = "exe",
    fileUri = PREVIEW_URI,
)
