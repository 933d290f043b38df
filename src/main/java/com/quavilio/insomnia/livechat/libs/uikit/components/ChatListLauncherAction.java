/*
 * One Function0 class whose Object-typed captures mean different things depending on the id. For
 * id 0 the captures feed launchBubbleAttachment as a launcher, the bubble state, a three-argument
 * callback and a mutable state. For any other id they feed notifyBubbleWithContent as a
 * one-argument callback, the bubble state, a string and a mutable long state. Only the casts in
 * invoke fix their types.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ChatListLauncherAction implements Function0 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final ChatBubbleUiState $bubbleState;
    /**
     * This must be a ManagedActivityResultLauncher when the id is 0 and a Function1 otherwise.
     */
    public final Object $deleteResult;
    /**
     * This must be a Function3 when the id is 0 and a String otherwise.
     */
    public final Object $onResult;
    /**
     * For ids other than 0 this is cast to MutableLongState, so it must be one.
     */
    public final MutableState $toggleDelete;

    public ChatListLauncherAction(Object obj, ChatBubbleUiState chatBubbleUiState, Object obj2, MutableState mutableState, int i) {
        this.lambdaId = i;
        this.$deleteResult = obj;
        this.$bubbleState = chatBubbleUiState;
        this.$onResult = obj2;
        this.$toggleDelete = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ChatListKt$ChatList$2$1$2.launchBubbleAttachment((ManagedActivityResultLauncher) this.$deleteResult, this.$bubbleState, (Function3) this.$onResult, this.$toggleDelete);
            // Any nonzero id, negative ones included, takes this branch.
            default:
                return ChatListKt$ChatList$2$1$2.notifyBubbleWithContent((Function1) this.$deleteResult, this.$bubbleState, (String) this.$onResult, (MutableLongState) this.$toggleDelete);
        }
    }
}
