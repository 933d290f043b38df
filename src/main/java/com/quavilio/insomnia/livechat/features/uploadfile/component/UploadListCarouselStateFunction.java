/*
 * Item key function for the upload carousel: invoke unboxes the index, casts the item to
 * UploadedFileUiState and returns UploadListCarouselKt.uploadedFileKey for the pair; it holds no
 * state.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import com.quavilio.insomnia.livechat.features.uploadfile.model.UploadedFileUiState;

import kotlin.jvm.functions.Function2;

public final class UploadListCarouselStateFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object index, Object item) {
        return UploadListCarouselKt.uploadedFileKey(((Number) index).intValue(), (UploadedFileUiState) item);
    }
}
