/*
 * Turns a content lambda over a captured LazyListScope into a lazy-item body, so the content runs
 * against the outer list scope rather than the item scope it is handed.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer

internal class ChatListSlot4(
    private val content: (scope: LazyListScope, composer: Composer, changed: Int) -> Unit,
    private val lazyColumn: LazyListScope
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The itemScope argument is ignored, so content always sees the lazyColumn given at
        // construction, and changed is always 0.
        content.invoke(lazyColumn, composer, 0)
    }
}
