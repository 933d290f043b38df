/*
 * Turns one captured receiver plus a single incoming argument into a call on one of four static
 * helpers picked by $id. This lets a Function1 carry context such as a view model, a state holder,
 * a list or a Context.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData;
import com.quavilio.insomnia.livechat.features.uploadfile.model.UploadedFileUiState;
import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel;

import kotlin.jvm.functions.Function1;

public final class ChatHeaderValueDispatch implements Function1<Object, Object> {
    public final int $id;
    public final Object receiver;

    public ChatHeaderValueDispatch(Object obj, int i) {
        this.$id = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(final Object obj) {
        // Both receiver and obj are cast per branch. Id 0 needs UploadFileViewModel and String, id
        // 1 MutableState and ReplyViewData, id 2 SnapshotStateList and UploadedFileUiState, and
        // any other id Context and String. A mismatch throws ClassCastException when invoked, not
        // at construction.
        switch (this.$id) {
            case 0:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14.getPreviewVideoBitmap((UploadFileViewModel) this.receiver, (String) obj);
            case 1:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14.setReplyViewData((MutableState) this.receiver, (ReplyViewData) obj);
            case 2:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$13$3.removeUploadedFile((SnapshotStateList) this.receiver, (UploadedFileUiState) obj);
            default:
                return ChatHeaderWithContentKt.openLinkInBrowser((Context) this.receiver, (String) obj);
        }
    }
}
