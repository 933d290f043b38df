/*
 * Holds only an index, and each call returns the result of one of two fixed no-argument lambdas in
 * the AnswerItem composable singletons.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox;

import kotlin.jvm.functions.Function0;

public final class AnswerItemLambdaSupplier implements Function0 {
    public final int index;

    public AnswerItemLambdaSupplier(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 picks the first lambda, and every other value, negatives included, picks the
        // second.
        switch (this.index) {
            case 0:
                return ComposableSingletons$AnswerItemKt$lambda$124622071$1.lambda$124622071$lambda$0();
            default:
                return ComposableSingletons$AnswerItemKt$lambda$124622071$1.lambda$124622071$lambda$1();
        }
    }
}
