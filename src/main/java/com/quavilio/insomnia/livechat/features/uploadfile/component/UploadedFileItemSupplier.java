/*
 * Captures an action and one uploaded-file state so a click can be reported later without
 * arguments; invoke forwards them to the document cancel handler or the media play handler by
 * classId.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentFileUiState;
import com.quavilio.insomnia.livechat.features.uploadfile.model.UploadedFileUiState;
import com.quavilio.insomnia.livechat.features.uploadfile.model.VideoFileUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UploadedFileItemSupplier implements Function0 {
    public final int classId;
    public final Function1 onAction;
    public final UploadedFileUiState state;

    public UploadedFileItemSupplier(Function1 onAction, UploadedFileUiState uploadedFileUiState, int classId) {
        this.classId = classId;
        this.onAction = onAction;
        this.state = uploadedFileUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The field is declared as UploadedFileUiState, but each branch narrows it: 0 needs a
        // DocumentFileUiState, other ids a VideoFileUiState, and a mismatch throws
        // ClassCastException only when invoked.
        switch (this.classId) {
            case 0:
                return UploadDocumentItemKt.invokeCancelClick(this.onAction, (DocumentFileUiState) this.state);
            default:
                return UploadMediaItemKt.invokePlayClick(this.onAction, (VideoFileUiState) this.state);
        }
    }
}
