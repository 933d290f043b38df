/*
 * Forwards a Composer and an Integer to one of thirty restart functions in the image, video,
 * attachment-sheet and document bubble files, chosen by kind, and passes the stored changed value
 * first. Like ChatBubbleSlot it captures only two ints. Its numbering picks up the agent image
 * functions at restartLambda4, where ChatBubbleSlot stops.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ChatBubbleContent implements Function2 {
    // Selects which recompose lambda is forwarded to
    public final int kind;
    public final int changed;

    /**
     * The first argument is changed and the second is kind. For example, new ChatBubbleContent(3,
     * 12) stores kind 12, and invoke calls CustomerChatBubbleWithImageKt.restartLambda3(3,
     * composer, n), because customer image kinds start at 9.
     */
    public ChatBubbleContent(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 3 reach agent image restartLambda4 to 7, and 4 to 7 reach agent video 0 to 3.
        // Kind 8 is the attachment sheet, 9 to 16 are customer image 0 to 7, 17 to 20 are customer
        // video 0 to 3, and 21 onward are customer document from 0. A wrong-typed obj or a null
        // obj2 throws before any target runs.
        switch (this.kind) {
            case 0:
                return AgentChatBubbleWithImageKt.restartLambda4(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AgentChatBubbleWithImageKt.restartLambda5(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return AgentChatBubbleWithImageKt.restartLambda6(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return AgentChatBubbleWithImageKt.restartLambda7(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return AgentChatBubbleWithVideoKt.restartLambda0(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return AgentChatBubbleWithVideoKt.restartLambda1(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return AgentChatBubbleWithVideoKt.restartLambda2(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return AgentChatBubbleWithVideoKt.restartLambda3(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                // This is the only attachment-sheet entry. Inserting another function anywhere in
                // this list would shift every later kind, so every place that passes a kind number
                // would have to change with it.
                return AttachmentSheetKt.restartLambda0(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return CustomerChatBubbleWithImageKt.restartLambda0(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return CustomerChatBubbleWithImageKt.restartLambda1(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return CustomerChatBubbleWithImageKt.restartLambda2(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return CustomerChatBubbleWithImageKt.restartLambda3(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return CustomerChatBubbleWithImageKt.restartLambda4(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return CustomerChatBubbleWithImageKt.restartLambda5(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return CustomerChatBubbleWithImageKt.restartLambda6(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return CustomerChatBubbleWithImageKt.restartLambda7(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return CustomerChatBubbleWithVideoKt.restartLambda0(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return CustomerChatBubbleWithVideoKt.restartLambda1(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return CustomerChatBubbleWithVideoKt.restartLambda2(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return CustomerChatBubbleWithVideoKt.restartLambda3(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Customer document functions are restartLambda(kind - 21), so kind 25 calls
            // restartLambda4.
            case 21:
                return CustomerChatWithDocumentKt.restartLambda0(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return CustomerChatWithDocumentKt.restartLambda1(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return CustomerChatWithDocumentKt.restartLambda2(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return CustomerChatWithDocumentKt.restartLambda3(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return CustomerChatWithDocumentKt.restartLambda4(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return CustomerChatWithDocumentKt.restartLambda5(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return CustomerChatWithDocumentKt.restartLambda6(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return CustomerChatWithDocumentKt.restartLambda7(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Kind 29 and any kind outside 0 to 29 call restartLambda8 here.
            default:
                return CustomerChatWithDocumentKt.restartLambda8(this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
