/*
 * Renders a welcomeMessage lambda as a lazy-list item, giving it 16.dp padding on start, top and
 * end and none at the bottom, unless the composer lets the group be skipped.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ChatListSlot6(
    private val welcomeMessage: (modifier: Modifier, composer: Composer, changed: Int) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The padding matches ChatListSlot3, a new modifier is built on every call that is not
        // skipped, and changed is always 0.
        welcomeMessage.invoke(
            Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            ),
            composer,
            0,
        )
    }
}
