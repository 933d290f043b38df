/*
 * Holds two reusable composable lambdas in a single object. One draws CustomerForm from a fake
 * form view model and fixed sample contact-field settings. The other draws an error caption meant
 * to run inside an AnimatedVisibilityScope. Callers pass these values where content is expected;
 * the lambdas hold no state of their own.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.chatform

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactEmailType
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactNameType
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactPhoneType
import com.quavilio.insomnia.livechat.features.chatdetail.dummy.DummyViewModel
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object ComposableSingletons {
  /**
   * Draws CustomerForm with white primary text, the default primary color and three contact
   * fields. Each field has a sample label and its own customerFormCode, and all three share
   * modelId "123". An empty list passes no extra contact types.
   */
  val customerFormPreviewContent: @Composable () -> Unit =
    {
      CustomerForm(
        formViewModel = DummyViewModel.fakeChatFormViewModel,
        primaryTextColor = Color.White,
        primaryColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        contactNameType =
          ContactNameType(
            modelId = "123",
            labelText = "Nama Lengkap",
            customerFormCode = "customer_name"
          ),
        contactEmailType =
          ContactEmailType(
            modelId = "123",
            labelText = "Email",
            customerFormCode = "customer_email"
          ),
        contactPhoneType =
          ContactPhoneType(
            modelId = "123",
            labelText = "Nomor HP",
            customerFormCode = "customer_phone"
          ),
        additionalContactTypes = listOf()
      )
    }

  /**
   * The AnimatedVisibilityScope receiver lets this lambda be handed straight to AnimatedVisibility
   * as its content, though the body never uses the scope.
   */
  val formErrorMessage:
        @Composable
        AnimatedVisibilityScope.() -> Unit =
    {
      Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // Puts an 8dp gap above the message.
        Spacer(
          modifier = Modifier.height(8.dp)
        )
        // Fills the width so the localized message can wrap to several lines; caption1Regular is
        // recolored with colorError.
        Text(
          text = stringResource(R.string.hmm_looks_like_something_went_wrong_mind_trying_again),
          modifier = Modifier.fillMaxWidth().wrapContentHeight(),
          style =
          caption1Regular.copy(
            color = colorError
          )
        )
      }
    }
}
