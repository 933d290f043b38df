/*
 * Works like the other AgentDoc providers. It keeps a fixed integer and, on each invoke(), calls
 * one of thirty static methods, returning that result unchanged. Runs of three indices share one
 * class: 0 to 2 reach ComposableSingletons$AgentChatBubbleWithDocKt$21, and each later run moves
 * up one class through $29. Indices 27 to 29 reach
 * ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1089967634$1. Within each run, the order of
 * onClick, onRetry and onLongClick varies, so only the case table says which method an index
 * picks.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the document bubble lambdas, chosen by index.
public final class AgentDocSingletonProviderB implements Function0 {
    /**
     * Never reassigned after construction, so repeated invoke() calls on one instance always hit
     * the same method.
     */
    public final int index;

    /**
     * No bounds check happens here; an out-of-table value is only resolved later, by the default
     * branch.
     */
    public AgentDocSingletonProviderB(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Worked example: index 14 lies in the fifth run (14 / 3 = 4), which is $25, and its case
        // calls onClick, the last entry listed for that run.
        switch (this.index) {
            case 0:
                return ComposableSingletons$AgentChatBubbleWithDocKt$21.onClick();
            case 1:
                return ComposableSingletons$AgentChatBubbleWithDocKt$21.onRetry();
            case 2:
                return ComposableSingletons$AgentChatBubbleWithDocKt$21.onLongClick();
            case 3:
                return ComposableSingletons$AgentChatBubbleWithDocKt$22.onClick();
            case 4:
                return ComposableSingletons$AgentChatBubbleWithDocKt$22.onRetry();
            case 5:
                return ComposableSingletons$AgentChatBubbleWithDocKt$22.onLongClick();
            case 6:
                return ComposableSingletons$AgentChatBubbleWithDocKt$23.onRetry();
            case 7:
                return ComposableSingletons$AgentChatBubbleWithDocKt$23.onLongClick();
            case 8:
                return ComposableSingletons$AgentChatBubbleWithDocKt$23.onClick();
            case 9:
                return ComposableSingletons$AgentChatBubbleWithDocKt$24.onRetry();
            case 10:
                return ComposableSingletons$AgentChatBubbleWithDocKt$24.onClick();
            case 11:
                return ComposableSingletons$AgentChatBubbleWithDocKt$24.onLongClick();
            case 12:
                return ComposableSingletons$AgentChatBubbleWithDocKt$25.onLongClick();
            case 13:
                return ComposableSingletons$AgentChatBubbleWithDocKt$25.onRetry();
            case 14:
                return ComposableSingletons$AgentChatBubbleWithDocKt$25.onClick();
            // In the $26 run the order is onClick, onLongClick, onRetry, unlike the neighbouring
            // runs, so a change must edit the exact case and not assume a pattern.
            case 15:
                return ComposableSingletons$AgentChatBubbleWithDocKt$26.onClick();
            case 16:
                return ComposableSingletons$AgentChatBubbleWithDocKt$26.onLongClick();
            case 17:
                return ComposableSingletons$AgentChatBubbleWithDocKt$26.onRetry();
            case 18:
                return ComposableSingletons$AgentChatBubbleWithDocKt$27.onClick();
            case 19:
                return ComposableSingletons$AgentChatBubbleWithDocKt$27.onLongClick();
            case 20:
                return ComposableSingletons$AgentChatBubbleWithDocKt$27.onRetry();
            case 21:
                return ComposableSingletons$AgentChatBubbleWithDocKt$28.onClick();
            case 22:
                return ComposableSingletons$AgentChatBubbleWithDocKt$28.onLongClick();
            case 23:
                return ComposableSingletons$AgentChatBubbleWithDocKt$28.onRetry();
            case 24:
                return ComposableSingletons$AgentChatBubbleWithDocKt$29.onRetry();
            case 25:
                return ComposableSingletons$AgentChatBubbleWithDocKt$29.onLongClick();
            case 26:
                return ComposableSingletons$AgentChatBubbleWithDocKt$29.onClick();
            // The last run leaves the numbered classes for the lambda$1089967634$1 class. Index 29
            // and every value beyond the table reach its onRetry through default.
            case 27:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1089967634$1.onLongClick();
            case 28:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1089967634$1.onClick();
            // Also taken for negative or too-large indices, so a mistaken index yields this
            // onRetry result rather than an exception.
            default:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1089967634$1.onRetry();
        }
    }
}
