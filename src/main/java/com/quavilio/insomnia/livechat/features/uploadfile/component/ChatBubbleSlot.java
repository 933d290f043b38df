/*
 * Forwards a Composer and an Integer to one of thirty numbered restart functions, chosen by kind,
 * and passes the stored changed value first. Only two ints are captured, so one class serves many
 * callbacks. Cases 0 to 25 reach AgentChatBubbleWithDocKt.restartLambda0 to restartLambda25, and
 * the rest reach AgentChatBubbleWithImageKt.restartLambda0 to restartLambda3. The image file's
 * restartLambda4 onward is reached through ChatBubbleContent instead.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ChatBubbleSlot implements Function2 {
    // Selects which recompose lambda is forwarded to
    public final int kind;
    /**
     * Passed unchanged as the first argument of whichever function kind selects.
     */
    public final int changed;

    /**
     * The first argument becomes changed and the second becomes kind, the reverse of the field
     * order. For example, new ChatBubbleSlot(5, 27) stores kind 27 and changed 5, and invoke then
     * calls AgentChatBubbleWithImageKt.restartLambda1(5, composer, n).
     */
    public ChatBubbleSlot(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case casts obj to Composer and unboxes obj2. A wrong type throws
        // ClassCastException and a null obj2 throws NullPointerException, in both cases before any
        // target runs.
        switch (this.kind) {
            case 0:
                return AgentChatBubbleWithDocKt.restartLambda0(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AgentChatBubbleWithDocKt.restartLambda1(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return AgentChatBubbleWithDocKt.restartLambda2(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return AgentChatBubbleWithDocKt.restartLambda3(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return AgentChatBubbleWithDocKt.restartLambda4(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return AgentChatBubbleWithDocKt.restartLambda5(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return AgentChatBubbleWithDocKt.restartLambda6(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return AgentChatBubbleWithDocKt.restartLambda7(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return AgentChatBubbleWithDocKt.restartLambda8(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return AgentChatBubbleWithDocKt.restartLambda9(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return AgentChatBubbleWithDocKt.restartLambda10(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return AgentChatBubbleWithDocKt.restartLambda11(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return AgentChatBubbleWithDocKt.restartLambda12(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return AgentChatBubbleWithDocKt.restartLambda13(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return AgentChatBubbleWithDocKt.restartLambda14(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return AgentChatBubbleWithDocKt.restartLambda15(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return AgentChatBubbleWithDocKt.restartLambda16(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return AgentChatBubbleWithDocKt.restartLambda17(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return AgentChatBubbleWithDocKt.restartLambda18(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return AgentChatBubbleWithDocKt.restartLambda19(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return AgentChatBubbleWithDocKt.restartLambda20(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return AgentChatBubbleWithDocKt.restartLambda21(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return AgentChatBubbleWithDocKt.restartLambda22(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return AgentChatBubbleWithDocKt.restartLambda23(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return AgentChatBubbleWithDocKt.restartLambda24(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return AgentChatBubbleWithDocKt.restartLambda25(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // From here the index maps to the image file by subtracting 26, so kind 28 reaches
            // restartLambda2.
            case 26:
                return AgentChatBubbleWithImageKt.restartLambda0(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return AgentChatBubbleWithImageKt.restartLambda1(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return AgentChatBubbleWithImageKt.restartLambda2(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Any kind above 28 or below 0 also lands here, so an out-of-range kind calls
            // AgentChatBubbleWithImageKt.restartLambda3 rather than failing.
            default:
                return AgentChatBubbleWithImageKt.restartLambda3(this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
