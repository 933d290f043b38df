/*
 * The contact form shown before a chat starts. It draws one field for each contact type the
 * widget asks for (name, email, phone, then the custom fields), and submits them through
 * ChatFormViewModel as a CustomerInfo keyed by each type's own field name. The submit button is
 * enabled once every shown field is filled, turns into a loading button while the form is sent,
 * and a refused form shows an error line under the fields.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.chatform

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerField
import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerInfo
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactCustomType
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactEmailType
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactNameType
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactPhoneType
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormEventState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormViewModel
import com.quavilio.insomnia.livechat.libs.uikit.components.LoadingPrimaryButton
import com.quavilio.insomnia.livechat.libs.uikit.components.PrimaryButton
import com.quavilio.insomnia.livechat.libs.uikit.components.RoundedTextField
import com.quavilio.insomnia.livechat.libs.uikit.theme.body2Bold
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1SemiBold
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextPrimary

/**
 * A null contact type hides its field. The email field starts with emailClient, which the server
 * request uses in its place when it is set.
 */
@Composable
fun CustomerForm(
    chatFormViewModel: ChatFormViewModel,
    titleColor: Color,
    headerColor: Color,
    description: String,
    useName: ContactNameType?,
    useEmail: ContactEmailType?,
    usePhoneNumber: ContactPhoneType?,
    useCustomData: List<ContactCustomType>,
    emailClient: String,
    modifier: Modifier = Modifier,
) {
    // The form state is collected from the view model, and each change recomposes the form; Failed
    // shows the error line and Loading swaps in the loading button.
    val eventState by chatFormViewModel.getEventState().collectAsState()
    val name = remember { mutableStateOf("") }
    // The remember has no key, so the first emailClient seeds the field; a different emailClient
    // passed later does not replace what the field holds.
    val email = remember { mutableStateOf(emailClient) }
    val phone = remember { mutableStateOf("") }
    // This is keyed on useCustomData, so a new list of custom types gives fresh empty states and
    // drops anything typed before. There is one state per type, in the same order, so
    // customs[index] matches useCustomData[index] both when drawing and when submitting.
    val customs = remember(useCustomData) { useCustomData.map { mutableStateOf("") } }

    // This is recomputed on every recomposition. A hidden field (null type) counts as filled, and
    // an empty custom list passes all(). Text is not trimmed, so a single space counts as filled.
    // For example, with only useName set and the name still empty, this is false and Submit stays
    // disabled.
    val isFilled = (useName == null || name.value.isNotEmpty()) &&
            (useEmail == null || email.value.isNotEmpty()) &&
            (usePhoneNumber == null || phone.value.isNotEmpty()) &&
            customs.all { it.value.isNotEmpty() }

    // The outer padding leaves a 16.dp margin outside the rounded card. The background comes next,
    // and the inner padding insets the content 16.dp inside the card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(colorTextInvert, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(text = stringResource(R.string.title_chat_form), style = body2Bold.copy(color = colorTextPrimary))
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = description, style = caption1Regular.copy(color = colorTextPrimary))
        // Fields always come in this order: name, email, phone, then custom fields. Each is
        // labelled and hinted with its type's name, and email and phone get their own keyboard
        // types.
        useName?.let { FormField(it.name, name) }
        useEmail?.let { FormField(it.name, email, KeyboardType.Email) }
        usePhoneNumber?.let { FormField(it.name, phone, KeyboardType.Phone) }
        // customs has one state per entry of useCustomData, because it is keyed on that list, so
        // the index lookup stays in range.
        useCustomData.forEachIndexed { index, custom -> FormField(custom.name, customs[index]) }

        // Shown only after the server refused the form; typing and sending again hides it.
        AnimatedVisibility(visible = eventState is ChatFormEventState.Failed) {
            // The spacer sits inside the animated block, so the gap above the error line appears
            // and disappears with it.
            Column {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.hmm_looks_like_something_went_wrong_mind_trying_again),
                    modifier = Modifier.fillMaxWidth(),
                    style = caption1Regular.copy(color = colorError)
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // While the form is being sent, the submit button is replaced, so a second submit cannot
        // start.
        if (eventState is ChatFormEventState.Loading) {
            LoadingPrimaryButton(color = headerColor, modifier = Modifier.fillMaxWidth())
        } else {
            // Name and email are always sent; when their type is null, the field key is an empty
            // string. Phone is sent as null when it was not asked for. Custom values go in the
            // same order as useCustomData. For example, if usePhoneNumber is null, phone = null,
            // while a null useName still gives CustomerField("", "").
            PrimaryButton(
                text = stringResource(R.string.submit),
                enabled = isFilled,
                containerColor = headerColor,
                contentColor = titleColor,
                onClick = {
                    chatFormViewModel.submitForm(
                        CustomerInfo(
                            name = CustomerField(useName?.field.orEmpty(), name.value),
                            email = CustomerField(useEmail?.field.orEmpty(), email.value),
                            phone = usePhoneNumber?.let { CustomerField(it.field, phone.value) },
                            customs = useCustomData.mapIndexed { index, custom ->
                                CustomerField(custom.field, customs[index].value)
                            }
                        )
                    )
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Each field writes what is typed straight into the caller's MutableState, which is how
 * CustomerForm reads the values for isFilled and for the submit.
 */
@Composable
private fun FormField(
    label: String,
    value: MutableState<String>,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    // The 12.dp gap goes above each field, so it also separates the first field from the
    // description.
    Spacer(modifier = Modifier.height(12.dp))
    Text(text = label, style = caption1SemiBold.copy(color = colorTextPrimary))
    Spacer(modifier = Modifier.height(4.dp))
    // Input is stored as typed, with no trimming or checks. maxLines = 1 keeps each field to one
    // line.
    RoundedTextField(
        text = value.value,
        onTextChange = { value.value = it },
        hint = label,
        maxLines = 1,
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType),
        modifier = Modifier.fillMaxWidth()
    )
}
