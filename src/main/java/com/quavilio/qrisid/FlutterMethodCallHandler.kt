/*
 * Handles Flutter method calls for the main activity, with the set of methods chosen by the kind
 * passed to the constructor. Kind 0 handles text-to-speech tasks, which are reporting the engine's
 * current voice locale and opening the TTS settings. Kind 1 opens the locale settings. Every other
 * kind drives the activity's live-chat object: starting it, stopping it, clearing its buttons and
 * deleting its history. Any method name that does not belong to the handler's kind is answered
 * with notImplemented.
 */
package com.quavilio.qrisid

import android.content.Intent
import android.provider.Settings
import android.speech.tts.TextToSpeech
import com.quavilio.insomnia.livechat.app.starter.InsOmniaConfiguration
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref

// Small top-level method-call handler class
class FlutterMethodCallHandler(private val activity: MainActivity, private val kind: Int) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val activity = this.activity

        when (kind) {
            0 -> {
                when (call.method) {
                    "getlanguagestts" -> {
                        try {
                            // the listener reads the engine from the holder once init completes
                            val ttsRef = Ref.ObjectRef<TextToSpeech?>()
                            ttsRef.element = TextToSpeech(activity, TtsInitListener(ttsRef, result))
                        } catch (e: Exception) {
                            result.error("ERROR", "Failed to get data tts language", e.localizedMessage)
                        }
                    }
                    "openttssettings" -> {
                        try {
                            val intent = Intent().apply {
                                action = "com.android.settings.TTS_SETTINGS"
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            // FLAG_ACTIVITY_NEW_TASK is set so the settings screen opens as its
                            // own task.
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            // fallback ke settings umum
                            try {
                                // The accessibility settings screen is used as a fallback when the
                                // TTS settings intent cannot be started.
                                val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                                activity.startActivity(intent)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        // "opened" is returned even when both launches threw, because those
                        // failures are only printed.
                        result.success("opened")
                    }
                    else -> {
                        result.notImplemented()
                    }
                }
            }
            1 -> {
                when (call.method) {
                    "openlocalesettings" -> {
                        try {
                            val intent = Intent().apply {
                                action = "android.provider.Settings.ACTION_LOCALE_SETTINGS"
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            // fallback ke locale settings
                            try {
                                // The second attempt uses the Settings.ACTION_LOCALE_SETTINGS
                                // constant.
                                val intent = Intent(Settings.ACTION_LOCALE_SETTINGS).apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                                activity.startActivity(intent)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        result.success("opened")
                    }
                    else -> {
                        result.notImplemented()
                    }
                }
            }
            else -> {
                when (call.method) {
                    "startLiveChat" -> {
                        try {

                            // Missing arguments become empty strings and are passed on to start
                            // unchanged.
                            val email = call.argument<String>("email") ?: ""
                            val roomUuuid = call.argument<String>("roomUuid") ?: ""

                            val packageName = activity.packageName

                            val config = InsOmniaConfiguration.Builder(activity)

                            println("user email will send ${email} || room uuid ${roomUuuid} || package ${packageName}")

                            // The live chat is created on the activity only when needed. If it is
                            // still null afterwards, the safe call skips start.
                            if(activity.liveChat == null){
                                println("insomnia live chat is null")
                                activity.initLiveChat()
                            }

                            println("insomnia live chat is  after setup ${activity.liveChat}")

                            // The arguments are, in order: the package name, the app id, the user
                            // email, the display name, the room uuid and the configuration
                            // builder.
                            activity.liveChat?.start(
                                packageName,
                                "YOUR_LIVECHAT_APP_ID",
                                email,
                                "Acme Pay",
                                roomUuuid,
                                config
                            )

                            result.success(true)

                        }catch(e:Exception){
                            println("Exception Starting livechat ${e}")
                            result.error("error", "failed to start nova ai: ${e.message}", null)
                        }
                    }
                    "stopLiveChat" -> {
                        try {
                            if(activity.liveChat == null){
                                // The live chat is initialized here only so that it can be
                                // stopped. Clearing the reference afterwards makes the next
                                // startLiveChat create a fresh one.
                                activity.initLiveChat()
                            }
                            activity.liveChat?.stopLiveChat()
                            activity.liveChat = null
                            result.success(true)
                        }catch(e:Exception){
                            result.error("error", "failed to stop: ${e.message}", null)
                        }
                    }
                    "clearButtonChat" -> {
                        try {
                            if(activity.liveChat == null){
                                activity.initLiveChat()
                            }
                            activity.liveChat?.clearButtons()

                            // The activity is told through sendCallbackToUi with a null payload
                            // and false once the buttons are cleared.
                            activity.sendCallbackToUi(null,false)
                            result.success(true)
                        }catch(e:Exception){
                            result.error("error", "failed to clear button chat: ${e.message}", null)
                        }
                    }
                    "deleteHistory" -> {
                        try {

                            val config = InsOmniaConfiguration.Builder(activity)

                            if(activity.liveChat == null){
                                activity.initLiveChat()
                            }

                            // The deletion is asynchronous. The first callback answers true on
                            // completion, and the second prints the error and answers false.
                            // Both are moved to the UI thread because Flutter results must be
                            // answered on the main thread.
                            activity.liveChat?.apply {

                                deleteHistory(
                                    config,
                                    {
                                        activity.runOnUiThread { result.success(true) }
                                    },
                                    { e ->
                                        activity.runOnUiThread { println("delete history: ${e.message}"); result.success(false) }
                                    }
                                )

                            }

                        }catch(e:Exception){
                            result.error("error", "failed to clear cache: ${e.message}", null)
                        }
                    }
                    else -> {
                        // A method name this kind does not handle is answered with notImplemented.
                        result.notImplemented()
                    }
                }
            }
        }

    }

}
