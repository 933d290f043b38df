/*
 * Holds no state and, on every call, returns the String from
 * SelectDivisionTreeAnswerUseCase$invoke$1.invoke$lambda$3, so all instances behave the same.
 */
package com.quavilio.insomnia.livechat.domain.chat.usecase;

import kotlin.jvm.functions.Function0;

public final class DivisionTreeAnswerSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String invoke$lambda$3;
        invoke$lambda$3 = SelectDivisionTreeAnswerUseCase$invoke$1.invoke$lambda$3();
        return invoke$lambda$3;
    }
}
