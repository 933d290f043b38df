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
   * fields. Each field has a sample name and its own field code, and all three share
   * uuid "123". An empty list passes no custom fields; description and emailClient are empty.
   */
  val customerFormPreviewContent: @Composable () -> Unit =
    {
      CustomerForm(
        chatFormViewModel = DummyViewModel.fakeChatFormViewModel,
        titleColor = Color.White,
        headerColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        description = "",
        useName =
          ContactNameType(
            uuid = "123",
            name = "Nama Lengkap",
            field = "customer_name"
          ),
        useEmail =
          ContactEmailType(
            uuid = "123",
            name = "Email",
            field = "customer_email"
          ),
        usePhoneNumber =
          ContactPhoneType(
            uuid = "123",
            name = "Nomor HP",
            field = "customer_phone"
          ),
        useCustomData = listOf(),
        emailClient = ""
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
