/*
 * Holds two MutableState values as receiver then secondary and passes them in that order to
 * hideImagePreview for id 0, or to hideVideoPreview for any other id.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ChatHeaderPairLambda implements Function0<Object> {
    public final int $id;
    public final MutableState receiver;
    public final MutableState secondary;

    public ChatHeaderPairLambda(MutableState mutableState, MutableState mutableState2, int i) {
        this.$id = i;
        this.receiver = mutableState;
        this.secondary = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Argument order matters: swapping the two states at construction swaps them in the helper
        // call, and nothing here checks which is which.
        switch (this.$id) {
            case 0:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14.hideImagePreview(this.receiver, this.secondary);
            default:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14.hideVideoPreview(this.receiver, this.secondary);
        }
    }
}
