/*
 * Packs one Compose group switch into a single call, so callers can replace the current group and
 * read its slot value in one step.
 */
package com.quavilio.insomnia.livechat.app.ui.widget;

import androidx.compose.runtime.Composer;

public abstract class ComposerRememberHelper {

    // Closes the current replace group, opens one with the given key and returns its remembered value.
    public static Object rememberValue(Composer composer, int key) {
        // The end must come before the start so the group nesting stays balanced; the value
        // returned is read from the newly opened group.
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
