/*
 * Mirrors the agent reply icon for a customer's chat bubble. It keeps a Row scope, a click
 * callback and a shared MutableIntState height. invoke centers the icon vertically in that Row and
 * puts the 12.dp gap on its end side rather than its start. It raises the icon by half the stored
 * height, so a change to that state recomposes it.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.R

/** Reply icon shown beside a customer's chat bubble. */
class CustomerChatBubbleReplyIcon(
    private val rowScope: RowScope,
    private val onReplyClicked: () -> Unit,
    private val layoutTimeHeight: MutableIntState,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // remember(onReplyClicked) keeps the same click lambda across recompositions and only
        // builds a new one when a different callback instance is passed.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_reply_agent),
            contentDescription = stringResource(R.string.reply_agent_s_message),
            modifier = with(rowScope) {
                // Only RowScope provides align(Alignment.Vertical), so this block must run inside
                // with(rowScope).
                Modifier
                    .wrapContentSize()
                    .align(alignment = Alignment.CenterVertically)
            }
                .padding(end = 12.dp, bottom = layoutTimeHeight.intValue.div(2).dp)
                .clickable(
                    enabled = true, onClick = remember(onReplyClicked) {
                        { onReplyClicked() }
                    }
                ),
        )
    }
}
