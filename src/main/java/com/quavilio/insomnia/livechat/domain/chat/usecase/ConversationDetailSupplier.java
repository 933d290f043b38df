/*
 * Defers one of three lambdas until invoke and passes each the single value captured at
 * construction. The index picks the lambda, and so decides which type the value must be.
 */
package com.quavilio.insomnia.livechat.domain.chat.usecase;

import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource;
import com.quavilio.insomnia.livechat.domain.chatform.model.ConversationDetailEntity;

import kotlin.jvm.functions.Function0;

public final class ConversationDetailSupplier implements Function0 {
    public final int index;
    public final Object value;

    public ConversationDetailSupplier(Object obj, int i) {
        this.index = i;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        Object obj = this.value;
        // Indices 0 and 1 both expect a DomainResource.Success and differ only in the lambda they
        // call. Any other index treats the value as a ConversationDetailEntity, so a mismatched
        // pairing fails with ClassCastException.
        switch (i) {
            case 0:
                return SelectDivisionTreeAnswerUseCase$invoke$1.invoke$lambda$4((DomainResource.Success) obj);
            case 1:
                return SelectDivisionTreeAnswerUseCase$invoke$1.invoke$lambda$5((DomainResource.Success) obj);
            default:
                return SyncConversationDetailUseCase.invoke$lambda$3((ConversationDetailEntity) obj);
        }
    }
}
