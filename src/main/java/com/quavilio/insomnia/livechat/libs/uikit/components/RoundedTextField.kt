/*
 * A single text field in a rounded, bordered box with a hint shown while it is empty. When it gains
 * focus it asks its parent to scroll it into view, so the keyboard does not cover it.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorBorderNeutralTertiary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextSecondary
import kotlinx.coroutines.launch

/**
 * The field keeps no text of its own: it shows text and reports each edit through onTextChange, so
 * the caller must store the new value and pass it back in, or typing shows nothing. With the
 * default maxLines of Int.MAX_VALUE the field grows with its content until the caller caps it.
 */
@Composable
fun RoundedTextField(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    hint: String = "",
    maxLines: Int = Int.MAX_VALUE,
    borderColor: Color = colorBorderNeutralTertiary,
    backgroundColor: Color = Color.White,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Bound to this composable, so a scroll still pending when the field leaves the composition is
    // cancelled with it.
    val scope = rememberCoroutineScope()
    // Remembered so that the requester attached in the modifier chain and the one the focus
    // handler calls stay the same object across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Both background and border take this shape, so the fill and the 1 dp outline share the same
    // 12 dp corners.
    val shape = RoundedCornerShape(12.dp)
    // The caller's modifier comes first in the chain. The background is applied before the border,
    // so the outline is drawn over the fill.
    BasicTextField(
        value = text,
        onValueChange = onTextChange,
        enabled = enabled,
        maxLines = maxLines,
        textStyle = caption1Regular.copy(color = colorTextPrimary),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        modifier = modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusEvent { focusState ->
                if (focusState.isFocused) {
                    // bringIntoView is a suspend function, so it needs a coroutine. The isFocused
                    // check skips focus events that do not leave this field focused, so the view
                    // scrolls only when the field gains focus.
                    scope.launch { bringIntoViewRequester.bringIntoView() }
                }
            }
            .background(backgroundColor, shape)
            .border(1.dp, borderColor, shape),
        decorationBox = { innerTextField ->
            Box(modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp)) {
                // The hint is drawn only while nothing is typed.
                if (text.isEmpty()) {
                    // Drawn in the secondary text colour so that it reads apart from typed text,
                    // which uses the primary colour.
                    Text(text = hint, style = caption1Regular.copy(color = colorTextSecondary))
                }
                // Drawn after the hint inside the same padded Box, so the cursor and the text sit
                // on top of the hint at the same origin.
                innerTextField()
            }
        }
    )
}
