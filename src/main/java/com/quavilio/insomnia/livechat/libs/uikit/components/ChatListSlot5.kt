/*
 * Wraps a modifier-taking content lambda as a lazy-list item body. Unless the composer skips, the
 * content gets 16.dp padding on start, top and end and 8.dp at the bottom.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ChatListSlot5(
    private val content: (modifier: Modifier, composer: Composer, changed: Int) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Of the padded slots here, only this one sets bottom padding, so the gap below this item
        // comes from the 8.dp set here. The item scope is ignored and changed is always 0.
        content.invoke(
            Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
            composer,
            0,
        )
    }
}
