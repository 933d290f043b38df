/*
 * Returns the result of one of thirty parameterless functions spread over ten
 * ComposableSingletons$AgentChatBubbleWithDocKt classes, chosen by kind. Nothing but kind is
 * captured, so two instances with the same kind behave identically.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import kotlin.jvm.functions.Function0;

public final class SingletonComposableProvider implements Function0 {
    // Selects which singleton lambda is forwarded to
    public final int kind;

    /**
     * kind is the only input. Each run of three consecutive kinds targets one class: kinds 0 to 2
     * the $1 class, 3 to 5 the $2 class, and so on up to $10.
     */
    public SingletonComposableProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Within each group, the invokeSingleton index does not follow the kind order. Kinds 0, 1
        // and 2 reach invokeSingleton1, 2 and 0 of $1, and kinds 3, 4 and 5 reach
        // invokeSingleton2, 0 and 1 of $2. The class is kind / 3 + 1, so kind 13 gives $5, whose
        // case is invokeSingleton2. The exact function must be read from the case list, not
        // computed.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$AgentChatBubbleWithDocKt$1.invokeSingleton1();
            case 1:
                return ComposableSingletons$AgentChatBubbleWithDocKt$1.invokeSingleton2();
            case 2:
                return ComposableSingletons$AgentChatBubbleWithDocKt$1.invokeSingleton0();
            case 3:
                return ComposableSingletons$AgentChatBubbleWithDocKt$2.invokeSingleton2();
            case 4:
                return ComposableSingletons$AgentChatBubbleWithDocKt$2.invokeSingleton0();
            case 5:
                return ComposableSingletons$AgentChatBubbleWithDocKt$2.invokeSingleton1();
            case 6:
                return ComposableSingletons$AgentChatBubbleWithDocKt$3.invokeSingleton0();
            case 7:
                return ComposableSingletons$AgentChatBubbleWithDocKt$3.invokeSingleton1();
            case 8:
                return ComposableSingletons$AgentChatBubbleWithDocKt$3.invokeSingleton2();
            case 9:
                return ComposableSingletons$AgentChatBubbleWithDocKt$4.invokeSingleton0();
            case 10:
                return ComposableSingletons$AgentChatBubbleWithDocKt$4.invokeSingleton1();
            case 11:
                return ComposableSingletons$AgentChatBubbleWithDocKt$4.invokeSingleton2();
            case 12:
                return ComposableSingletons$AgentChatBubbleWithDocKt$5.invokeSingleton0();
            case 13:
                return ComposableSingletons$AgentChatBubbleWithDocKt$5.invokeSingleton2();
            case 14:
                return ComposableSingletons$AgentChatBubbleWithDocKt$5.invokeSingleton1();
            case 15:
                return ComposableSingletons$AgentChatBubbleWithDocKt$6.invokeSingleton2();
            case 16:
                return ComposableSingletons$AgentChatBubbleWithDocKt$6.invokeSingleton1();
            case 17:
                return ComposableSingletons$AgentChatBubbleWithDocKt$6.invokeSingleton0();
            case 18:
                return ComposableSingletons$AgentChatBubbleWithDocKt$7.invokeSingleton1();
            case 19:
                return ComposableSingletons$AgentChatBubbleWithDocKt$7.invokeSingleton0();
            case 20:
                return ComposableSingletons$AgentChatBubbleWithDocKt$7.invokeSingleton2();
            case 21:
                return ComposableSingletons$AgentChatBubbleWithDocKt$8.invokeSingleton0();
            case 22:
                return ComposableSingletons$AgentChatBubbleWithDocKt$8.invokeSingleton2();
            case 23:
                return ComposableSingletons$AgentChatBubbleWithDocKt$8.invokeSingleton1();
            case 24:
                return ComposableSingletons$AgentChatBubbleWithDocKt$9.invokeSingleton0();
            case 25:
                return ComposableSingletons$AgentChatBubbleWithDocKt$9.invokeSingleton1();
            case 26:
                return ComposableSingletons$AgentChatBubbleWithDocKt$9.invokeSingleton2();
            // Only $10 has two explicit cases; its invokeSingleton0 is the default.
            case 27:
                return ComposableSingletons$AgentChatBubbleWithDocKt$10.invokeSingleton1();
            case 28:
                return ComposableSingletons$AgentChatBubbleWithDocKt$10.invokeSingleton2();
            // Kind 29 reaches here, as does any kind above 29 or below 0, so an out-of-range value
            // calls $10.invokeSingleton0 instead of throwing.
            default:
                return ComposableSingletons$AgentChatBubbleWithDocKt$10.invokeSingleton0();
        }
    }
}
