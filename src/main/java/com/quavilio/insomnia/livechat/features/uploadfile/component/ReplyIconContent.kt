/*
 * Builds a composable lambda, meant to run inside an AnimatedVisibility scope, that draws a
 * clickable reply image beside a message row. The caller passes its row scope so vertical
 * alignment can be applied, a click callback, and a mutable int state. The state's current value
 * is read during composition, so when it changes the icon recomposes with the new padding.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.R

// Reply icon content for an agent's document bubble; its bottom padding follows layoutTimeHeight.
internal fun ReplyIconContent(
    row: RowScope,
    onReplyClicked: () -> Unit,
    layoutTimeHeight: MutableIntState
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val context: ImageVector = ImageVector.vectorResource(R.drawable.ic_reply_agent)
    val text: String = stringResource(R.string.reply_agent_s_message)
    val modifier: Modifier = with(row) {
        // align exists only on RowScope, so the chain starts inside with(row) and the padding is
        // added outside it. For example, a layoutTimeHeight of 14 px gives 14 px of bottom padding.
        // Because clickable is chained after the padding, the padded area does not respond to
        // taps.
        Modifier.wrapContentSize().align(Alignment.CenterVertically)
    }.padding(start = 12.dp, bottom = with(LocalDensity.current) { layoutTimeHeight.intValue.toDp() })
    Image(
        imageVector = context,
        contentDescription = text,
        modifier = modifier.clickable(enabled = true) { onReplyClicked() }
    )
}
