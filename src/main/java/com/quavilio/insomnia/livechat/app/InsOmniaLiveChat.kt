/*
 * Runs the live chat entry point for one Activity: `start` builds the configuration, matches the
 * caller's email against the stored email, and then either opens the chat directly or runs the
 * start-session use case. In the second case it overlays a floating chat button or an error widget
 * on the activity's content view. Every dependency comes from Koin's GlobalContext, so most
 * methods first check that Koin is running and return early when it is not. The two widget
 * services, `currentComposeView` and the observer flag are shared state. `deleteHistory`,
 * `stopLiveChat` and the lifecycle observer reset that state, so a later `start` begins clean.
 */
package com.quavilio.insomnia.livechat.app

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.quavilio.insomnia.livechat.app.starter.InsOmniaConfiguration
import com.quavilio.insomnia.livechat.app.starter.LiveChatStarter
import com.quavilio.insomnia.livechat.app.ui.widget.StickyChatAgentButtonService
import com.quavilio.insomnia.livechat.app.ui.widget.StickyWidgetErrorService
import com.quavilio.insomnia.livechat.datastore.local.preferences.session.SessionPreferences
import com.quavilio.insomnia.livechat.datastore.local.preferences.user.UserPreferences
import com.quavilio.insomnia.livechat.datastore.local.utils.PreferencesKey
import com.quavilio.insomnia.livechat.datastore.network.configuration.BaseRemoteDataSource
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatSessionRepository
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.conversation.usecase.ClearChatHistoryUseCase
import com.quavilio.insomnia.livechat.domain.session.resource.StartLiveChatSessionResource
import com.quavilio.insomnia.livechat.domain.session.usecase.StartLiveChatSessionUseCase
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity
import com.quavilio.insomnia.livechat.features.notification.service.TokenService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import unnamed.FirebaseMessagingProvider
import unnamed.TokenRemoteDataSource
import unnamed.TokenRemoveListener

/**
 * Holds the host activity, its lifecycle and the caller's callback for every call made through
 * this object; the internal constructor means only this module creates it.
 */
