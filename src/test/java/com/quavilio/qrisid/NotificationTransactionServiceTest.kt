package com.quavilio.qrisid

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NotificationTransactionServiceTest {

    private fun start(controller: ServiceController<NotificationTransactionService>, amount: String, lang: String) {
        controller.withIntent(
            Intent().putExtra(NotificationTransactionService.EXTRA_AMOUNT, amount)
                .putExtra(NotificationTransactionService.EXTRA_LANGUAGE, lang)
        ).startCommand(0, 1)
    }

    /** A new service given amount in lang, whose engine then reports a successful init. */
    private fun startWithReadyEngine(amount: String, lang: String): Pair<ServiceController<NotificationTransactionService>, ShadowTextToSpeech> {
        val controller = Robolectric.buildService(NotificationTransactionService::class.java).create()
        start(controller, amount, lang)
        val shadowTts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        shadowTts.onInitListener.onInit(TextToSpeech.SUCCESS)
        return controller to shadowTts
    }

    /** An amount queued before the engine is ready is spoken once onInit reports success. */
    @Test
    fun speaksQueuedAmountAfterEngineInitAndStopsWhenDone() {
        val controller = Robolectric.buildService(NotificationTransactionService::class.java).create()
        start(controller, "15000", "id")
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        val shadowTts = shadowOf(tts)
        assertEquals(null, shadowTts.lastSpokenText)

        // Robolectric's engine never calls back by itself; the test plays its init.
        shadowTts.onInitListener.onInit(TextToSpeech.SUCCESS)

        assertEquals("Transaksi Acme Pay sebesar 15000 Rupiah diterima", shadowTts.lastSpokenText)
        assertEquals(Locale("id", "ID"), shadowTts.currentLanguage)

        // The engine reports the utterance done; the service cleans up and stops itself.
        shadowTts.utteranceProgressListener.onDone("tts_transaction")
        ShadowLooper.idleMainLooper()
        assertTrue(shadowTts.isShutdown)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    /** A transaction that arrives while another is spoken is announced after it, before the service stops. */
    @Test
    fun aTransactionArrivingDuringSpeechIsSpokenNext() {
        val (controller, shadowTts) = startWithReadyEngine("15000", "id")
        // The engine reports the first utterance started; its end follows on the main looper.
        shadowOf(Looper.getMainLooper()).runOneTask()

        start(controller, "2500", "id")
        assertEquals(
            listOf("Transaksi Acme Pay sebesar 15000 Rupiah diterima", "Transaksi Acme Pay sebesar 2500 Rupiah diterima"),
            shadowTts.spokenTextList
        )
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    /** Any language code other than "id" speaks the English sentence. */
    @Test
    fun otherLanguageSpeaksEnglish() {
        val (_, shadowTts) = startWithReadyEngine("2500", "en")
        assertEquals("Acme Pay transaction of 2500 Rupiah received", shadowTts.lastSpokenText)
        assertEquals(Locale.US, shadowTts.currentLanguage)
    }
}
