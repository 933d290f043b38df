/*
 * Pairs a MutableState with a second object whose required type depends on $id. When invoked with
 * no arguments, it forwards both to one of three static helpers.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel;

import kotlin.jvm.functions.Function0;

public final class ChatHeaderStateLambda implements Function0<Object> {
    public final int $id;
    public final MutableState receiver;
    /**
     * Ids 0 and 1 need a SnapshotStateList here and any other id an UploadFileViewModel. The cast
     * happens only in invoke, so a mismatch surfaces there.
     */
    public final Object secondary;

    /**
     * Constructor parameter order differs from the field order: the secondary object comes first
     * and the MutableState second.
     */
    public ChatHeaderStateLambda(Object obj, MutableState mutableState, int i) {
        this.$id = i;
        this.secondary = obj;
        this.receiver = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14.clearOpenedStateIfEmpty((SnapshotStateList) this.secondary, this.receiver);
            case 1:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$20$1$3.toggleAttachmentSheet((SnapshotStateList) this.secondary, this.receiver);
            default:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14.resetUploadDocument((UploadFileViewModel) this.secondary, this.receiver);
        }
    }
}
