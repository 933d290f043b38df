/*
 * Function2 wrapper that replays one of thirty CustomerChatWithDocumentKt preview functions. It
 * stores the changed value and a classId at construction, and on each invoke passes that stored
 * value plus the caller's Composer and integer flags to the function the id selects. Both fields
 * are final, so one instance reaches the same target however many times it is invoked. Argument
 * types are checked only by casts inside invoke, so mistakes show up on the call, not when the
 * object is built.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class UploadFileComposableDispatcher implements Function2 {
    /**
     * Index of the target: id n calls recomposePreview(n + 1), so 0 maps to recomposePreview1 and
     * 28 to recomposePreview29.
     */
    public final int classId;
    /**
     * Captured once and forwarded unchanged as the first argument of every call, independent of
     * the flags passed to invoke.
     */
    public final int changed;

    /**
     * Parameters arrive as (changed, classId), the reverse of the field order above; both are int,
     * so swapping them at a call site still compiles and quietly selects a different preview.
     */
    public UploadFileComposableDispatcher(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    /**
     * composer must be a Composer and flags a Number; anything else throws ClassCastException, and
     * a null flags throws NullPointerException when intValue is called.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // This switch is the only branching and nothing is written, so repeated calls with the
        // same arguments always reach the same target.
        switch (this.classId) {
            case 0:
                // Example: classId 0 with changed 5 and flags Integer 1 calls recomposePreview1(5,
                // composer, 1) and returns its result.
                return CustomerChatWithDocumentKt.recomposePreview1(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 1:
                return CustomerChatWithDocumentKt.recomposePreview2(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 2:
                return CustomerChatWithDocumentKt.recomposePreview3(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 3:
                return CustomerChatWithDocumentKt.recomposePreview4(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 4:
                return CustomerChatWithDocumentKt.recomposePreview5(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 5:
                return CustomerChatWithDocumentKt.recomposePreview6(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 6:
                return CustomerChatWithDocumentKt.recomposePreview7(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 7:
                return CustomerChatWithDocumentKt.recomposePreview8(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 8:
                return CustomerChatWithDocumentKt.recomposePreview9(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 9:
                return CustomerChatWithDocumentKt.recomposePreview10(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 10:
                return CustomerChatWithDocumentKt.recomposePreview11(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 11:
                return CustomerChatWithDocumentKt.recomposePreview12(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 12:
                return CustomerChatWithDocumentKt.recomposePreview13(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 13:
                return CustomerChatWithDocumentKt.recomposePreview14(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 14:
                return CustomerChatWithDocumentKt.recomposePreview15(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 15:
                return CustomerChatWithDocumentKt.recomposePreview16(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 16:
                return CustomerChatWithDocumentKt.recomposePreview17(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 17:
                return CustomerChatWithDocumentKt.recomposePreview18(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 18:
                return CustomerChatWithDocumentKt.recomposePreview19(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 19:
                return CustomerChatWithDocumentKt.recomposePreview20(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 20:
                return CustomerChatWithDocumentKt.recomposePreview21(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 21:
                return CustomerChatWithDocumentKt.recomposePreview22(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 22:
                return CustomerChatWithDocumentKt.recomposePreview23(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 23:
                return CustomerChatWithDocumentKt.recomposePreview24(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 24:
                return CustomerChatWithDocumentKt.recomposePreview25(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 25:
                return CustomerChatWithDocumentKt.recomposePreview26(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 26:
                return CustomerChatWithDocumentKt.recomposePreview27(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 27:
                return CustomerChatWithDocumentKt.recomposePreview28(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 28:
                return CustomerChatWithDocumentKt.recomposePreview29(this.changed, (Composer) composer, ((Number) flags).intValue());
            // Covers 29 and every id outside 0 to 28, all sending the call to recomposePreview30.
            default:
                return CustomerChatWithDocumentKt.recomposePreview30(this.changed, (Composer) composer, ((Number) flags).intValue());
        }
    }
}
