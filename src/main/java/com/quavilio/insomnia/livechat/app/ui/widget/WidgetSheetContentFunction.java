/*
 * Wraps one of three composables, together with their captured arguments, as a two-argument
 * function of composer and flags. The first constructor always sets kind 0 and stores a widget
 * button entity and a Function2 callback. The second takes the kind explicitly and stores two
 * arbitrary values. On invoke, the stored content and callback are cast to the types the chosen
 * composable expects. All fields are final, so each instance always repeats the same call.
 */
package com.quavilio.insomnia.livechat.app.ui.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity;
import com.quavilio.insomnia.livechat.features.uploadfile.component.AttachmentSheetKt;
import com.quavilio.insomnia.livechat.features.uploadfile.component.UploadDocumentItemKt;
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentFileUiState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Runs one of three composables with captured arguments, chosen by kind.
public final class WidgetSheetContentFunction implements Function2 {

    public final int kind;

    public final Modifier block;

    /**
     * Holds a WidgetButtonEntity for kind 0, a Function0 for kind 1, and a DocumentFileUiState for
     * any other kind.
     */
    public final Object content;

    /**
     * Holds a Function2 for kind 0, a Function0 for kind 1, and a Function1 otherwise. A mismatch
     * only shows up as a ClassCastException when invoke runs.
     */
    public final Function callback;

    public final int $changed;

    public final int $changed1;

    public WidgetSheetContentFunction(Modifier modifier, WidgetButtonEntity widgetButtonEntity, Function2 function2, int changed, int changed1) {
        this.kind = 0;
        this.block = modifier;
        this.content = widgetButtonEntity;
        this.callback = function2;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    /**
     * The kind passed here must match the stored types. Passing 0 with photo and file callbacks,
     * for example, makes invoke cast them to WidgetButtonEntity and Function2, and the cast fails.
     */
    public WidgetSheetContentFunction(Object onClickTakePhoto, Function onSelectFile, Modifier modifier, int changed, int changed1, int kind) {
        this.kind = kind;
        this.content = onClickTakePhoto;
        this.callback = onSelectFile;
        this.block = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxes the flags; a null second argument throws NullPointerException here.
        int i = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                return WidgetEntryPointScreenKt.recomposeWidgetEntryPointScreen(block, (WidgetButtonEntity) content, (Function2) callback, this.$changed, this.$changed1, composer, i);
            case 1:
                // Both content and callback must be Function0 for this kind, and the modifier
                // comes after them, unlike in kind 0.
                return AttachmentSheetKt.invokeAttachmentSheet((Function0) content, (Function0) callback, block, this.$changed, this.$changed1, composer, i);
            default:
                return UploadDocumentItemKt.invokeDocumentFileItem((DocumentFileUiState) content, (Function1) callback, block, this.$changed, this.$changed1, composer, i);
        }
    }
}