class InsOmniaLiveChat internal constructor(
    private val activity: Activity,
    private val lifecycle: Lifecycle,
    private val callback: LiveChatStarter.Callback
) {
    /**
     * The one overlay view currently attached to rootView; each show method removes it before
     * adding its own, so at most one widget overlay is present.
     */
    private var currentComposeView: ComposeView? = null
    /**
     * Recreated on every error display and set to null by deleteHistory, stopLiveChat and a
     * non-finishing destroy.
     */
    private var stickyWidgetErrorService: StickyWidgetErrorService? = null
    private var stickyChatAgentButtonService: StickyChatAgentButtonService? = null
    /**
     * Keeps repeated start calls from registering the destroy observer more than once;
     * deleteHistory and stopLiveChat reset it, so the next start registers again.
     */
    private var isLifeCycleObserverAdded = false

    /**
     * Used as the Logcat tag in removeTokenFcm.
     */
    var TAG = "InsOmniaLiveChat"

    /**
     * Resolved on first use to the activity's content frame, which is the parent for every widget
     * overlay.
     */
    private val rootView by lazy {
        activity.findViewById<ViewGroup>(android.R.id.content)!!
    }

    /**
     * Loading is switched off before the failure is reported, so the caller can hide progress
     * before handling the error.
     */
    private fun callbackFailedLoading(t: Exception){
        callback.onLoading(false)
        callback.onFailed(t)
    }

    /**
     * Same order as the failure path: loading ends first, then success is reported.
     */
    private fun callbackSucessLoading(){
        callback.onLoading(false)
        callback.onSuccess()
    }

    private fun hideErrorWidget(){
        stickyWidgetErrorService?.hide()
    }

    private fun hideSuccessWidget(){
        stickyChatAgentButtonService?.hide()
    }

    /**
     * A new service is built and shown on every call, then the view swap is posted to the UI
     * thread because start calls this from a Default-dispatcher coroutine.
     */
    private fun showErrorWidget(widgetButtonEntity: WidgetButtonEntity){
        stickyWidgetErrorService = StickyWidgetErrorService(lifecycle, activity)
        stickyWidgetErrorService?.show(widgetButtonEntity)
        activity.runOnUiThread {
            currentComposeView?.let {
                rootView.removeView(currentComposeView)
            }
            // MATCH_PARENT in both directions makes the overlay span the whole content frame.
            rootView.addView(stickyWidgetErrorService?.widgetComposeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            currentComposeView = stickyWidgetErrorService?.widgetComposeView
        }
    }

    /**
     * Replaces any existing floating button with one built from the session's colors and icon;
     * clickAction runs when the button is tapped.
     */
    private fun showSuccessWidget(
        primaryColor: String,
        textColor: String,
        iconUrl: String,
        iconLabel: String?,
        widgetButtonEntity: WidgetButtonEntity,
        clickAction: () -> Unit
    ){
       // The previous button is hidden and dropped before the new one exists, so two button
       // services are never alive at once.
       stickyChatAgentButtonService?.hide()
        stickyChatAgentButtonService = null
        stickyChatAgentButtonService = StickyChatAgentButtonService(
            backgroundColor = primaryColor,
            textColor = textColor,
            iconUrl = iconUrl,
            iconLabel = iconLabel,
            activity = activity,
            lifecycle = lifecycle,
            onClick = { clickAction() }
        )
        stickyChatAgentButtonService?.show(widgetButtonEntity)
        // View changes must happen on the main thread, and this method is reached from a
        // background coroutine.
        activity.runOnUiThread {
            currentComposeView?.let {
                rootView.removeView(currentComposeView)
            }
            rootView.addView(stickyChatAgentButtonService?.widgetComposeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            currentComposeView = stickyChatAgentButtonService?.widgetComposeView
        }
    }

    /**
     * Opens the chat screen on the given room, with the colours saved by an earlier session start.
     */
    fun presentLivechat(roomUuid: String?) = GlobalContext.get().get<LiveChatSessionConfig>().let {
        LiveChatStarter.start(activity, primaryColor = it.primaryColor, textColor = it.colorText, callback = callback, roomUuid = roomUuid)
    }

    /**
     * Removes the overlay directly without posting to the UI thread, so it must be called on the
     * main thread; the services are neither hidden nor released.
     */
    fun clearButtons(){
        currentComposeView?.let {
            rootView.removeView(currentComposeView)
        }
    }

    /**
     * Clears local chat data on an IO coroutine and returns at once; onComplete or onError arrives
     * later on that background thread. If the first exeDelete throws, the configuration is rebuilt
     * and the delete retried once; the outer catch reports a failure of that retry.
     */
    fun deleteHistory(
        insOmniaConfigurationBuilder: InsOmniaConfiguration.Builder,
        onComplete: (() -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null
    ): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            try {
                try {
                    // exeDelete returns without error when Koin is not running, so onComplete also
                    // fires in that case even though nothing was cleared.
                    exeDelete()
                    onComplete?.invoke()           // <- Callback sukses
                } catch (e: Exception) {
                    println("koin not active, try to initialized koin again before deleted local storage \n ${e}")
                    // 1. pastikan kunci datastore memuat nama paket
                    if (!PreferencesKey.KEY_NAME_DATASTORE_PREFERENCES.contains(activity.packageName)) {
                        PreferencesKey.KEY_NAME_DATASTORE_PREFERENCES += activity.packageName
                    }
                    // 2. inisiasi Koin dengan ConfigurationBuilder
                    insOmniaConfigurationBuilder.build()
                    // 3. ulang blok delete yang sama
                    exeDelete()
                    onComplete?.invoke()           // <- Callback sukses
                }
            } catch (e: Exception) {
                println("failed to remove data at local storage ${e.message}")
                onError?.invoke(e)             // <- Callback error
            } finally {
                // Runs whether the delete succeeded or not, so widget state is always cleared and
                // the next start registers its observer again.
                stickyWidgetErrorService?.hide()
                stickyChatAgentButtonService?.hide()
                stickyWidgetErrorService = null
                stickyChatAgentButtonService = null
                isLifeCycleObserverAdded = false
            }
        }
    }

    /**
     * All five dependencies are resolved before anything is cleared, so a missing Koin definition
     * throws before any data changes. The steps then run in order: chat history, module session,
     * customer data, and finally the preference flags and the empty stored email.
     */
    suspend fun exeDelete(){
        if (GlobalContext.getOrNull() == null) {
            println("exeDelete: skipped, cause koin not active")
            return
        }
        val userPrefs = GlobalContext.get().get<UserPreferences>()
        val sessionPreferences = GlobalContext.get().get<SessionPreferences>()
        val customerRepository = GlobalContext.get().get<CustomerRepository>()
        val chatSessionRepository = GlobalContext.get().get<ChatSessionRepository>()
        val clearChatHistoryUseCase = GlobalContext.get().get<ClearChatHistoryUseCase>()
        clearChatHistoryUseCase.invoke()
        chatSessionRepository.clearModuleSession()
        customerRepository.clearCustomerData()
        userPrefs.setUseDifferenceEmail(true)
        userPrefs.saveLastEmail("")
        sessionPreferences.setDoneCreateSession(false)
        println("successfully remove local storage data")
    }

    /**
     * Returns true only when the done-session flag is set and the stored email equals the given
     * one. For example, "" returns false at once; null is compared as "", so it needs an empty
     * stored email; "a@x" needs a stored "a@x". Any exception yields false.
     */
    suspend fun isSessionReady(emailClient: String?): Boolean {
        if (emailClient == "") {
            println("email client is empty and return session false")
            return false
        }
        return try {
            // Without Koin there is no stored session to inspect, so the session counts as not
            // ready.
            if (GlobalContext.getOrNull() == null) return false
            val session   = GlobalContext.get().get<SessionPreferences>()
            val userPrefs = GlobalContext.get().get<UserPreferences>()
            val done      = session.getDoneCreateSession()
            val lastEmail = userPrefs.getLastEmail()
            val emailOk   = lastEmail == emailClient.orEmpty()
            println("done create session $done || email match $emailOk")
            done && emailOk
        } catch (e: Exception) {
            println("exception is session ready $e")
            false
        }
    }

    @SuppressLint("LogNotTimber")
    fun removeTokenFcm(){
        if (GlobalContext.getOrNull() == null) {
            Log.d(TAG, "Koin not started, skip remove token")
            return
        }

        val sessionConfig = GlobalContext.get().get<LiveChatSessionConfig>()
        if (sessionConfig.tokenDevice != "") {
            Log.d(TAG, "token fcm will removed and called the func")
            val firebaseMessagingProvider = FirebaseMessagingProvider(
                context = activity,
                tokenRemoteDataSource = TokenRemoteDataSource(
                    tokenService = GlobalContext.get().get<TokenService>(),
                    remoteDataSource = GlobalContext.get().get<BaseRemoteDataSource>()
                )
            )
            firebaseMessagingProvider.removeToken(
                callback = object : TokenRemoveListener {
                    override fun onTokeRemove(message: String) {
                        // Clearing the stored token on success makes later calls skip removal; on
                        // failure the token is kept, so the next call tries again.
                        sessionConfig.tokenDevice = ""
                        Log.d("Remove Token Success $TAG", "$message || ${sessionConfig.tokenDevice}")
                    }

                    override fun onTokenFailed(exception: Exception) {
                        Log.d(TAG, "delete token failed: ${exception.message}")
                    }
                })
        }
    }

    /**
     * Runs the whole entry flow on a background coroutine: build config, persist widget identity,
     * reconcile the email, check readiness, then open the chat directly or run the session use
     * case and register the destroy observer.
     */
    fun start(
        appPackage: String,
        widgetId: String,
        emailClient: String?,
        clientAppName: String?,
        roomUuid: String?,
        insOmniaConfigurationBuilder: InsOmniaConfiguration.Builder
    ) {
        CoroutineScope(Dispatchers.Default).launch {

            // Must come first, because every later step resolves its dependencies from
            // GlobalContext.
            insOmniaConfigurationBuilder.build()

            val sharedPref = activity.getSharedPreferences("insomnia_local_config", Context.MODE_PRIVATE)
            val savedWidgetId = sharedPref.getString("widget_id", null)
            // The widget id and package are written only when the widget id changed;
            // client_app_name is saved further down in the same file.
            if (savedWidgetId != widgetId) {
                sharedPref.edit()
                    .putString("widget_id", widgetId)
                    .putString("app_package", appPackage)
                    .apply()
            }


            // If resolution fails, sessionConfig stays null and every later `sessionConfig?.`
            // write is skipped without error.
            val sessionConfig = try {
                GlobalContext.get().get<LiveChatSessionConfig>()
            } catch (e: Exception) {
                println("sessionConfig null $e")
                null
            }

            // One try covers the whole reconciliation, so any failure skips the remaining steps,
            // including the client_app_name save, and the flow goes on to the readiness check.
            try {
                val userPrefs = GlobalContext.get().get<UserPreferences>()
                val sessionPref = GlobalContext.get().get<SessionPreferences>()
                val clearChatHistoryUseCase = GlobalContext.get().get<ClearChatHistoryUseCase>()
                val chatRepository = GlobalContext.get().get<ChatRepository>()
                val lastEmail = (userPrefs.getLastEmail() ?: "")
                // first() takes only the current chat history value rather than following later
                // updates.
                val chatHistory = chatRepository.getChatHistory().first()
                println(
                    "last email: $lastEmail " +
                            "|| client $emailClient || his in local: $chatHistory"
                )
                // Chooses a branch from the given and stored emails. For example, given "a@x" with
                // stored "a@x" goes to a, stored "" goes to b, stored "b@x" goes to c; given null
                // or "" with stored "a@x" goes to d, and with stored "" goes to e.
                when {
                    // kondisi: parameter email tersedia (non-null & tidak kosong)
                    !emailClient.isNullOrEmpty() -> {
                        println("email client not null")
                        when {
                            // ── a) sudah pernah chat DAN email sama → lanjut pakai yang sama
                            lastEmail.isNotEmpty() && lastEmail == emailClient -> {
                                println("insert in a")
                                userPrefs.setUseDifferenceEmail(true)
                                sessionPref.setDoneCreateSession(false)
                            }

                            // ── b) belum pernah chat → simpan email baru lalu pakai
                            lastEmail.isEmpty() -> {
                                println("insert in b")
                                sessionConfig?.emailClient = emailClient
                                userPrefs.saveLastEmail(emailClient)
                                userPrefs.setUseDifferenceEmail(true)
                                sessionPref.setDoneCreateSession(false)
                            }

                            // ── c) pernah chat TAPI email beda → bersihkan data & mulai baru
                            else -> {
                                removeTokenFcm()
                                clearChatHistoryUseCase.invoke()
                                // deleteHistory launches its own coroutine; it is joined so its
                                // exeDelete ends before the new email is saved.
                                deleteHistory(insOmniaConfigurationBuilder = insOmniaConfigurationBuilder).join()
                                sessionConfig?.emailClient = emailClient
                                userPrefs.saveLastEmail(emailClient)
                                userPrefs.setUseDifferenceEmail(true)
                                sessionPref.setDoneCreateSession(false)
                            }
                        }
                    }

                    // kondisi: parameter email kosong / null
                    else -> {
                        when {
                            // ── d) ada email tersimpan → pakai apa adanya
                            lastEmail.isNotEmpty() && chatHistory.isNotEmpty() || lastEmail.isNotEmpty() && chatHistory.isEmpty() -> {
                                sessionConfig?.emailClient = lastEmail
                                userPrefs.setUseDifferenceEmail(true)
                                sessionPref.setDoneCreateSession(false)
                            }

                            // ── e) tidak ada email tersimpan → bersihkan semua
                            else -> {
                                removeTokenFcm()
                                sessionConfig?.emailClient = ""
                                clearChatHistoryUseCase.invoke()
                                userPrefs.saveLastEmail("")
                                deleteHistory(insOmniaConfigurationBuilder = insOmniaConfigurationBuilder).join()
                            }
                        }
                    }
                }
                // A null name is stored as "" in both the preferences and the config, so a name
                // from an earlier start does not linger.
                if (clientAppName != null) {
                    activity.getSharedPreferences("insomnia_local_config", Context.MODE_PRIVATE)
                        .edit()
                        .putString("client_app_name", clientAppName)
                        .apply()

                    sessionConfig?.clientAppName = clientAppName
                }else{
                    sessionConfig?.clientAppName = ""
                    activity.getSharedPreferences("insomnia_local_config", Context.MODE_PRIVATE)
                        .edit()
                        .putString("client_app_name", "")
                        .apply()
                }
            } catch (e: Exception) {
                println("failed to save or update pref email client ${e.message}")
            }
            // Runs even when reconciliation threw, using whatever flags were stored at that point.
            val sessionReady = isSessionReady(emailClient)
            if (sessionReady) {
                // A null or empty roomUuid leaves any room already set in the config unchanged.
                if (!roomUuid.isNullOrEmpty()) {
                    sessionConfig?.roomUuid = roomUuid
                }
                // Opens the chat on the main thread, using the colors saved in the config by an
                // earlier successful session start.
                CoroutineScope(Dispatchers.Main).launch {

                    val getSessionConfig = GlobalContext.get().get<LiveChatSessionConfig>()
                    callbackSucessLoading()
                    LiveChatStarter.start(
                        activity,
                        primaryColor = getSessionConfig.primaryColor,
                        textColor = getSessionConfig.colorText,
                        callback = callback,
                        roomUuid = roomUuid
                    )
                }
                println("return launch cause session success")
                // Ends the outer coroutine, so this path neither runs the session use case nor
                // registers the destroy observer.
                return@launch
            }
            val startSession = GlobalContext.get().get<StartLiveChatSessionUseCase>()
            // collect suspends until the session flow completes, so observer registration below
            // waits for that.
            startSession.invoke(
                appPackage = appPackage,
                widgetId =  widgetId
            ).collect {
                when (it) {
                    StartLiveChatSessionResource.Loading -> {
                        callback.onLoading(true)
                    }
                    is StartLiveChatSessionResource.Success -> {
                        callbackSucessLoading()

                        // Saving the colors here is what lets a later ready-session start open the
                        // chat with the same theme.
                        sessionConfig?.primaryColor = it.uiState.primaryColor
                        sessionConfig?.colorText = it.uiState.textColor
                        // This flag decides between a floating button whose tap opens the chat and
                        // opening the chat immediately.
                        if (it.uiState.widgetButton.widgetButtonMobileShow) {
                            hideErrorWidget()
                            showSuccessWidget(
                                primaryColor = it.uiState.primaryColor,
                                textColor = it.uiState.textColor,
                                iconUrl = it.uiState.iconUrl,
                                iconLabel = it.uiState.iconLabel,
                                widgetButtonEntity = it.uiState.widgetButton
                            ) {
                                LiveChatStarter.start(
                                    activity = activity,
                                    primaryColor = it.uiState.primaryColor,
                                    textColor = it.uiState.textColor,
                                    callback = callback,
                                    roomUuid = roomUuid
                                )
                            }
                        } else {
                            LiveChatStarter.start(
                                activity = activity,
                                primaryColor = it.uiState.primaryColor,
                                textColor = it.uiState.textColor,
                                callback = callback,
                                roomUuid = roomUuid
                            )
                        }

                    }
                    is StartLiveChatSessionResource.Error -> {
                        println("error session ${it.errorMessage}")
                        callbackFailedLoading(Exception(it.errorMessage))
                        // onFailed is always called; the error widget appears only when the error
                        // asks for a button, and any success button is hidden first.
                        if (it.widgetButtonShow) {
                            hideSuccessWidget()
                            showErrorWidget(it.widgetButton)
                        }
                    }

                }
            }

            // Posted to Main because LifecycleRegistry only accepts addObserver on the main
            // thread.
            CoroutineScope(Dispatchers.Main).launch {
                if (!isLifeCycleObserverAdded) {
                    isLifeCycleObserverAdded = true
                    lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // isFinishing separates a real finish, which stops Koin entirely, from
                            // a destroy without finishing, where only the widget references are
                            // dropped and the observer flag stays set.
                            if (activity.isFinishing) {
                                println("DEBUG: stopLiveChat will be called!")
                                stopLiveChat()
                            }else{
                                stickyWidgetErrorService?.hide()
                                stickyChatAgentButtonService?.hide()
                                stickyWidgetErrorService = null
                                stickyChatAgentButtonService = null
                            }
                        }
                    })
                }
            }
        }
    }
    /**
     * Stops Koin if it is running, then clears widget state in finally so the reset happens even
     * when stopKoin throws. Afterwards exeDelete, isSessionReady and removeTokenFcm return early
     * until start builds the configuration again.
     */
    fun stopLiveChat() {
        println("stop live chat called")
        try {
            if (GlobalContext.getOrNull() != null) {
                stopKoin()
                println("stopKoin executed")
            }
        } catch (e: Exception) {
            println("stopKoin error: ${e.message}")
        } finally {
            stickyWidgetErrorService?.hide()
            stickyChatAgentButtonService?.hide()

            stickyWidgetErrorService = null
            stickyChatAgentButtonService = null
            isLifeCycleObserverAdded = false
        }
    }

}
