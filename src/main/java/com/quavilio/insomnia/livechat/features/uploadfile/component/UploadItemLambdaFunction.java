/*
 * Wraps one-argument static accessors on upload item, carousel and customer video holder classes
 * in a single Function1 whose target is chosen by a fixed index. invoke casts its Object argument
 * to the type the chosen accessor takes, one of String, DocumentFileUiState, UploadedFileUiState
 * or MediaFileUiState, and returns that accessor's result.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentFileUiState;
import com.quavilio.insomnia.livechat.features.uploadfile.model.MediaFileUiState;
import com.quavilio.insomnia.livechat.features.uploadfile.model.UploadedFileUiState;

import kotlin.jvm.functions.Function1;

// Applies the composable singleton lambda selected by index to the argument.
public final class UploadItemLambdaFunction implements Function1 {
    /**
     * Final branch key; it also fixes which argument type invoke expects.
     */
    public final int index;
    
    public UploadItemLambdaFunction(int i) {
        this.index = i;
    }
    
    /**
     * The cast runs before the call, so an argument of the wrong type for the stored index throws
     * ClassCastException. A null argument passes any of these casts and reaches the accessor as
     * null.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$lambda$1720153951$1.a((String) obj);
            case 1:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$lambda$1720153951$1.d((String) obj);
            case 2:
                return ComposableSingletons$UploadDocumentItemKt$1.a((DocumentFileUiState) obj);
            case 3:
                return ComposableSingletons$UploadDocumentItemKt$2.a((DocumentFileUiState) obj);
            case 4:
                return ComposableSingletons$UploadListCarouselKt$1.a((UploadedFileUiState) obj);
            case 5:
                return ComposableSingletons$UploadListCarouselKt$1.c((MediaFileUiState) obj);
            case 6:
                return ComposableSingletons$UploadMediaItemKt$1.a((MediaFileUiState) obj);
            case 7:
                return ComposableSingletons$UploadMediaItemKt$1.b((MediaFileUiState) obj);
            case 8:
                return ComposableSingletons$UploadMediaItemKt$lambda$1976458640$1.a((MediaFileUiState) obj);
            // Indexes 9 and above, and negative ones, all land here and cast to MediaFileUiState,
            // so index 12, for example, needs a media item.
            default:
                return ComposableSingletons$UploadMediaItemKt$lambda$1976458640$1.b((MediaFileUiState) obj);
        }
    }
}
