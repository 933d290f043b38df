/*
 * No-argument supplier whose invoke returns the result of one of three ComposableSingletons noOp
 * methods, picked by the classId fixed at construction.
 */
package com.quavilio.insomnia.livechat.features.chathistory.component;

import kotlin.jvm.functions.Function0;

public final class ChatHistoryItemPreviewSupplier implements Function0 {
    public final int classId;

    public ChatHistoryItemPreviewSupplier(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ComposableSingletons$ChatHistoryItemKt$1.noOp();
            case 1:
                return ComposableSingletons$ChatHistoryItemKt$2.noOp();
            // Ids other than 0 and 1, including out-of-range ones, all end here.
            default:
                return ComposableSingletons$ChatHistoryItemKt$lambda$462979253$1.noOp();
        }
    }
}
