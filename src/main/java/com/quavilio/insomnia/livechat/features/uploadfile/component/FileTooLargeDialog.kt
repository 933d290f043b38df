/*
 * Shows a modal warning that an uploaded file is over the size limit. It stacks a warning icon, a
 * bold title, a three-part message and a confirm button inside a bordered, rounded card. The
 * caller passes the button color and the confirm callback. A Compose Dialog stays on screen for as
 * long as it is in composition, so the caller must stop composing FileTooLargeDialog from inside
 * onConfirmClicked.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.libs.uikit.components.PrimaryButton
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Bold
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1SemiBold
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorBorderNeutralTertiary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextSecondary

/**
 * The caller's modifier styles only the card Column; the button and text build their own
 * modifiers.
 */
@Composable
fun FileTooLargeDialog(
    primaryColor: Color,
    onConfirmClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Dismiss requests are ignored; only the confirm button closes the dialog.
    Dialog(onDismissRequest = { },) {
        // Modifier order sets the layout. The caller's modifier is applied first, so it is
        // outermost. The 8dp horizontal padding comes before the border and acts as an outer
        // margin. The border and background share the same 12dp corner shape, so the fill stays
        // within the outline. The final 16dp padding comes after the background, so it insets the
        // content inside the filled card.
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 8.dp)
                    .border(
                        width = 1.dp,
                        color = colorBorderNeutralTertiary,
                        shape = RoundedCornerShape(12.dp),
                    ).background(
                        color = colorTextInvert,
                        shape = RoundedCornerShape(12.dp),
                    ).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // The icon reuses the title string as its accessibility description.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_warning),
                contentDescription = stringResource(R.string.file_size_too_large),
            )

            // The 16dp gap below the icon is larger than the 4dp gaps used between the text
            // blocks.
            Spacer(
                modifier =
                    Modifier
                        .height(16.dp),
            )

            Text(
                text = stringResource(R.string.file_size_too_large),
                style = caption1Bold,
            )

            Spacer(
                modifier =
                    Modifier
                        .height(4.dp),
            )

            // One Text shows three styled spans so the message wraps as a single paragraph. The
            // spans are appended with no separator, so any spaces between them must come from the
            // string resources themselves.
            Text(
                text =
                    buildAnnotatedString {
                        // Every span gets the same −0.02sp letter spacing. Only the weight and
                        // color change from span to span.
                        withStyle(
                            style =
                                caption1Regular
                                    .copy(
                                        letterSpacing = (-0.02).sp,
                                        color = colorTextSecondary,
                                    ).toSpanStyle(),
                        ) {
                            append(stringResource(R.string.sorry_the_file_you_uploaded_exceeds_the_maximum))
                        }
                        // The middle span uses the semibold style and the primary text color, so
                        // it stands out from the secondary-colored text on either side.
                        withStyle(
                            style =
                                caption1SemiBold
                                    .copy(
                                        letterSpacing = (-0.02).sp,
                                        color = colorTextPrimary,
                                    ).toSpanStyle(),
                        ) {
                            // The limit wording is a fixed string resource. It is not computed
                            // from any size value passed into this composable.
                            append(stringResource(R.string.limit_of_10_mb))
                        }
                        withStyle(
                            style =
                                caption1Regular
                                    .copy(
                                        letterSpacing = (-0.02).sp,
                                        color = colorTextSecondary,
                                    ).toSpanStyle(),
                        ) {
                            append(stringResource(R.string.please_ensure_your_file_meets_the_size_limit_to_proceed_with_the_upload))
                        }
                    },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
            )

            // Keeps a 4dp gap between the message and the button.
            Spacer(
                modifier =
                    Modifier
                        .height(4.dp),
            )

            // The button's arguments are positional. Its label comes from a string resource, its
            // colors come from primaryColor and colorTextInvert, and onConfirmClicked is the
            // dialog's only way to close.
            PrimaryButton(
                stringResource(R.string.got_it),
                true,
                primaryColor,
                colorTextInvert,
                onConfirmClicked,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
            )
        }
    }
}

/**
 * Design-time preview entry point, wrapped in the app's InsOmniaLiveChatTheme.
 */
@Preview(showBackground = true)
@Composable
fun FileTooLargeDialogPreview() {
    InsOmniaLiveChatTheme {
    }
}
