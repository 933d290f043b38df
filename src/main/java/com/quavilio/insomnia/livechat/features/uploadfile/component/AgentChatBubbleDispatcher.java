/*
 * Function2 wrapper that replays one of thirty AgentChatBubbleWithDocKt preview functions. It
 * keeps a changed value and a classId, and each invoke passes that changed value with the caller's
 * Composer and integer flags to the preview the id selects, returning its result. The numbering
 * does not follow the preview names, so the switch below is the only map from id to preview.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AgentChatBubbleDispatcher implements Function2 {
    /**
     * Valid targets are 0 to 28 plus the default; the id is never range-checked.
     */
    public final int classId;
    /**
     * Forwarded as is to every preview; invoke never changes it.
     */
    public final int changed;

    /**
     * Takes (changed, classId) in that order; both are int, so a swapped call compiles and renders
     * a different preview.
     */
    public AgentChatBubbleDispatcher(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    /**
     * composer must be a Composer and flags a non-null Number; otherwise the casts or intValue
     * throw before any preview runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // This switch is the only branching and there is no mutable state, so one instance always
        // reaches the same preview.
        switch (this.classId) {
            // Example: classId 0 with changed 0 and flags 1 calls
            // invokeErrorEmptyMessageWithReplyMessagePreview(0, composer, 1).
            case 0:
                return AgentChatBubbleWithDocKt.invokeErrorEmptyMessageWithReplyMessagePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 1:
                return AgentChatBubbleWithDocKt.invokeSuccessReplyModePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 2:
                return AgentChatBubbleWithDocKt.invokeShortMessageShortFileNameDownloadedReplyModePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 3:
                return AgentChatBubbleWithDocKt.invokeShortMessageShortFileNameErrorWithReplyMessagePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 4:
                return AgentChatBubbleWithDocKt.invokeErrorEmptyMessageReplyModeWithReplyMessagePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            // Id 5 is the plain doc preview, not one of the numbered DocBubble ones.
            case 5:
                return AgentChatBubbleWithDocKt.invokeDocPreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 6:
                return AgentChatBubbleWithDocKt.invokeShortMessageShortFileNameDownloadedPreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 7:
                return AgentChatBubbleWithDocKt.invokeLoadingShortMessageReplyModePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 8:
                return AgentChatBubbleWithDocKt.invokeLoadingShortMessageReplyModeWithReplyMessagePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 9:
                return AgentChatBubbleWithDocKt.invokeWithReplyMessagePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 10:
                return AgentChatBubbleWithDocKt.invokeShortMessageShortFileNameLoadingPreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 11:
                return AgentChatBubbleWithDocKt.invokeLoadingPreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 12:
                return AgentChatBubbleWithDocKt.invokeShortMessageShortFileNameWithReplyMessagePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            // The numbered DocBubble previews are scattered: 1 at id 13, 2 at 17, 3 at 21, 4 at 23
            // and 5 at the default.
            case 13:
                return AgentChatBubbleWithDocKt.invokeDocBubblePreview1(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 14:
                return AgentChatBubbleWithDocKt.invokeReplyModePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 15:
                return AgentChatBubbleWithDocKt.invokeErrorReplyModeWithReplyMessagePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 16:
                return AgentChatBubbleWithDocKt.invokeErrorWithReplyMessagePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 17:
                return AgentChatBubbleWithDocKt.invokeDocBubblePreview2(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 18:
                return AgentChatBubbleWithDocKt.invokeShortMessageShortFileNameLoadingReplyModePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            // Reply-mode and with-reply-message variants of the same state sit at unrelated ids,
            // for example error reply mode at 25 and error with reply message at 16.
            case 19:
                return AgentChatBubbleWithDocKt.invokeErrorEmptyMessageReplyModePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 20:
                return AgentChatBubbleWithDocKt.invokeLoadingWithReplyMessagePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 21:
                return AgentChatBubbleWithDocKt.invokeDocBubblePreview3(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 22:
                return AgentChatBubbleWithDocKt.invokeErrorPreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 23:
                return AgentChatBubbleWithDocKt.invokeDocBubblePreview4(this.changed, (Composer) composer, ((Number) flags).intValue());
            // Success variants appear only in reply mode at id 1 and with reply message at id 24.
            case 24:
                return AgentChatBubbleWithDocKt.invokeSuccessWithReplyMessagePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 25:
                return AgentChatBubbleWithDocKt.invokeErrorReplyModePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 26:
                return AgentChatBubbleWithDocKt.invokeLoadingReplyModePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 27:
                return AgentChatBubbleWithDocKt.invokeErrorEmptyMessagePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            case 28:
                return AgentChatBubbleWithDocKt.invokeEmptyMessageShortFileNameWithReplyMessagePreview(this.changed, (Composer) composer, ((Number) flags).intValue());
            // Reached by 29 and by every id outside 0 to 28.
            default:
                return AgentChatBubbleWithDocKt.invokeDocBubblePreview5(this.changed, (Composer) composer, ((Number) flags).intValue());
        }
    }
}
