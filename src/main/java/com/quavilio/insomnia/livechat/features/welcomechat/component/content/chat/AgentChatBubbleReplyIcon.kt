/*
 * Draws a clickable reply icon meant to sit in a Row beside an agent's chat bubble. The class
 * keeps the Row's scope, the click callback and a shared MutableIntState height, and invoke uses
 * all three when it builds the Image's modifier. Reading that state during composition means a
 * change to the height recomposes the icon.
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

/** Reply icon shown beside an agent's chat bubble. */
class AgentChatBubbleReplyIcon(
    private val rowScope: RowScope,
    private val onReplyClicked: () -> Unit,
    private val layoutTimeHeight: MutableIntState,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Bottom padding is half of layoutTimeHeight in dp with integer division. For example, 25
        // becomes 12.dp, which lifts the icon above the row's vertical center.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_reply_agent),
            contentDescription = stringResource(R.string.reply_agent_s_message),
            modifier = with(rowScope) {
                // align(CenterVertically) is a RowScope extension, so the saved rowScope is needed
                // to call it from outside the Row's lambda.
                Modifier
                    .wrapContentSize()
                    .align(alignment = Alignment.CenterVertically)
            }
                .padding(start = 12.dp, bottom = layoutTimeHeight.intValue.div(2).dp)
                .clickable(
                    enabled = true, onClick = remember(onReplyClicked) {
                        { onReplyClicked() }
                    }
                ),
        )
    }
}
