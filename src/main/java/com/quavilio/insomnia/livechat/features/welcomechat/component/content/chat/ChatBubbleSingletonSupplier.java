/*
 * Selects, by the kind fixed at construction, one of thirty parameterless members on fifteen
 * ComposableSingletons$ChatBubblesKt holders and returns what that member returns. A single class
 * thus serves as many distinct no-argument callbacks.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat;

import kotlin.jvm.functions.Function0;

/**
 * Forwards to one of the lambda bodies held by the ChatBubbles composable singletons,
 * selected by {@code kind}.
 */
public final class ChatBubbleSingletonSupplier implements Function0<Object> {
    /**
     * Final and never reassigned, so an instance always forwards to the same member; the
     * constructor accepts any int.
     */
    public final int kind;

    public ChatBubbleSingletonSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds come in pairs, two to each holder: 0 and 1 for $1, up through 18 and 19 for $10,
        // and then 20 to 29 for the five lambda holders.
        switch (kind) {
            case 0: return ComposableSingletons$ChatBubblesKt$1.emptyActionFirst();
            case 1: return ComposableSingletons$ChatBubblesKt$1.emptyActionSecond();
            case 2: return ComposableSingletons$ChatBubblesKt$2.emptyActionFirst();
            case 3: return ComposableSingletons$ChatBubblesKt$2.emptyActionSecond();
            // Order within a pair varies: here kind 4 is noOpAltAction and 5 is noOpAction, while
            // holder $4 puts noOpAction first at 6, so kinds must match the caller's numbers
            // exactly.
            case 4: return ComposableSingletons$ChatBubblesKt$3.noOpAltAction();
            case 5: return ComposableSingletons$ChatBubblesKt$3.noOpAction();
            case 6: return ComposableSingletons$ChatBubblesKt$4.noOpAction();
            case 7: return ComposableSingletons$ChatBubblesKt$4.noOpAltAction();
            case 8: return ComposableSingletons$ChatBubblesKt$5.noOpAction();
            case 9: return ComposableSingletons$ChatBubblesKt$5.noOpAltAction();
            case 10: return ComposableSingletons$ChatBubblesKt$6.noOpAltAction();
            case 11: return ComposableSingletons$ChatBubblesKt$6.noOpAction();
            // Holders $7 to $9 pair noOpCallback with noOpAction instead of noOpAltAction.
            case 12: return ComposableSingletons$ChatBubblesKt$7.noOpCallback();
            case 13: return ComposableSingletons$ChatBubblesKt$7.noOpAction();
            case 14: return ComposableSingletons$ChatBubblesKt$8.noOpAction();
            case 15: return ComposableSingletons$ChatBubblesKt$8.noOpCallback();
            case 16: return ComposableSingletons$ChatBubblesKt$9.noOpCallback();
            case 17: return ComposableSingletons$ChatBubblesKt$9.noOpAction();
            case 18: return ComposableSingletons$ChatBubblesKt$10.emptyActionFirst();
            case 19: return ComposableSingletons$ChatBubblesKt$10.emptyActionSecond();
            case 20: return ComposableSingletons$ChatBubblesKt$lambda$1279765302$1.noOpUnitFirst();
            case 21: return ComposableSingletons$ChatBubblesKt$lambda$1279765302$1.noOpUnitSecond();
            case 22: return ComposableSingletons$ChatBubblesKt$lambda$1583253013$1.noOpUnitFirst();
            case 23: return ComposableSingletons$ChatBubblesKt$lambda$1583253013$1.noOpUnitSecond();
            case 24: return ComposableSingletons$ChatBubblesKt$lambda$1829683264$1.noOpUnitFirst();
            case 25: return ComposableSingletons$ChatBubblesKt$lambda$1829683264$1.noOpUnitSecond();
            case 26: return ComposableSingletons$ChatBubblesKt$lambda$1841982665$1.noOpCallbackTwo();
            case 27: return ComposableSingletons$ChatBubblesKt$lambda$1841982665$1.noOpCallbackOne();
            case 28: return ComposableSingletons$ChatBubblesKt$lambda$1989400587$1.noOpCallbackOne();
            // Kind 29 and every value outside 0 to 28, negatives included, reach this member, so
            // an unexpected kind never throws here.
            default: return ComposableSingletons$ChatBubblesKt$lambda$1989400587$1.noOpCallbackTwo();
        }
    }
}
