/*
 * Holds composable lambdas for a play icon and for the video preview dialog, each built from fixed
 * inputs.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.R

/**
 * Loads the play vector from app resources and gives it a localized content description so
 * accessibility services can announce it.
 */
internal val playVideoIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_play),
        contentDescription = stringResource(R.string.play_video),
        modifier = Modifier.size(48.dp),
    )
}

internal val previewVideoDialogSample: @Composable () -> Unit = {
    PreviewVideoDialog(
        videoUrl = "android.resource://com.quavilio.insomnia.livechat/drawable/cat",
        onDismissRequest = {},
    )
}
