/*
 * The SDK's chat screen as the sticky chat button opens it: the session is started against the
 * local server replacement (StartLiveChatSessionUseCase, as InsOmniaLiveChat.start does), the
 * button's LiveChatStarter.start builds the MainActivity intent, and MainActivity shows the
 * welcome screen with the widget's title, description and colours from the server. Starting a chat
 * routes by the conversation status: straight to the room, or first to the contact form when the
 * widget asks for it (a form the server refuses shows the form's failure, a filled one posts the
 * customer, and the widget's single division answer opens the room); back returns from the room
 * and exits from the welcome screen.
 */
package com.quavilio.insomnia.livechat.app.ui

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import com.quavilio.insomnia.livechat.app.starter.InsOmniaConfiguration
import com.quavilio.insomnia.livechat.app.starter.LiveChatStarter
import com.quavilio.insomnia.livechat.data.conversation.datasource.local.SessionStateManager
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatSessionRepository
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.conversation.usecase.ClearChatHistoryUseCase
import com.quavilio.insomnia.livechat.domain.session.resource.StartLiveChatSessionResource
import com.quavilio.insomnia.livechat.domain.session.usecase.StartLiveChatSessionUseCase
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormEventState
import com.quavilio.insomnia.livechat.route.presentation.NavigationState
import com.quavilio.insomnia.livechat.testing.ComposeScreen
import com.quavilio.stubs.chatserver.ChatServer
import com.quavilio.stubs.keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = ChatServer.start(0)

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

    /** Starts the session for the widget and opens the chat screen as its sticky button does. */
    private fun openChatScreen(widgetId: String): MainActivity {
        AndroidKeyStoreStandIn.install()
        System.setProperty("insomnia.baseUrl", server.baseUrl())
        SessionStateManager.widgetId = widgetId
        SessionStateManager.appPackage = context.packageName
        context.getSharedPreferences("insomnia_local_config", Context.MODE_PRIVATE).edit()
            .putString("widget_id", widgetId)
            .putString("app_package", context.packageName)
            .commit()
        InsOmniaConfiguration.Builder(context).build()
        val koin = GlobalContext.get()
        val session = runBlocking {
            // A fresh install: the SDK's stores keep no customer, session or history of an earlier
            // test.
            koin.get<CustomerRepository>().clearCustomerData()
            koin.get<ChatSessionRepository>().clearModuleSession()
            koin.get<ClearChatHistoryUseCase>()()
            koin.get<StartLiveChatSessionUseCase>()(context.packageName, widgetId).last()
        } as StartLiveChatSessionResource.Success
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        LiveChatStarter.start(host, session.uiState.primaryColor, session.uiState.textColor, object : LiveChatStarter.Callback {
            override fun onLoading(show: Boolean) = Unit
            override fun onSuccess() = Unit
            override fun onFailed(t: Throwable) = throw t
        })
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun MainActivity.navigation() = navigationViewModel.navigationState.value

    @Test
    fun welcomeScreenShowsTheServersWidgetThenTheRoomAndBackReturnsThenExits() {
        val activity = openChatScreen("YOUR_LIVECHAT_APP_ID")
        val screen = ComposeScreen(activity)
        idleUntil { "Chat with Acme Pay" in screen.texts() }
        assertTrue(screen.texts().containsAll(listOf("Chat with Acme Pay", "We usually reply within a few minutes.", "Start a new chat")))
        assertEquals(Color(0xFF0B6E4F), activity.widgetSettingViewModel.backgroundColor.value)
        assertEquals(Color(0xFFFFFFFF), activity.widgetSettingViewModel.textColor.value)

        // This widget asks for no contact form: the chat goes straight to the room.
        screen.click("Start a new chat")
        idleUntil { activity.navigation() is NavigationState.ChatRoomDetail && "Ask anything…" in screen.texts() }
        assertTrue(screen.texts().containsAll(listOf("Welcome to Acme Pay support!", "Ask anything…")))

        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.navigation() is NavigationState.Welcome }
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.isFinishing }
        assertEquals(NavigationState.Exit, activity.navigation())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun contactFormComesFirstWhenTheWidgetAsksForItARefusedFormFailsAndItsCustomerMovesOnToTheRoom() {
        val activity = openChatScreen("WIDGET-LUMEN-ORANGE")
        val screen = ComposeScreen(activity)
        idleUntil { "Ask Lumen" in screen.texts() }

        screen.click("Ask Lumen")
        idleUntil { activity.navigation() is NavigationState.InputCustomer && "Submit" in screen.texts() }
        assertTrue(screen.texts().containsAll(listOf("Leave your details so we can follow up", "Name", "E-mail", "Order number")))

        // A blank name is refused by the server: the form shows its failure line, nobody is created.
        screen.type(0, " ")
        screen.type(1, "bayu@example.com")
        screen.type(2, "LM-2041")
        screen.click("Submit")
        idleUntil { activity.chatFormViewModel.getEventState().value is ChatFormEventState.Failed }
        assertTrue("Hmm, looks like something went wrong. Mind trying again?" in screen.texts())
        assertTrue(server.customers().none { it.email() == "bayu@example.com" })
        assertEquals(NavigationState.InputCustomer, activity.navigation())

        screen.type(0, "Bayu Pratama")
        screen.click("Submit")
        idleUntil { activity.navigation() is NavigationState.ChatRoomDetail && "Ask anything…" in screen.texts() }
        val customer = server.customers().single { it.email() == "bayu@example.com" }
        assertEquals("Bayu Pratama", customer.name())
        // The widget's single division answer opens the room by itself
        idleUntil { server.rooms().size == 1 && "Store" in screen.texts() }
        assertEquals("Store", server.rooms().single().divisionName())
    }
}
