/*
 * Forwards a pair of Strings to one fixed two-argument lambda of the question options box and
 * returns its result.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox;

import kotlin.jvm.functions.Function2;

public final class QuestionOptionsBoxLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$QuestionOptionsBoxKt$2.lambda$1603373853$lambda$0((String) obj, (String) obj2);
    }
}
