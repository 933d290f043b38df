/*
 * The welcome title drawn as an agent bubble in the agent's bubble colours. Tapping it hands the
 * title to actionsClicked, as a suggestion the customer picked.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatStyleModelView
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular

@Composable
internal fun AgentChatBubbleContent(
    text: String,
    chatStyleModelView: ChatStyleModelView,
    actionsClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        style = caption1Regular.copy(color = chatStyleModelView.agent.textColor),
        modifier = modifier
            .padding(horizontal = 16.dp)
            .background(chatStyleModelView.agent.bubbleBgColor, RoundedCornerShape(12.dp))
            .clickable { actionsClicked(text) }
            .padding(horizontal = 12.dp, vertical = 8.dp)
    )
}
