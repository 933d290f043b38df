/*
 * Runs a stored Function0 through one of twenty-four forwarding functions picked by kind, and
 * returns whatever that function returns. The callback is handed over unchanged. Cases 0 to 8
 * target nested classes of the agent and customer bubble files, and 9 to 22 target top-level
 * functions of the image, video and attachment-sheet files. Every other kind reaches
 * UploadListCarouselKt.runCallback.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import kotlin.jvm.functions.Function0;

public final class CallbackDispatcher implements Function0 {
    // Selects which callback lambda is forwarded to
    public final int kind;
    public final Function0 callback;

    /**
     * Here kind is the first argument and the callback the second. ChatBubbleSlot takes its ints
     * in the opposite sense, changed first and kind second.
     */
    public CallbackDispatcher(int i, Function0 function0) {
        this.kind = i;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 9 to 22 come in runs per file, numbered 0 to 2 within each, except
        // AttachmentSheetKt, which has two entries. For example, kind 16 calls
        // AttachmentSheetKt.runCallback1.
        switch (this.kind) {
            case 0:
                return AgentChatBubbleWithDocKt$AgentChatBubbleWithDoc$2.runCallback0(this.callback);
            case 1:
                return AgentChatBubbleWithDocKt$AgentChatBubbleWithDoc$2.runCallback1(this.callback);
            case 2:
                return AgentChatBubbleWithDocKt$AgentChatBubbleWithDoc$2$2$3.runCallback(this.callback);
            case 3:
                return AgentChatBubbleWithImageKt$AgentChatBubbleWithImage$2$2.runCallback(this.callback);
            case 4:
                return AgentChatBubbleWithVideoKt$AgentChatBubbleWithVideo$3$2.runCallback(this.callback);
            case 5:
                return CustomerChatBubbleWithImageKt$CustomerChatBubbleWithImage$2$1.runCallback(this.callback);
            case 6:
                return CustomerChatBubbleWithVideoKt$CustomerChatBubbleWithVideo$3$1.runCallback(this.callback);
            case 7:
                return CustomerChatWithDocumentKt$CustomerChatWithDocument$2.runCallback(this.callback);
            case 8:
                return CustomerChatWithDocumentKt$CustomerChatWithDocument$2$1$2$1.runCallback(this.callback);
            case 9:
                return AgentChatBubbleWithImageKt.runCallback0(this.callback);
            case 10:
                return AgentChatBubbleWithImageKt.runCallback1(this.callback);
            case 11:
                return AgentChatBubbleWithImageKt.runCallback2(this.callback);
            case 12:
                return AgentChatBubbleWithVideoKt.runCallback0(this.callback);
            case 13:
                return AgentChatBubbleWithVideoKt.runCallback1(this.callback);
            case 14:
                return AgentChatBubbleWithVideoKt.runCallback2(this.callback);
            case 15:
                return AttachmentSheetKt.runCallback0(this.callback);
            case 16:
                return AttachmentSheetKt.runCallback1(this.callback);
            case 17:
                return CustomerChatBubbleWithImageKt.runCallback0(this.callback);
            case 18:
                return CustomerChatBubbleWithImageKt.runCallback1(this.callback);
            case 19:
                return CustomerChatBubbleWithImageKt.runCallback2(this.callback);
            case 20:
                return CustomerChatBubbleWithVideoKt.runCallback0(this.callback);
            case 21:
                return CustomerChatBubbleWithVideoKt.runCallback1(this.callback);
            case 22:
                return CustomerChatBubbleWithVideoKt.runCallback2(this.callback);
            // Kinds above 22 and negative kinds all end here, so a bad kind calls the carousel
            // callback instead of throwing.
            default:
                return UploadListCarouselKt.runCallback(this.callback);
        }
    }
}
