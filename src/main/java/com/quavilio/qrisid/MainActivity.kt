/*
 * Hosts the Flutter UI and connects it to native code over method channels. When the engine is
 * configured, it sets up live chat, creates the notification channel, answers token and locale
 * requests, and forwards requests to open live chat. Other calls go to FlutterMethodCallHandler:
 * kind 0 (TTS) on notifications_app, kind 1 (locale settings) on locale_language and the live chat
 * kind on insomnia_livechat. Live chat progress is sent back to Dart through the live chat channel
 * name, which needs the engine field to be set. Notification taps reach Dart from the launching
 * intent at engine setup and from any later intent delivered to onNewIntent.
 */
package com.quavilio.qrisid

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.enableEdgeToEdge
import com.quavilio.insomnia.livechat.app.InsOmniaLiveChat
import com.quavilio.insomnia.livechat.app.starter.LiveChatStarter
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import java.util.Locale

class MainActivity : FlutterFragmentActivity() {

     /**
      * Channel names must match the names used by the Dart side of each channel.
      */
     private val notificationsAppChannel    = "notifications_app"
     private val localeChannel              = "locale_language"
     private val liveChatChannel              = "insomnia_livechat"

    lateinit var engine: FlutterEngine
    var liveChat: InsOmniaLiveChat? = null

     companion object {
         /**
          * Kept in the companion so handleNotificationTap can reach it without an activity
          * instance. It is null after onDestroy, and then taps are dropped.
          */
         var notificationChannel: MethodChannel? = null

         fun handleNotificationTap(intent: Intent?) {
             intent?.let {
                 // Only intents with a non-empty "type" extra are forwarded. Every extra is read
                 // with getStringExtra, so non-string extras appear in the map as null values.
                 val type = it.getStringExtra("type")
                 if (type.isNullOrEmpty()) return
                 val extras = mutableMapOf<String, String?>()
                 it.extras?.keySet()?.forEach { key -> extras[key] = it.getStringExtra(key) }

                 Log.i("MainActivity", "Notification tap intent: type=$type")
                 // Delay so the Dart side is ready to receive the tap
                 Handler(Looper.getMainLooper()).postDelayed({
                     // The channel is read when the delay ends, not when the tap is scheduled. If
                     // onDestroy cleared it in between, nothing is sent.
                     notificationChannel?.invokeMethod("onNotificationClick", extras)
                 }, 1500)

                 // The map was already built with "type", so Dart still receives it. Later calls
                 // with this same intent object stop at the type check.
                 it.removeExtra("type")
             }
         }
    }

     override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
         super.configureFlutterEngine(flutterEngine)
         initLiveChat()

         val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
         notificationChannel = MethodChannel(
             flutterEngine.dartExecutor.binaryMessenger,
             "com.quavilio.qrisid/notification"
         )

          // notifications_app channel
          MethodChannel(flutterEngine.dartExecutor.binaryMessenger, notificationsAppChannel)
              .setMethodCallHandler { call, result ->
                  when (call.method) {
                      "update_token_firebase" -> {
                          val token = call.argument<String>("token")
                          // The token is only checked for presence. Any non-empty string returns
                          // true.
                          if (!token.isNullOrEmpty()) {
                              result.success(true)
                          } else result.error("400", "Failed to update token", true)
                      }
                      else -> FlutterMethodCallHandler(this, 0).onMethodCall(call, result)
                  }
              }

          MethodChannel(flutterEngine.dartExecutor.binaryMessenger, localeChannel)
              .setMethodCallHandler { call, result ->
                  if (call.method == "getLocale") {
                      // For example, an English US locale gives "en_US"; a locale with no country
                      // gives "en_".
                      result.success(Locale.getDefault().let { "${it.language}_${it.country}" })
                  } else FlutterMethodCallHandler(this, 1).onMethodCall(call, result)
              }

         // sendCallbackToUi needs this field to open its channel.
         this.engine = flutterEngine

         // insomnia_livechat
          MethodChannel(flutterEngine.dartExecutor.binaryMessenger, liveChatChannel)
              .setMethodCallHandler { call, result ->
                when (call.method) {
                  "openLiveChat" -> {
                      // A topicId of any type is sent as its string form. If liveChat is null,
                      // nothing opens but success is still returned.
                      liveChat?.presentLivechat(call.argument<Any?>("topicId")?.toString())
                      result.success(true)
                  }
                  else -> FlutterMethodCallHandler(this, 2).onMethodCall(call, result)
              }
          }

         // Handles the launch intent only after notificationChannel exists.
         handleNotificationTap(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }

    override fun onDestroy() {
        notificationChannel = null
        super.onDestroy()
    }

     override fun onNewIntent(intent: Intent) {
         super.onNewIntent(intent)
         // Makes getIntent return the newest intent.
         setIntent(intent)
         if (liveChat == null) initLiveChat()
         handleNotificationTap(intent)
     }

    /**
     * Opens a new channel on each call, under the same name as the incoming live chat handler.
     */
    fun sendCallbackToUi(message: String?, loading: Boolean) {
        MethodChannel(engine.dartExecutor.binaryMessenger, liveChatChannel)
            .invokeMethod("returnCallbackToUI", mapOf("loading" to loading, "message" to message))
    }

     fun initLiveChat() {
         liveChat = InsOmniaLiveChat(
             this,
             lifecycle,
             object : LiveChatStarter.Callback {
                 override fun onSuccess() {
                     // The callbacks may run off the main thread, and channel calls must be made
                     // on the platform thread.
                     runOnUiThread { sendCallbackToUi("success", false) }
                 }

                 override fun onFailed(throwable: Throwable) {
                     runOnUiThread { sendCallbackToUi(throwable.message, false) }
                     throwable.printStackTrace()
                 }

                 override fun onLoading(isLoading: Boolean) {
                     // For example, onLoading(true) sends message "show" with loading true, and
                     // onLoading(false) sends "dismiss" with loading false.
                     runOnUiThread { sendCallbackToUi(if (isLoading) "show" else "dismiss", isLoading) }
                 }
             }
         )
         Log.i("MainActivity", "InsOmniaLiveChat initialized")
     }
}
