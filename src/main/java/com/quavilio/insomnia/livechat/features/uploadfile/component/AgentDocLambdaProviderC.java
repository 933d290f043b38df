/*
 * Closes the run of AgentDoc providers with the same scheme. A fixed integer chooses one of thirty
 * static methods on ComposableSingletons$AgentChatBubbleWithDocKt$lambda$…$1 classes, and invoke()
 * returns that result unchanged. Indices group in threes per class, from lambda$30257268$1 at 0 to
 * 2 to lambda$975353514$1 at 27 to 29. Each group holds onLongClick, onRetry and onClick once, in
 * varying order. No value is cached between calls.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the document bubble lambdas, chosen by index.
public final class AgentDocLambdaProviderC implements Function0 {
    /**
     * Assigned once and only read, so the target of a given instance never changes.
     */
    public final int index;

    /**
     * Any int is stored as given; indices 29 and above, or below 0, are all handled by default.
     */
    public AgentDocLambdaProviderC(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Worked example: index 19 lies in the seventh run (19 / 3 = 6), which is
        // lambda$835942543$1, and its case calls onClick, the middle entry of that run.
        switch (this.index) {
            case 0:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$30257268$1.onLongClick();
            case 1:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$30257268$1.onRetry();
            case 2:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$30257268$1.onClick();
            case 3:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$319656537$1.onLongClick();
            case 4:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$319656537$1.onRetry();
            case 5:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$319656537$1.onClick();
            // This run starts with onClick, where the two earlier runs start with onLongClick, so
            // the method cannot be derived from the index position.
            case 6:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$34563268$1.onClick();
            case 7:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$34563268$1.onRetry();
            case 8:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$34563268$1.onLongClick();
            case 9:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$442007176$1.onLongClick();
            case 10:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$442007176$1.onClick();
            case 11:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$442007176$1.onRetry();
            case 12:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$609715525$1.onRetry();
            case 13:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$609715525$1.onLongClick();
            case 14:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$609715525$1.onClick();
            case 15:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$765141605$1.onClick();
            case 16:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$765141605$1.onLongClick();
            case 17:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$765141605$1.onRetry();
            // The entries listed here are one-to-one with indices; removing a case would send that
            // index to the default target instead of raising an error.
            case 18:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$835942543$1.onRetry();
            case 19:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$835942543$1.onClick();
            case 20:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$835942543$1.onLongClick();
            case 21:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$845179161$1.onLongClick();
            case 22:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$845179161$1.onClick();
            case 23:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$845179161$1.onRetry();
            case 24:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$892953400$1.onLongClick();
            case 25:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$892953400$1.onRetry();
            case 26:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$892953400$1.onClick();
            case 27:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$975353514$1.onClick();
            case 28:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$975353514$1.onRetry();
            // Taken for 29 and for every other unlisted index, negative or large, and always ends
            // in onLongClick on lambda$975353514$1.
            default:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$975353514$1.onLongClick();
        }
    }
}
