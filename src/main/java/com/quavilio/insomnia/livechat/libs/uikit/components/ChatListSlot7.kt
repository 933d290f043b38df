/*
 * Hands a content lambda the bare Modifier as a lazy-list item body, adding no padding, and skips
 * the call when the composer allows it.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ChatListSlot7(
    private val content: (modifier: Modifier, composer: Composer, changed: Int) -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The padded slots pass 0 as changed, but this one passes the literal 6.
        content.invoke(
            Modifier,
            composer,
            6,
        )
    }
}
