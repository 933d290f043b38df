/*
 * Shows a modal loading indicator: a Dialog whose content fills the window with a Box, centring a
 * bordered, rounded card. The card holds a spinning progress indicator above a localized loading
 * label. The caller chooses only the spinner colour and the outer Box's modifier, and the rest
 * comes from theme values. A preview wraps the dialog in the app theme.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorBorderNeutralTertiary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextSecondary

@Composable
public fun CircleLoadingDialog(
    loadingColor: Color = colorTextSecondary,
    modifier: Modifier = Modifier,
) {
    // The empty onDismissRequest means back presses and outside taps do nothing, so the dialog
    // stays until the calling composition stops emitting it.
    Dialog(
        onDismissRequest = {},
    ) {
        // The caller's modifier is applied here, not to the card, so it shapes the full-window
        // container in which the card is centred.
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Border and background share one 12.dp rounded shape so their outlines match. The
            // padding comes after them, so it insets the spinner and label by 8.dp on each side
            // instead of shrinking the card's outline.
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .border(
                        width = 1.dp,
                        color = colorBorderNeutralTertiary,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .background(
                        shape = RoundedCornerShape(12.dp),
                        color = colorTextInvert
                    )
                    .padding(
                        start = 8.dp,
                        top = 8.dp,
                        end = 8.dp,
                        bottom = 8.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // loadingColor tints only the indicator, and the track always uses
                // colorTextSecondary.
                CircularProgressIndicator(
                    modifier = Modifier
                        .wrapContentSize(),
                    color = loadingColor,
                    trackColor = colorTextSecondary
                )
                Spacer(modifier = Modifier.height(4.dp))
                // caption1Regular keeps all its other attributes, and only the font size is forced
                // to 12.sp.
                Text(
                    text = stringResource(R.string.loading),
                    style = caption1Regular.copy(fontSize = 12.sp),
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CircleLoadingDialogPreview() {
    InsOmniaLiveChatTheme {
        CircleLoadingDialog()
    }
}
