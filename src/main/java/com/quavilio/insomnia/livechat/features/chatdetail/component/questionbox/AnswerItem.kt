/*
 * Draws one numbered answer as a tappable rounded card. It shows a number prefix followed by the
 * answer text, and any tap anywhere on the card calls onItemClick. A caller-supplied modifier is
 * applied first, and the preview shows the card inside the app theme.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorBorderNeutralTertiary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorSurfaceLightPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextPrimary

@Composable
fun AnswerItem(
  number: Int,
  value: String,
  onItemClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Modifier order matters here: clickable comes before padding, so the 12dp inner margin is
  // tappable too. Background and border use the same 10dp shape so their edges match, and padding
  // is applied last so the text sits inside the border.
  Row(
    modifier =
      modifier
        .clickable { onItemClick() }
        .fillMaxWidth()
        .wrapContentHeight()
        .background(
          colorSurfaceLightPrimary,
          RoundedCornerShape(10.dp)
        ).border(
          width = 1.dp,
          color = colorBorderNeutralTertiary,
          shape = RoundedCornerShape(10.dp) // Optional: Match the shape of the background
        ).padding(12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // With number = 1 this renders "1.  ", keeping a two-space gap before the value; Top alignment
    // keeps the number on the first line when the value wraps.
    Text(
      text = "$number.  ",
      style = caption1Regular.copy(color = colorTextPrimary)
    )
    Text(
      text = value,
      style = caption1Regular.copy(color = colorTextPrimary)
    )
  }
}

@Preview(showBackground = true)
@Composable
fun AnswerItemPreview() {
  // The theme wrapper gives the preview the app's colors and text styles.
  InsOmniaLiveChatTheme {
    AnswerItem(
      number = 1,
      value = "Answer 1",
      onItemClick = {}
    )
  }
}
