/*
 * Draws a rounded, bordered card with an optional header line, one AnswerItem row per answer
 * ordered by sequence, and an optional footer line. Every row shares one remembered isEnabled
 * flag, so the caller's onAnswerClicked receives an answer id and division name at most once. A
 * preview renders the card inside the app theme.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.AnswerItemEntity
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorBorderNeutralTertiary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorSurfaceLightPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextPrimary

@Composable
fun QuestionOptionsBox(
    questionHeader: String?,
    questionFooter: String?,
    answers: List<AnswerItemEntity>,
    onAnswerClicked: (answerId: String, divisionName: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the first answer click is forwarded
    var isEnabled by remember { mutableStateOf(true) }
    // The caller's modifier comes first, and background and border are applied before padding.
    // This keeps the 20dp padding inside the drawn border.
    val composedModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(
            color = colorSurfaceLightPrimary,
            shape = RoundedCornerShape(8.dp)
        )
        .border(
            width = 1.dp,
            color = colorBorderNeutralTertiary,
            shape = RoundedCornerShape(8.dp)
        )
        .padding(20.dp)
    Column(modifier = composedModifier) {
        // A null header drops the Text and its 8dp gap. An empty string still takes up that space.
        if (questionHeader != null) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 8.dp),
                text = questionHeader,
                style = caption1Regular.copy(color = colorTextPrimary)
            )
        }


        // sortedBy is stable, so answers with sequences 3, 1, 2 are shown as 1, 2, 3, and ties
        // keep their list order. An empty list shows no rows.
        for (item in answers.sortedBy { it.sequence }) {
            AnswerItem(
                item.sequence,
                item.divisionDisplay,
                {
                    // The flag is cleared only after the callback has run. remember has no keys,
                    // so the flag stays false even if this call later gets a different answers
                    // list.
                    if (isEnabled) {
                        onAnswerClicked(item.answerId, item.divisionName)
                        isEnabled = false
                    }
                },
                Modifier.padding(top = 8.dp)
            )
        }


        // The footer sits 12dp below the last row, while rows are spaced 8dp apart.
        if (questionFooter != null) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 12.dp),
                text = questionFooter,
                style = caption1Regular.copy(color = colorTextPrimary)
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
fun QuestionOptionsBoxPreview() {
    InsOmniaLiveChatTheme {
        // With an empty answers list, the preview shows only the header and the footer.
        QuestionOptionsBox(
            questionHeader = "Vui lòng chọn câu trả lời phù hợp:",
            questionFooter =
                "Hệ thống tự động trả lời để Hỗ trợ nhanh hơn. Khi nào cần nói chuyện với nhân viên, bạn chỉ cần nhập từ Tư vấn viên hay Nhân viên.",
            answers = listOf(),
            modifier = Modifier,
            onAnswerClicked = { _, _ -> }
        )
    }

}
