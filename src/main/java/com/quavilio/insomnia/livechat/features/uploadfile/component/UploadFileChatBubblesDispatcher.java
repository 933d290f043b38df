/*
 * Function2 wrapper that replays one preview function from several upload-file and chat-bubble
 * files. The constructor stores changed and classId, and invoke forwards the stored changed value
 * together with the caller's Composer and integer flags to the function the id selects, returning
 * that function's result. Ids are grouped by target file, and the CustomerChatWithDocumentKt range
 * picks up at recomposePreview31, where UploadFileComposableDispatcher stops at
 * recomposePreview30.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import androidx.compose.runtime.Composer;

import com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat.ChatBubblesKt;

import kotlin.jvm.functions.Function2;

public final class UploadFileChatBubblesDispatcher implements Function2 {
    /**
     * Selects the target; ranges are 0 to 8 CustomerChatWithDocumentKt, 9 to 11 single dialog
     * previews, 12 to 17 two each for document item, carousel and media item, and 18 upward
     * ChatBubblesKt.
     */
    public final int classId;
    public final int changed;

    /**
     * The argument order (changed, classId) differs from the field order; both are int, so a swap
     * compiles and picks the wrong preview.
     */
    public UploadFileChatBubblesDispatcher(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    /**
     * Casts happen on every call: a non-Composer first argument throws ClassCastException, and
     * flags must be a non-null Number or intValue fails before any preview runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.classId) {
            // For 0 to 8 the target is recomposePreview(id + 31); for example id 3 calls
            // recomposePreview34.
            case 0:
                return CustomerChatWithDocumentKt.recomposePreview31(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 1:
                return CustomerChatWithDocumentKt.recomposePreview32(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 2:
                return CustomerChatWithDocumentKt.recomposePreview33(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 3:
                return CustomerChatWithDocumentKt.recomposePreview34(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 4:
                return CustomerChatWithDocumentKt.recomposePreview35(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 5:
                return CustomerChatWithDocumentKt.recomposePreview36(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 6:
                return CustomerChatWithDocumentKt.recomposePreview37(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 7:
                return CustomerChatWithDocumentKt.recomposePreview38(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 8:
                return CustomerChatWithDocumentKt.recomposePreview39(this.changed, (Composer) composer, ((Number) flags).intValue());
            // Ids 9, 10 and 11 reach the single preview of the file-too-large, image and video
            // dialogs respectively.
            case 9:
                return FileTooLargeDialogKt.recomposePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 10:
                return PreviewImageDialogKt.recomposePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 11:
                return PreviewVideoDialogKt.recomposePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            // Each of these files has two previews, taken in pairs: 12 and 13 document item, 14
            // and 15 carousel, 16 and 17 media item.
            case 12:
                return UploadDocumentItemKt.recomposePreview1(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 13:
                return UploadDocumentItemKt.recomposePreview2(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 14:
                return UploadListCarouselKt.recomposePreview1(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 15:
                return UploadListCarouselKt.recomposePreview2(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 16:
                return UploadMediaItemKt.recomposePreview1(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 17:
                return UploadMediaItemKt.recomposePreview2(this.changed, (Composer) composer, ((Number) flags).intValue());
            // From 18 on the target is ChatBubblesKt.recomposePreview(id - 17); id 20 gives
            // recomposePreview3.
            case 18:
                return ChatBubblesKt.recomposePreview1(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 19:
                return ChatBubblesKt.recomposePreview2(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 20:
                return ChatBubblesKt.recomposePreview3(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 21:
                return ChatBubblesKt.recomposePreview4(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 22:
                return ChatBubblesKt.recomposePreview5(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 23:
                return ChatBubblesKt.recomposePreview6(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 24:
                return ChatBubblesKt.recomposePreview7(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 25:
                return ChatBubblesKt.recomposePreview8(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 26:
                return ChatBubblesKt.recomposePreview9(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 27:
                return ChatBubblesKt.recomposePreview10(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 28:
                return ChatBubblesKt.recomposePreview11(this.changed, (Composer) composer, ((Number) flags).intValue());
            // Id 29 and any id outside 0 to 28 land on recomposePreview12, which is where 29 - 17
            // = 12 places it in the sequence.
            default:
                return ChatBubblesKt.recomposePreview12(this.changed, (Composer) composer, ((Number) flags).intValue());
        }
    }
}
