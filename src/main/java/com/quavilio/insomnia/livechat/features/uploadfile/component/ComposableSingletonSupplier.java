/*
 * Maps a fixed integer, captured once at construction, to one of thirty parameterless members
 * spread across eleven ComposableSingletons$CustomerChatWithDocumentKt holder classes, and returns
 * whatever that member returns when called as a Kotlin Function0. One class thus stands in for
 * many distinct no-argument callbacks, with instances differing only in their kind value. Nothing
 * changes after construction, so an instance may be invoked any number of times and always reaches
 * the same target.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import kotlin.jvm.functions.Function0;

/**
 * Forwards to one of the lambda bodies held by the CustomerChatWithDocument composable singletons,
 * selected by {@code kind}.
 */
public final class ComposableSingletonSupplier implements Function0<Object> {
    /**
     * Final and set only by the constructor, so the target chosen in invoke never changes for a
     * given instance.
     */
    public final int kind;

    /**
     * Any int is accepted without a range check; values outside 0 to 28 are only sorted out later,
     * when invoke falls to the default branch.
     */
    public ComposableSingletonSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The numbering does not follow member order within a holder: kind 14 reaches
        // emptyActionTwo while 15 reaches emptyActionOne, and 17 reaches emptyActionSecond before
        // 18 reaches emptyAction, so callers must use exactly these numbers.
        switch (kind) {
            case 0: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1975697818$1.emptyActionOne();
            case 1: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1975697818$1.emptyActionTwo();
            case 2: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$2060507978$1.emptyActionOne();
            case 3: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$2060507978$1.emptyActionTwo();
            case 4: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$2060507978$1.emptyActionThree();
            case 5: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$2072627420$1.emptyActionOne();
            case 6: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$2072627420$1.emptyActionTwo();
            case 7: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$2072627420$1.emptyActionThree();
            case 8: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$244943234$1.emptyActionOne();
            case 9: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$244943234$1.emptyActionTwo();
            case 10: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$244943234$1.emptyActionThree();
            case 11: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$280642791$1.emptyActionOne();
            case 12: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$280642791$1.emptyActionTwo();
            case 13: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$280642791$1.emptyActionThree();
            case 14: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$523716369$1.emptyActionTwo();
            case 15: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$523716369$1.emptyActionOne();
            case 16: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$523716369$1.emptyActionThree();
            case 17: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$526737625$1.emptyActionSecond();
            case 18: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$526737625$1.emptyAction();
            case 19: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$526737625$1.emptyActionThird();
            case 20: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$63146360$1.emptyAction();
            case 21: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$63146360$1.emptyActionThird();
            case 22: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$63146360$1.emptyActionSecond();
            case 23: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$683979092$1.emptyAction();
            case 24: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$683979092$1.emptyActionThird();
            case 25: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$683979092$1.emptyActionSecond();
            case 26: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$71392634$1.emptyActionThird();
            case 27: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$71392634$1.emptyAction();
            case 28: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$71392634$1.emptyActionSecond();
            // Every kind not matched above, including 29, any larger value and any negative value
            // such as -1, lands here, so invoke never throws for an unexpected kind but calls this
            // member instead.
            default: return ComposableSingletons$CustomerChatWithDocumentKt$lambda$737593175$1.emptyActionSecond();
        }
    }
}
