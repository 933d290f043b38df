/*
 * Function2 wrapper that re-invokes one of three composables built from two values, a callback, a
 * Modifier and the two flag ints: an upload media item, a welcome message or a chat header with
 * content. invoke adds the caller's Composer and flags and returns the target's result.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.quavilio.insomnia.livechat.features.uploadfile.model.MediaFileUiState;
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat.WelcomeMessageKt;
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.success.ChatHeaderWithContentKt;
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatStyleModelView;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UploadFileContentDispatcher implements Function2 {
    public final int classId;
    public final int changed;
    /**
     * Declared as the general kotlin Function so one field can hold a Function1, Function0 or
     * Function2 depending on classId.
     */
    public final Function content;
    public final int defaultsChanged;
    /**
     * first and second are typed Object; per id they must be MediaFileUiState and Function1 for 0,
     * two Strings for 1, and String and ChatStyleModelView otherwise.
     */
    public final Object first;
    public final Modifier modifier;
    public final Object second;

    public UploadFileContentDispatcher(Object first, Object second, Function content, Modifier modifier, int changed, int defaultsChanged, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.classId) {
            case 0:
                return UploadMediaItemKt.recomposeMediaItem((MediaFileUiState) this.first, (Function1) this.second, (Function1) this.content, this.modifier, this.changed, this.defaultsChanged, (Composer) composer, ((Number) flags).intValue());
            case 1:
                return WelcomeMessageKt.recomposeWelcomeMessage((String) this.first, (String) this.second, (Function0) this.content, this.modifier, this.changed, this.defaultsChanged, (Composer) composer, ((Number) flags).intValue());
            // Any id other than 0 and 1 arrives here, so content must be a Function2, or the casts
            // fail with ClassCastException.
            default:
                return ChatHeaderWithContentKt.recomposeChatHeaderWithContent((String) this.first, (ChatStyleModelView) this.second, (Function2) this.content, this.modifier, this.changed, this.defaultsChanged, (Composer) composer, ((Number) flags).intValue());
        }
    }
}
