/*
 * Captures an action and one MediaFileUiState so a media item's click can be delivered as a
 * no-argument callback; invoke passes both to UploadMediaItemKt's preview or cancel handler.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import com.quavilio.insomnia.livechat.features.uploadfile.model.MediaFileUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaFileItemSupplier implements Function0 {
    public final int classId;
    public final Function1 onAction;
    public final MediaFileUiState state;

    public MediaFileItemSupplier(Function1 onAction, MediaFileUiState mediaFileUiState, int classId) {
        this.classId = classId;
        this.onAction = onAction;
        this.state = mediaFileUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 means invokePreviewClick; any other id means invokeCancelClick, with no cast needed
        // since the field already has the right type.
        switch (this.classId) {
            case 0:
                return UploadMediaItemKt.invokePreviewClick(this.onAction, this.state);
            default:
                return UploadMediaItemKt.invokeCancelClick(this.onAction, this.state);
        }
    }
}
