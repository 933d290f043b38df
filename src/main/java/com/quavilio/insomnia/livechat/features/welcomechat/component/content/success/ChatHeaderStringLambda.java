/*
 * Captures two MutableState values and, given a String, forwards all three to showImagePreview for
 * id 0 or to showVideoPreview for any other id.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class ChatHeaderStringLambda implements Function1<Object, Object> {
    public final int $id;
    public final MutableState receiver;
    public final MutableState secondary;

    public ChatHeaderStringLambda(MutableState mutableState, MutableState mutableState2, int i) {
        this.$id = i;
        this.receiver = mutableState;
        this.secondary = mutableState2;
    }

    @Override
    public final Object invoke(final Object obj) {
        int i = this.$id;
        // The cast precedes the switch, so a non-String argument throws ClassCastException in
        // every branch, while null is passed through to the helper.
        String str = (String) obj;
        switch (i) {
            case 0:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14.showImagePreview(this.receiver, this.secondary, str);
            default:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14.showVideoPreview(this.receiver, this.secondary, str);
        }
    }
}
