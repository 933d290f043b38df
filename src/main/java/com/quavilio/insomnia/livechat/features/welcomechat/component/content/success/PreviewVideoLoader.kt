/*
 * Wraps uploadFileViewModel in a suspend callback that loads a video preview for each URI it is
 * given.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel

internal fun previewVideoLoader(
    uploadFileViewModel: UploadFileViewModel
): suspend (String) -> Unit = { uri ->
    uploadFileViewModel.loadPreviewVideo(
        uri
    )
}
