/*
 * Continues the same index scheme as the other AgentDoc providers. A fixed integer picks one of
 * thirty static methods, and invoke() returns that method's result unchanged. Runs of three
 * consecutive indices share one ComposableSingletons$AgentChatBubbleWithDocKt$lambda$…$1 class,
 * from lambda$1732372322$1 at 0 to 2 through lambda$22329029$1 at 27 to 29. Inside a run, onRetry,
 * onClick and onLongClick each appear once but in no fixed order. Every invoke() calls again, and
 * nothing is kept between calls.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the document bubble lambdas, chosen by index.
public final class AgentDocLambdaProviderB implements Function0 {
    /**
     * Fixed at construction; since invoke() only reads it, one instance always maps to the same
     * call.
     */
    public final int index;

    /**
     * No validation here; out-of-range values are left for the default branch in invoke().
     */
    public AgentDocLambdaProviderB(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Worked example: index 22 lies in the eighth run (22 / 3 = 7), which is
        // lambda$201845424$1, and its case calls onRetry, the middle entry of that run.
        switch (this.index) {
            case 0:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1732372322$1.onRetry();
            case 1:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1732372322$1.onClick();
            case 2:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1732372322$1.onLongClick();
            case 3:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1769801948$1.onLongClick();
            case 4:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1769801948$1.onClick();
            case 5:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1769801948$1.onRetry();
            case 6:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1772457110$1.onRetry();
            case 7:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1772457110$1.onClick();
            case 8:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1772457110$1.onLongClick();
            case 9:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1868478332$1.onRetry();
            case 10:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1868478332$1.onClick();
            case 11:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1868478332$1.onLongClick();
            case 12:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1873170979$1.onRetry();
            case 13:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1873170979$1.onClick();
            case 14:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1873170979$1.onLongClick();
            // Here onLongClick comes first, unlike the preceding runs that begin with onRetry; the
            // case label alone decides the method.
            case 15:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1893999096$1.onLongClick();
            case 16:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1893999096$1.onRetry();
            case 17:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1893999096$1.onClick();
            case 18:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1908250913$1.onClick();
            case 19:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1908250913$1.onLongClick();
            case 20:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1908250913$1.onRetry();
            case 21:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$201845424$1.onLongClick();
            case 22:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$201845424$1.onRetry();
            case 23:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$201845424$1.onClick();
            // The run at 24 to 26 and the run at 21 to 23 list their methods in different orders,
            // so indices cannot be moved from one run to another by adding three.
            case 24:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$2069222945$1.onLongClick();
            case 25:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$2069222945$1.onRetry();
            case 26:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$2069222945$1.onClick();
            case 27:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$22329029$1.onClick();
            case 28:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$22329029$1.onRetry();
            // Serves index 29 and every unlisted value alike, including negatives, by calling
            // onLongClick on lambda$22329029$1, with no error raised.
            default:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$22329029$1.onLongClick();
        }
    }
}
