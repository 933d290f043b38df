/*
 * Renders the attachment sheet in a full-width box aligned to the top start. Its media and
 * document choices open pickers through the launchers passed in by the caller. The caller
 * registers those launchers and handles the nullable `Uri` each one returns, so no picked file is
 * handled here.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quavilio.insomnia.livechat.features.uploadfile.component.AttachmentSheet
import com.quavilio.insomnia.livechat.features.uploadfile.component.picker.openFilePicker
import com.quavilio.insomnia.livechat.features.uploadfile.component.picker.openMediaPicker

/**
 * Both launchers take an array of strings as input and return a nullable `Uri`, which allows for
 * the case where nothing is picked.
 */
class ChatHeaderAttachmentContent(
    private val pickMediaLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val pickDocumentLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) = Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Each choice passes its own launcher to the matching picker helper, so media and
        // documents go to separate result handlers.
        AttachmentSheet(
            onPhotosVideosClicked = { pickMediaLauncher.openMediaPicker() },
            onDocumentClicked = { pickDocumentLauncher.openFilePicker() }
        )
    }
}
