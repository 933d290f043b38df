/*
 * Function2 wrapper that re-invokes one of three composables sharing the shape (long value,
 * content, Modifier, changed, defaultsChanged): the file-too-large dialog, the chat detail footer
 * or the general header. invoke adds the caller's Composer and flags and returns the target's
 * result.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.quavilio.insomnia.livechat.features.welcomechat.component.footer.ChatDetailFooterKt;
import com.quavilio.insomnia.livechat.features.welcomechat.component.header.GeneralHeaderKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UploadFileFooterHeaderDispatcher implements Function2 {
    public final int classId;
    public final int changed;
    /**
     * Typed Object because its real type depends on classId: a Function0 for 0 and 1, a Color for
     * every other id; the cast in invoke throws ClassCastException if they do not match.
     */
    public final Object content;
    public final int defaultsChanged;
    public final Modifier modifier;
    public final long value;

    public UploadFileFooterHeaderDispatcher(long value, Object content, Modifier modifier, int changed, int defaultsChanged, int classId) {
        this.classId = classId;
        this.value = value;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.classId) {
            case 0:
                return FileTooLargeDialogKt.recomposeDialog(this.value, (Function0) this.content, this.modifier, this.changed, this.defaultsChanged, (Composer) composer, ((Number) flags).intValue());
            case 1:
                return ChatDetailFooterKt.recomposeFooter(this.value, (Function0) this.content, this.modifier, this.changed, this.defaultsChanged, (Composer) composer, ((Number) flags).intValue());
            default:
                // Any id other than 0 and 1 reaches the header, so content must be a Color object
                // for those ids.
                return GeneralHeaderKt.recomposeHeader(this.value, (Color) this.content, this.modifier, this.changed, this.defaultsChanged, (Composer) composer, ((Number) flags).intValue());
        }
    }

    /**
     * Shortcut that always builds the footer case (classId 1), taking modifier first instead of
     * value first; content is already typed Function0 here.
     */
    public UploadFileFooterHeaderDispatcher(Modifier modifier, long value, Function0 content, int changed, int defaultsChanged) {
        this.classId = 1;
        this.modifier = modifier;
        this.value = value;
        this.content = content;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }
}
