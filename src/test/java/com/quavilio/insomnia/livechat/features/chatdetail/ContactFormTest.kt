/*
 * The contact form before a chat: the SDK started as InsOmniaConfiguration starts it, pointed at the
 * local server replacement, loads the widget setting (WidgetSettingViewModel), and CustomerForm is
 * drawn from its contact form. A form the server refuses (a blank name) shows the form's failure
 * line and creates nobody; the filled form posts create_new_customer and the server holds the
 * customer.
 */
package com.quavilio.insomnia.livechat.features.chatdetail

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import com.quavilio.insomnia.livechat.app.starter.InsOmniaConfiguration
import com.quavilio.insomnia.livechat.data.conversation.datasource.local.SessionStateManager
import com.quavilio.insomnia.livechat.features.chatdetail.component.chatform.CustomerForm
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormEventState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormViewModel
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.widgetsetting.WidgetSettingEventState
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.widgetsetting.WidgetSettingViewModel
import com.quavilio.insomnia.livechat.testing.ComposeScreen
import com.quavilio.stubs.chatserver.ChatServer
import com.quavilio.stubs.keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactFormTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = ChatServer.start(0)

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        System.setProperty("insomnia.baseUrl", server.baseUrl())
        SessionStateManager.widgetId = "YOUR_LIVECHAT_APP_ID"
        SessionStateManager.appPackage = context.packageName
        InsOmniaConfiguration.Builder(context).build()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun refusedFormShowsTheFailureAndTheFilledFormPostsTheCustomer() {
        val koin = GlobalContext.get()
        val widgetSetting = koin.get<WidgetSettingViewModel> { parametersOf(Color.Black, Color.White) }
        widgetSetting.initData(true)
        idleUntil { widgetSetting.eventState.value is WidgetSettingEventState.Success }
        val contactForm = (widgetSetting.eventState.value as WidgetSettingEventState.Success).contactForm
        val chatForm = koin.get<ChatFormViewModel>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CustomerForm(
                chatFormViewModel = chatForm,
                titleColor = Color.White,
                headerColor = Color.Blue,
                description = contactForm.description,
                useName = contactForm.name,
                useEmail = contactForm.email,
                usePhoneNumber = contactForm.phone,
                useCustomData = contactForm.customs,
                emailClient = ""
            )
        }
        shadowOf(Looper.getMainLooper()).idle()
        val screen = ComposeScreen(activity)
        assertTrue(screen.texts().containsAll(listOf("Tell us who you are", "Full name", "Email", "Phone")))

        screen.type(0, " ")
        screen.type(1, "rina@example.com")
        screen.type(2, "0812345678")
        screen.click("Submit")
        idleUntil { chatForm.getEventState().value is ChatFormEventState.Failed }
        assertTrue("Hmm, looks like something went wrong. Mind trying again?" in screen.texts())
        assertTrue(server.customers().isEmpty())

        screen.type(0, "Rina Lestari")
        screen.click("Submit")
        idleUntil { chatForm.getEventState().value is ChatFormEventState.Success }
        val customer = server.customers().single()
        assertEquals("Rina Lestari", customer.name())
        assertEquals("rina@example.com", customer.email())
        assertEquals("0812345678", customer.phone())
    }
}
