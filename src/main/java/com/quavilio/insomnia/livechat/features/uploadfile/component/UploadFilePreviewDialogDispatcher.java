/*
 * Function2 wrapper that re-invokes either the image or the video preview dialog with a stored
 * text, Modifier, click callback and the two flag ints, adding the caller's Composer and flags on
 * each invoke.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UploadFilePreviewDialogDispatcher implements Function2 {
    public final int classId;
    public final int changed;
    public final int defaultsChanged;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String text;

    /**
     * Three ints lead the parameter list in the order changed, defaultsChanged, classId; all are
     * int, so a misordered call compiles.
     */
    public UploadFilePreviewDialogDispatcher(int changed, int defaultsChanged, int classId, Modifier modifier, String text, Function0 onClick) {
        this.classId = classId;
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // 0 selects the image dialog; any other id selects the video dialog, both with the same
        // argument list.
        switch (this.classId) {
            case 0:
                return PreviewImageDialogKt.recomposeDialog(this.text, this.modifier, this.onClick, this.changed, this.defaultsChanged, (Composer) composer, ((Number) flags).intValue());
            default:
                return PreviewVideoDialogKt.recomposeDialog(this.text, this.modifier, this.onClick, this.changed, this.defaultsChanged, (Composer) composer, ((Number) flags).intValue());
        }
    }
}
