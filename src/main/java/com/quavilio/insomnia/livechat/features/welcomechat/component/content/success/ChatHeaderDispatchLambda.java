/*
 * Packs two no-argument callbacks into one Function0 class: the $id fixed at construction picks
 * which static helper runs, and receiver supplies that helper's only argument.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success;

import androidx.compose.runtime.MutableState;

import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel;

import kotlin.jvm.functions.Function0;

public final class ChatHeaderDispatchLambda implements Function0<Object> {
    public final int $id;
    public final Object receiver;

    public ChatHeaderDispatchLambda(Object obj, int i) {
        this.$id = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        // Only id 0 calls goBack, and every other id, negatives included, falls to clearReplyData.
        // So receiver must be a NavigationViewModel for 0 and a MutableState otherwise, or the
        // cast throws ClassCastException when invoked.
        switch (this.$id) {
            case 0:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$13.goBack((NavigationViewModel) this.receiver);
            default:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$11$3.clearReplyData((MutableState) this.receiver);
        }
    }
}
