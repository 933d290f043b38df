/*
 * Bundles a ChatListViewModel, a State and a MutableState so that either of two no-argument
 * actions can run later against the same three objects. $id chooses between retryOpenChatRoom and
 * reportConversationStatus.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel;

import kotlin.jvm.functions.Function0;

public final class ChatListStateLambda implements Function0<Object> {
    public final int $id;
    public final ChatListViewModel chatListViewModel;
    public final State clickOpenChatRoom;
    public final MutableState openDetailChat$delegate;

    public ChatListStateLambda(ChatListViewModel chatListViewModel, State state, MutableState mutableState, int i) {
        this.$id = i;
        this.chatListViewModel = chatListViewModel;
        this.clickOpenChatRoom = state;
        this.openDetailChat$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // Id 0 calls retryOpenChatRoom and any other id calls reportConversationStatus. Both
        // receive identical arguments in the same order, so instances built for the two roles
        // differ only in $id.
        switch (this.$id) {
            case 0:
                MutableState state = this.openDetailChat$delegate;
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14.retryOpenChatRoom(this.chatListViewModel, this.clickOpenChatRoom, state);
            default:
                MutableState state2 = this.openDetailChat$delegate;
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$8$3.reportConversationStatus(this.chatListViewModel, this.clickOpenChatRoom, state2);
        }
    }
}
