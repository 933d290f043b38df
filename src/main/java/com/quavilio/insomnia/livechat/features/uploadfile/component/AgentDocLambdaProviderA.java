/*
 * Keeps an integer fixed at construction and, each time invoke() runs, calls one of thirty static
 * methods on the ComposableSingletons$AgentChatBubbleWithDocKt$lambda$…$1 classes, returning that
 * result unchanged. Indices form runs of three that share one class, starting with
 * lambda$1100493696$1 for 0 to 2 and ending with lambda$1606099040$1 for 27 to 29. Each run covers
 * onRetry, onClick and onLongClick once, in an order that changes between runs. No result is
 * stored, so each invoke() repeats the call.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the document bubble lambdas, chosen by index.
public final class AgentDocLambdaProviderA implements Function0 {
    /**
     * Read on every invoke() and never changed, so one instance is bound to a single method for
     * its whole life.
     */
    public final int index;

    /**
     * Takes any int; the switch, not the constructor, decides what happens to values outside 0 to
     * 29.
     */
    public AgentDocLambdaProviderA(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Worked example: index 13 lies in the fifth run (13 / 3 = 4), which is
        // lambda$1334387987$1, and its case calls onRetry, the middle entry of that run.
        switch (this.index) {
            case 0:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1100493696$1.onRetry();
            case 1:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1100493696$1.onLongClick();
            case 2:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1100493696$1.onClick();
            case 3:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1161718866$1.onRetry();
            case 4:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1161718866$1.onLongClick();
            case 5:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1161718866$1.onClick();
            // This run starts with onLongClick, while the two before it start with onRetry; the
            // order within runs is not a rule to rely on.
            case 6:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1298486865$1.onLongClick();
            case 7:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1298486865$1.onClick();
            case 8:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1298486865$1.onRetry();
            case 9:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1334276839$1.onClick();
            case 10:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1334276839$1.onLongClick();
            case 11:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1334276839$1.onRetry();
            case 12:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1334387987$1.onClick();
            case 13:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1334387987$1.onRetry();
            case 14:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1334387987$1.onLongClick();
            case 15:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1366389485$1.onRetry();
            case 16:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1366389485$1.onLongClick();
            case 17:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1366389485$1.onClick();
            // Each class here appears in exactly three consecutive cases, so adding a class shifts
            // every later index by three, and callers holding old indices would reach other
            // methods.
            case 18:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1419616954$1.onLongClick();
            case 19:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1419616954$1.onClick();
            case 20:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1419616954$1.onRetry();
            case 21:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1538259737$1.onRetry();
            case 22:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1538259737$1.onClick();
            case 23:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1538259737$1.onLongClick();
            case 24:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$153956267$1.onClick();
            case 25:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$153956267$1.onRetry();
            case 26:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$153956267$1.onLongClick();
            case 27:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1606099040$1.onLongClick();
            case 28:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1606099040$1.onClick();
            // Handles index 29 and any other value not listed, negative ones included, by calling
            // onRetry on lambda$1606099040$1.
            default:
                return ComposableSingletons$AgentChatBubbleWithDocKt$lambda$1606099040$1.onRetry();
        }
    }
}
