/*
 * Shows or hides the customer contact form above the chat with a slide-and-fade animation. The
 * class is built once with the Compose states and fixed settings it needs, then called like a
 * composable function. Each call reads the three states, so a change in navigation, form result or
 * the contact-form flag recomposes it and toggles visibility. The form's fields come from the
 * contact form entity, and the email client comes from the session config.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactFormEntity
import com.quavilio.insomnia.livechat.features.chatdetail.component.chatform.CustomerForm
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormEventState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormViewModel
import com.quavilio.insomnia.livechat.route.presentation.NavigationState

/**
 * The class holds State objects rather than plain values, so reading .value inside invoke
 * subscribes the calling composition to them. The contact form entity, session config and colours
 * stay fixed for the life of the instance.
 */
internal class ChatHeaderAnimatedContent(
    private val navigationState: State<NavigationState>,
    private val chatFormEventState: State<ChatFormEventState>,
    private val useContactForm: State<Boolean>,
    private val contactFormEntity: ContactFormEntity,
    private val sessionConfig: LiveChatSessionConfig,
    private val chatFormViewModel: ChatFormViewModel,
    private val titleColor: Color,
    private val headerColor: Color
) {
    /**
     * The caller's modifier is applied to the animated container, not to the form itself.
     */
    @Composable
    operator fun invoke(modifier: Modifier) {
        // The contact form is shown only while entering customer data and before it was sent
        val showChatForm =
            navigationState.value is NavigationState.InputCustomer
                && chatFormEventState.value !is ChatFormEventState.Success
                && useContactForm.value
        // AnimatedVisibility keeps CustomerForm composed until the exit animation finishes, so the
        // form leaves with its contents still visible. The offset lambdas are remembered so the
        // same instances survive recomposition. Enter and exit each join a vertical slide and a
        // fade with plus.
        AnimatedVisibility(
            visible = showChatForm,
            modifier = modifier,
            enter =
                slideInVertically(
                    // Slides in from a full height below
                    initialOffsetY = remember { { fullHeight: Int -> fullHeight } }
                )
                    .plus(
                        fadeIn()
                    ),
            exit =
                slideOutVertically(
                    // Slides out by a full height downwards
                    targetOffsetY = remember { { fullHeight: Int -> fullHeight } }
                )
                    .plus(
                        fadeOut()
                    ),
            content = {
                CustomerForm(
                    chatFormViewModel = chatFormViewModel,
                    titleColor = titleColor,
                    headerColor = headerColor,
                    description = contactFormEntity.description,
                    useName = contactFormEntity.name,
                    useEmail = contactFormEntity.email,
                    usePhoneNumber = contactFormEntity.phone,
                    useCustomData = contactFormEntity.customs,
                    emailClient = sessionConfig.emailClient
                )
            }
        )
    }
}
