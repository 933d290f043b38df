/*
 * Holds one integer fixed at construction and, on each invoke(), calls one of thirty static
 * methods on the ComposableSingletons$AgentChatBubbleWithDocKt classes numbered $11 to $20,
 * returning that call's result unchanged. Indices come in runs of three that share one target
 * class: 0 to 2 reach $11, 3 to 5 reach $12, and so on up to 27 to 29 on $20. The order of
 * onRetry, onClick and onLongClick differs from run to run. Nothing is cached, so every invoke()
 * makes the call again.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the document bubble lambdas, chosen by index.
public final class AgentDocSingletonProviderA implements Function0 {
    /**
     * Set once in the constructor and only read afterwards, so a given instance always reaches the
     * same target.
     */
    public final int index;

    /**
     * Accepts any int with no range check; every value outside 0 to 28 falls through to the
     * default branch.
     */
    public AgentDocSingletonProviderA(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Worked example: index 7 lies in the third run (7 / 3 = 2), so it reaches $13, and its
        // case picks onRetry even though that run lists onClick first.
        switch (this.index) {
            case 0:
                return ComposableSingletons$AgentChatBubbleWithDocKt$11.onRetry();
            case 1:
                return ComposableSingletons$AgentChatBubbleWithDocKt$11.onClick();
            case 2:
                return ComposableSingletons$AgentChatBubbleWithDocKt$11.onLongClick();
            case 3:
                return ComposableSingletons$AgentChatBubbleWithDocKt$12.onClick();
            case 4:
                return ComposableSingletons$AgentChatBubbleWithDocKt$12.onLongClick();
            case 5:
                return ComposableSingletons$AgentChatBubbleWithDocKt$12.onRetry();
            case 6:
                return ComposableSingletons$AgentChatBubbleWithDocKt$13.onClick();
            case 7:
                return ComposableSingletons$AgentChatBubbleWithDocKt$13.onRetry();
            case 8:
                return ComposableSingletons$AgentChatBubbleWithDocKt$13.onLongClick();
            case 9:
                return ComposableSingletons$AgentChatBubbleWithDocKt$14.onRetry();
            case 10:
                return ComposableSingletons$AgentChatBubbleWithDocKt$14.onLongClick();
            case 11:
                return ComposableSingletons$AgentChatBubbleWithDocKt$14.onClick();
            // The method order inside a run is not regular, so index % 3 cannot be used to find
            // the method; this case table is the only mapping.
            case 12:
                return ComposableSingletons$AgentChatBubbleWithDocKt$15.onRetry();
            case 13:
                return ComposableSingletons$AgentChatBubbleWithDocKt$15.onClick();
            case 14:
                return ComposableSingletons$AgentChatBubbleWithDocKt$15.onLongClick();
            case 15:
                return ComposableSingletons$AgentChatBubbleWithDocKt$16.onRetry();
            case 16:
                return ComposableSingletons$AgentChatBubbleWithDocKt$16.onLongClick();
            case 17:
                return ComposableSingletons$AgentChatBubbleWithDocKt$16.onClick();
            case 18:
                return ComposableSingletons$AgentChatBubbleWithDocKt$17.onClick();
            case 19:
                return ComposableSingletons$AgentChatBubbleWithDocKt$17.onRetry();
            case 20:
                return ComposableSingletons$AgentChatBubbleWithDocKt$17.onLongClick();
            case 21:
                return ComposableSingletons$AgentChatBubbleWithDocKt$18.onLongClick();
            case 22:
                return ComposableSingletons$AgentChatBubbleWithDocKt$18.onRetry();
            case 23:
                return ComposableSingletons$AgentChatBubbleWithDocKt$18.onClick();
            case 24:
                return ComposableSingletons$AgentChatBubbleWithDocKt$19.onLongClick();
            case 25:
                return ComposableSingletons$AgentChatBubbleWithDocKt$19.onRetry();
            case 26:
                return ComposableSingletons$AgentChatBubbleWithDocKt$19.onClick();
            case 27:
                return ComposableSingletons$AgentChatBubbleWithDocKt$20.onClick();
            case 28:
                return ComposableSingletons$AgentChatBubbleWithDocKt$20.onRetry();
            // Catches 29 and also any other value, such as -1 or 100, so a bad index quietly runs
            // $20.onLongClick instead of failing.
            default:
                return ComposableSingletons$AgentChatBubbleWithDocKt$20.onLongClick();
        }
    }
}
