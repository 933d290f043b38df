/*
 * Opens the chat screen from a host activity, passing colours and an optional room id as intent
 * extras. A flag drops launch requests that arrive while one is in progress, and stop() clears the
 * session state and resets that flag.
 */
package com.quavilio.insomnia.livechat.app.starter

import android.app.Activity
import android.content.Intent

import com.quavilio.insomnia.livechat.app.ui.MainActivity
import com.quavilio.insomnia.livechat.data.conversation.datasource.local.SessionStateManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LiveChatStarter {

    internal const val KEY_PRIMARY_COLOR = "primary_color"
    internal const val KEY_TEXT_COLOR = "text_color"

    /**
     * Reset after startActivity returns, when the launch throws, or by stop().
     */
    private var isLiveChatAppLaunching = false

    /**
     * start activity with the input color
     * @param activity[Activity] the activity that starts the chat screen
     * @param primaryColor[String] primary color for the app
     * @param textColor[String] text color for the app
     */
    internal fun start(
        activity: Activity,
        primaryColor: String,
        textColor: String,
        callback: Callback,
        roomUuid: String? = null
    ) {
        if (isLiveChatAppLaunching) {
            return
        }
        isLiveChatAppLaunching = true

        CoroutineScope(Dispatchers.Main).launch {
            isLiveChatAppLaunching = true
            try {
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra(KEY_PRIMARY_COLOR, primaryColor)
                intent.putExtra(KEY_TEXT_COLOR, textColor)
                println("output and pass from activity $roomUuid")
                // The room id and the live-chat type extra are added together and only for a
                // non-empty id, so a plain launch carries neither.
                if (!roomUuid.isNullOrEmpty()) {
                    intent.putExtra("room_uuid", roomUuid)
                    intent.putExtra("type", "insomnia_live_chat_widget")
                }
                activity.startActivity(intent)
                isLiveChatAppLaunching = false
            } catch (e: Exception) {
                // Any exception from building or starting the intent goes to onFailed instead of
                // propagating; start() itself never calls onLoading or onSuccess.
                isLiveChatAppLaunching = false
                callback.onFailed(e)
            }
        }
    }

    /**
     * Resetting the flag here lets a later start() proceed even if an earlier launch never cleared
     * it.
     */
    internal fun stop() {
        SessionStateManager.clear()
        isLiveChatAppLaunching = false
    }

    public interface Callback {
        fun onLoading(show: Boolean)
        fun onSuccess()
        fun onFailed(t: Throwable)
    }
}
