/*
 * No-argument supplier that stands in for many callbacks of the upload-file screens at once:
 * classId, set once in the constructor, selects which static method invoke calls, and that
 * method's result is returned as is. One class covers fifteen targets across
 * CustomerChatWithDocument, the three dialogs and the carousel, so callers must pass the id that
 * matches the callback they mean.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import kotlin.jvm.functions.Function0;

public final class UploadFilePreviewSupplier implements Function0 {
    public final int classId;

    public UploadFilePreviewSupplier(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 13 each map to one method; the id is not range-checked, so a wrong id silently
        // selects the default target instead of failing.
        switch (this.classId) {
            case 0:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$737593175$1.emptyActionThird();
            case 1:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$737593175$1.emptyAction();
            case 2:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$756652407$1.noOpFirst();
            case 3:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$756652407$1.noOpSecond();
            case 4:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$756652407$1.noOpThird();
            case 5:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$854984483$1.noOpFirst();
            case 6:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$854984483$1.noOpSecond();
            case 7:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$854984483$1.noOpThird();
            case 8:
                return ComposableSingletons$FileTooLargeDialogKt$lambda$358591098$1.noOp();
            case 9:
                return ComposableSingletons$PreviewImageDialogKt$1.noOp();
            case 10:
                return ComposableSingletons$PreviewVideoDialogKt$lambda$56312954$1.noOp();
            case 11:
                return ComposableSingletons$UploadListCarouselKt$1.onSecondEmptyAction();
            case 12:
                return ComposableSingletons$UploadListCarouselKt$1.ignoreUnitAction();
            case 13:
                return ComposableSingletons$UploadListCarouselKt$lambda$1449804191$1.onAddCardNoOp();
            // Reached by 14 and by every id outside 0 to 13, including negatives.
            default:
                return FileTooLargeDialogKt.previewNoOp();
        }
    }
}
