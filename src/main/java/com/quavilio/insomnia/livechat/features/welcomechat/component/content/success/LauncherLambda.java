/*
 * Holds a single ManagedActivityResultLauncher and, when invoked, hands it to one of four picker
 * helpers selected by $id. This lets several callbacks share one launcher instance through
 * separate lambda objects.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function0;

public final class LauncherLambda implements Function0<Object> {
    public final int $id;
    public final ManagedActivityResultLauncher receiver;

    public LauncherLambda(ManagedActivityResultLauncher managedActivityResultLauncher, int i) {
        this.$id = i;
        this.receiver = managedActivityResultLauncher;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 go to helpers on the $12$3 object, while id 2 and any other id go to the
        // $13$3 object. Id 2 opens the document picker and the default opens the media picker, the
        // reverse of ids 0 and 1.
        switch (this.$id) {
            case 0:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$12$3.onPickMedia(this.receiver);
            case 1:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$12$3.onPickDocument(this.receiver);
            case 2:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$13$3.openDocumentPicker(this.receiver);
            default:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$13$3.openMediaPicker(this.receiver);
        }
    }
}
