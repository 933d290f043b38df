/*
 * Answers one Flutter call with the locale of the engine's current voice, then stops and shuts
 * down the engine held in the shared holder.
 */
package com.quavilio.qrisid

import android.speech.tts.TextToSpeech
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref

class TtsInitListener(
    private val ttsRef: Ref.ObjectRef<TextToSpeech?>,
    private val result: MethodChannel.Result
) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // Ambil locale dari voice yang sedang dipakai
            val systemLanguage = ttsRef.element?.voice?.locale?.toString() ?: "unknown"

            result.success(systemLanguage)

        } else {
            result.error("TTS_ERROR", "Failed to init TTS", null)
        }

        // Jangan lupa shutdown TTS agar tidak memakan resource
        ttsRef.element?.stop()
        ttsRef.element?.shutdown()
        ttsRef.element = null
    }
}
