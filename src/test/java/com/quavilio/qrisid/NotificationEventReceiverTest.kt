/*
 * These tests send a push broadcast to the app and check how the app's receiver handles it. A
 * transaction push starts NotificationTransactionService with ACTION_PLAY_TTS. The test then runs
 * that service itself through Robolectric's service controller and plays the engine's init. It
 * checks the spoken sentence, that the service stops itself and shuts the engine down, and that
 * the music volume saved in volume_prefs is restored. A push of any other type starts no service.
 */
package com.quavilio.qrisid

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class NotificationEventReceiverTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The push as Firebase broadcasts it: data keys as extras next to Google's own. */
    private fun push(vararg data: Pair<String, String>) =
        Intent("com.google.android.c2dm.intent.RECEIVE").apply {
            putExtra("from", "1234")
            putExtra("google.message_id", "0:1")
            data.forEach { (k, v) -> putExtra(k, v) }
        }

    @Test
    fun transactionPushSpeaksTheAmountAndStops() {
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The current volume is set to 15 while 4 is saved, so reading 4 at the end shows that the
        // saved value was put back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 15, 0)
        app.getSharedPreferences("volume_prefs", Context.MODE_PRIVATE).edit()
            .putInt("saved_music_vol", 4).commit()

        app.sendBroadcast(push("type" to "transaction", "amount" to "25.000", "sound" to "transaksi"))
        shadowOf(Looper.getMainLooper()).idle()

        // Robolectric records service starts instead of running them, so the recorded intent is
        // replayed into a service built here.
        val started = shadowOf(app).nextStartedService
        assertEquals(NotificationTransactionService.ACTION_PLAY_TTS, started.action)
        val controller = Robolectric.buildService(NotificationTransactionService::class.java, started)
            .create().startCommand(0, 1)
        val service = controller.get()
        // The service runs in the foreground under its fixed notification id.
        assertEquals(NotificationTransactionService.FG_NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)

        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("Transaksi Acme Pay sebesar 25.000 Rupiah diterima", tts.lastSpokenText)

        // the engine reports onStart/onDone on the main looper; onDone leads to cleanup
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(tts.isShutdown)
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun otherPushTypesStartNothing() {
        app.sendBroadcast(push("type" to "promo", "amount" to "1"))
        shadowOf(Looper.getMainLooper()).idle()
        // A null here means the promo push started no service at all.
        assertNull(shadowOf(app).nextStartedService)
    }
}
