/*
 * Previews QuestionOptionsBox with a fixed question, a hint and two sample answers, inside a
 * Surface that fills the preview. The option list is built inside the Surface content without
 * remember, so it is rebuilt on each recomposition. That does no harm in a static preview.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.AnswerItemEntity
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorLightPrimary

@Preview(
    name = "QuestionOptionsBox",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
fun QuestionOptionsBoxPreview() {
    // background comes before padding in the modifier chain, so colorLightPrimary fills the whole
    // area, including the 16 dp margin around the box.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(colorLightPrimary)
            .padding(16.dp) ,
        content = {
            val sampleOps = listOf(
                AnswerItemEntity(
                    answerId = 2,
                    answerCode = "abc",
                    answerShortcut = "CUSTOMER SUPPORT ACME ",
                    answerText = "CUSTOMER SUPPORT ACME (staging QA) - Acme Nimbus"
                ),
                AnswerItemEntity(
                    answerId = 1,
                    answerCode = "xyz",
                    answerShortcut = "ACME QRIS 1",
                    answerText = "QRIS ACME (staging QA) "
                )
            )
            QuestionOptionsBox(
                question = "Selamat Datang di Acme Customer Services. Mohon pilih kemana anda berkomunikasi (pilih angka) : ",
                hint = "Silahkan dipilih!",
                options = sampleOps,
                onOptionSelected = { _, _ -> }
            )
        }
    )
}
