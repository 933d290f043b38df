/*
 * Each instance returns the result of one of eight fixed no-argument lambdas from the reply view's
 * composable singletons. The index chosen at construction is its only state.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.reply;

import kotlin.jvm.functions.Function0;

public final class ReplyViewLambdaSupplier implements Function0 {
    public final int index;

    public ReplyViewLambdaSupplier(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 and 1 call the singleton classes suffixed $1 and $2, and cases 2 to 6 and the
        // default call the classes keyed by a lambda number. Index 7, any value above it and any
        // negative value all reach the default branch.
        switch (this.index) {
            case 0:
                return ComposableSingletons$ReplyViewKt$1.lambda$872089558$lambda$0();
            case 1:
                return ComposableSingletons$ReplyViewKt$2.lambda$1161611617$lambda$0();
            case 2:
                return ComposableSingletons$ReplyViewKt$lambda$1001601404$1.lambda$1001601404$lambda$0();
            case 3:
                return ComposableSingletons$ReplyViewKt$lambda$1788418797$1.lambda$1788418797$lambda$0();
            case 4:
                return ComposableSingletons$ReplyViewKt$lambda$2036476414$1.lambda$2036476414$lambda$0();
            case 5:
                return ComposableSingletons$ReplyViewKt$lambda$424931115$1.lambda$424931115$lambda$0();
            case 6:
                return ComposableSingletons$ReplyViewKt$lambda$609864107$1.lambda$609864107$lambda$0();
            default:
                return ComposableSingletons$ReplyViewKt$lambda$855604137$1.lambda$855604137$lambda$0();
        }
    }
}
