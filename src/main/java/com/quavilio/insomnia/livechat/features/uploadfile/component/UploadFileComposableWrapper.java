/*
 * Function2 wrapper that re-invokes one of three composables taking a Modifier, one content value
 * and the two flag ints: the carousel add-card item, the error widget button scope, or the video
 * player. The caller's Composer and flags are added on each invoke and the target's result is
 * returned.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.quavilio.insomnia.livechat.libs.uikit.components.ErrorWidgetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UploadFileComposableWrapper implements Function2 {
    public final int classId;
    public final int changed;
    /**
     * Object because its type follows classId: Function0 for 0 and 1, String for every other id; a
     * mismatch throws ClassCastException at invoke.
     */
    public final Object content;
    public final int defaultsChanged;
    public final Modifier modifier;

    public UploadFileComposableWrapper(Object content, Modifier modifier, int changed, int defaultsChanged, int classId) {
        this.classId = classId;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.classId) {
            case 0:
                return UploadListCarouselKt.recomposeAddCardItem(this.modifier, (Function0) this.content, this.changed, this.defaultsChanged, (Composer) composer, ((Number) flags).intValue());
            case 1:
                return ErrorWidgetKt.errorButtonUpdateScope(this.modifier, (Function0) this.content, this.changed, this.defaultsChanged, (Composer) composer, ((Number) flags).intValue());
            default:
                // This branch passes content before modifier, unlike the other two.
                return PreviewVideoDialogKt.recomposeVideoPlayer((String) this.content, this.modifier, this.changed, this.defaultsChanged, (Composer) composer, ((Number) flags).intValue());
        }
    }

    /**
     * Fixes classId to 1, so instances built here always reach
     * ErrorWidgetKt.errorButtonUpdateScope.
     */
    public UploadFileComposableWrapper(Modifier modifier, Function0 content, int changed, int defaultsChanged) {
        this.classId = 1;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }
}
