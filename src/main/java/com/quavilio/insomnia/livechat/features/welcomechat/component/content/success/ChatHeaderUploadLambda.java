/*
 * Serves two unrelated callbacks in one Function1 class, selected by which constructor builds the
 * instance. The SnapshotStateList constructor sets $id 0 and forwards a String to sendChatMessage.
 * The CoroutineScope constructor sets $id 1 and forwards a ChatHistoryDto to onChatHistoryClick.
 * The two roles share fields that hold different types: receiver is an UploadFileViewModel in one
 * and a NavigationViewModel in the other, and every cast is deferred to invoke.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModel;

import com.quavilio.insomnia.livechat.datastore.local.room.room.ChatHistoryDto;
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel;
import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel;
import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ChatHeaderUploadLambda implements Function1<Object, Object> {
    public final int $id;
    // SnapshotStateList for id 0, CoroutineScope for id 1
    public final Object target;
    public final MutableState conversationStatus$delegate;
    public final ViewModel receiver;
    public final MutableState secondary;
    /**
     * Plays the same ChatListViewModel role in both paths and is always passed second to the
     * helper.
     */
    public final ChatListViewModel updated;

    /**
     * Builds the chat-history role; $id is hard-coded to 1, so invoke always takes the default
     * branch.
     */
    public ChatHeaderUploadLambda(CoroutineScope target, ChatListViewModel chatListViewModel, NavigationViewModel navigationViewModel, MutableState mutableState, MutableState mutableState2) {
        this.$id = 1;
        this.target = target;
        this.updated = chatListViewModel;
        this.receiver = navigationViewModel;
        this.conversationStatus$delegate = mutableState;
        this.secondary = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each constructor hard-codes $id, so only 0 or 1 ever reach this switch.
        switch ($id) {
            case 0: {
                String str = (String) obj;
                MutableState state = this.conversationStatus$delegate;
                UploadFileViewModel viewModel = (UploadFileViewModel) receiver;
                // Argument order differs from the field layout: state goes third and the view
                // model fourth, with the String last.
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$20$1$3.sendChatMessage((SnapshotStateList) target, updated, state, viewModel, secondary, str);
            }
            default: {
                ChatHistoryDto chatHistoryDto = (ChatHistoryDto) obj;
                NavigationViewModel navigationViewModel = (NavigationViewModel) receiver;
                MutableState mutableState = this.conversationStatus$delegate;
                // Unlike the id 0 call, the CoroutineScope leads here, and the view model comes
                // before both MutableState values, with the ChatHistoryDto last.
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$5$3.onChatHistoryClick((CoroutineScope) this.target, this.updated, navigationViewModel, mutableState, secondary, chatHistoryDto);
            }
        }
    }

    /**
     * Builds the message-sending role; $id 0 routes invoke to the first branch, which casts obj to
     * String and receiver to UploadFileViewModel.
     */
    public ChatHeaderUploadLambda(SnapshotStateList target, ChatListViewModel chatListViewModel, MutableState mutableState, UploadFileViewModel uploadFileViewModel, MutableState mutableState2) {
        this.$id = 0;
        this.target = target;
        this.updated = chatListViewModel;
        this.conversationStatus$delegate = mutableState;
        this.receiver = uploadFileViewModel;
        this.secondary = mutableState2;
    }
}
