/*
 * Adapts a modifier-taking content lambda into a lazy-list item body. Unless the composer lets the
 * group be skipped, it calls the content with 16.dp padding on start, top and end.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ChatListSlot3(
    private val content: (modifier: Modifier, composer: Composer, changed: Int) -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Returning here without calling content leaves the output composed earlier in place.
            composer.skipToGroupEnd()
            return
        }
        // The item scope is never used, the content gets no bottom padding, and the changed value
        // passed on is always 0.
        content.invoke(
            Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            composer,
            0,
        )
    }
}
