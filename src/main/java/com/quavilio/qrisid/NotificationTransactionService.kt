/*
 * Speaks incoming transaction amounts aloud from a foreground service. Each start command promotes
 * the service to the foreground and appends an (amount, language) pair to an in-memory FIFO.
 * processQueue speaks one item at a time, and only after the TextToSpeech engine has reported a
 * successful init. The utterance listener posts back to the main thread: a finished utterance or
 * an error leads to another processQueue call, which cleans up once the queue is empty. cleanup restores stream
 * volumes saved in the "volume_prefs" preferences, releases audio focus and the engine, and then
 * stops the service.
 */
package com.quavilio.qrisid

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat
import java.util.Locale
import kotlin.collections.ArrayDeque

@StabilityInferred(parameters = 0)
class NotificationTransactionService : Service() {

    companion object {
        const val FG_CHANNEL_ID = "fg_transaction_service"
        /**
         * The same id is passed to startForeground on every start command, so a single
         * notification is reused rather than stacked.
         */
        const val FG_NOTIFICATION_ID = 9001
        const val EXTRA_AMOUNT = "extra_amount"
        const val EXTRA_LANGUAGE = "extra_language"
        const val ACTION_PLAY_TTS = "ACTION_PLAY_TTS"
    }


    /**
     * tts is set to null and ttsReady cleared by cleanup. ttsReady becomes true only on a SUCCESS
     * init status. speaking is set when an utterance is sent, cleared by the utterance listener,
     * and keeps processQueue to one utterance at a time.
     */
    private var tts: TextToSpeech? = null
    private var ttsReady = false
    @Volatile
    private var speaking = false

    // cleanup guard (setelah cleanup, jangan proses lagi)
    private var cleanedUp = false

    private var audioManager: AudioManager? = null
    /**
     * processQueue abandons and replaces this request for each utterance, so cleanup releases only
     * the latest one.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    // FIFO queue: pair(amount, languageCode)
    private val speechQueue = ArrayDeque<Pair<String, String>>()

    // === HELPER: cleanup resources (dipanggil saat utterance selesai / service stop)
    private fun cleanup() {
        // This guard makes cleanup run once per lifetime even though it is reached from several
        // paths. For example, onDone posts cleanup, which calls stopSelf, which leads to
        // onDestroy, which calls cleanup again and returns here.
        if (cleanedUp) return
        cleanedUp = true

        println("tran fg service: cleanup called")

        // 1) restore saved volumes, then clear the saved keys
        val manager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (manager != null) {
            val prefs = applicationContext.getSharedPreferences("volume_prefs", Context.MODE_PRIVATE)
            // A value of -1 means nothing was saved, so a stream is restored only when its stored
            // value is 0 or higher.
            val savedMusicVol = prefs.getInt("saved_music_vol", -1)
            val savedNotifVol = prefs.getInt("saved_notif_vol", -1)
            try {
                if (savedMusicVol >= 0) {
                    manager.setStreamVolume(AudioManager.STREAM_MUSIC, savedMusicVol, 0)
                }
                if (savedNotifVol >= 0) {
                    manager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, savedNotifVol, 0)
                }
            } catch (e: Exception) {
                Log.w("BoostAndRestoreHelper", "Restore failed: ${e.message}")
            } finally {
                // The keys are removed in finally, so a failed restore still clears them and a
                // later cleanup cannot reapply stale volumes.
                prefs.edit()
                    .remove("saved_music_vol")
                    .remove("saved_notif_vol")
                    .remove("music_boost_time")
                    .remove("notif_boost_time")
                    .apply()
                Log.i("BoostAndRestoreHelper", "Volume keys cleared")
            }
        }

        // 2) abandon audio focus
        audioFocusRequest?.let { req ->
            audioManager?.abandonAudioFocusRequest(req)
        }

        // 3) shutdown TTS
        tts?.stop()
        tts?.shutdown()
        // The engine reference is dropped after shutdown and ttsReady cleared, so a later
        // processQueue waits until a new engine reports a successful init.
        tts = null
        ttsReady = false

        // 4) stop foreground and service
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()
        // The manager is cached here and then used by processQueue for focus requests and by
        // cleanup to abandon focus.
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        createChannel()

        // Inisialisasi TTS tanpa menentukan locale dulu
        tts = TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) {
                ttsReady = true
            }
            // processQueue runs even when init failed. With ttsReady false it returns at once, so
            // queued items stay in the deque.
            processQueue()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy akan memanggil cleanup jika belum dipanggil
        cleanup()
        println("tran fg service: service destroyed")
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // foreground notification
        val notification = NotificationCompat.Builder(this, FG_CHANNEL_ID)
            .setContentTitle("Acme Pay")
            .setContentText("Processing notification tnransactions...")
            .setSmallIcon(R.drawable.ic_notif)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSilent(true)
            .build()
        // The service is promoted to the foreground before the amount is checked, so even an empty
        // start briefly shows the notification before stopSelf.
        startForeground(FG_NOTIFICATION_ID, notification)

        // A missing amount becomes an empty string, which goes to the stopSelf branch. A missing
        // language defaults to "id".
        val amount = intent?.getStringExtra(EXTRA_AMOUNT) ?: ""
        val lang = intent?.getStringExtra(EXTRA_LANGUAGE) ?: "id"

        if (amount.isNotEmpty()) {
            // The cleanup guard is reset so that a new item after an earlier cleanup can be
            // cleaned up again.
            speechQueue.addLast(Pair(amount, lang))
            // reset cleanedUp if new item
            cleanedUp = false
            if (tts == null) {
                tts = TextToSpeech(this) { status ->
                    if (status == TextToSpeech.SUCCESS) {
                        ttsReady = true
                    }
                    processQueue()
                }
            }
            // Jika TTS ready, proses segera
            if (ttsReady) {
                processQueue()
            }
            // Jika TTS belum ready, listener onInit akan memanggil processQueue()
        } else {
            // jika tidak ada amount, langsung stop
            stopSelf()
        }

        // START_NOT_STICKY means the service is not recreated after being killed, and anything
        // left in the in-memory queue is lost.
        return START_NOT_STICKY
    }

    private fun createChannel() {
        val channel = NotificationChannel(
            FG_CHANNEL_ID,
            "Transaction Processing Service",
            NotificationManager.IMPORTANCE_LOW
        )
        // The channel has no sound and no vibration, so the notification does not add noise
        // alongside the spoken message.
        channel.setSound(null, null)
        channel.enableVibration(false)
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    private fun processQueue() {
        // speaking becomes true when an utterance is sent and false in onDone or onError.
        if (speaking) {
            println("is speaking")
            return
        }else{
            println("not speaking")
        }
        if (!ttsReady) {
            // Engine belum siap, tunggu (onInit akan memanggil processQueue lagi)
            println("tran fg service: Engine belum siap, tunggu onInit (tidak menyerah)")
            return
        } else {
            println("tran fg service: Engine siap")
        }

        // When the queue is empty, the service cleans up and stops.
        if (speechQueue.isEmpty()) {
            // Tidak ada job lagi — cleanup dan stop service
            cleanup()
            return
        }

        val (amount, languageCode) = speechQueue.removeFirst()
        // The item has already been dequeued, so when there is no manager it is dropped without
        // being spoken.
        val audioManager = this.audioManager ?: return

        println("tran fg service: request audio focus and speak")

        // Request audio focus
        this.audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setAcceptsDelayedFocusGain(false)
            .setOnAudioFocusChangeListener(AudioFocusListener())
            .build()

        // The focus result is only logged, and speech goes ahead whether or not focus was granted.
        val focusResult = audioManager.requestAudioFocus(audioFocusRequest!!)
        println("tran fg service: Audio focus result: $focusResult")


        println("will speak amount transaction")

        // Only "id" selects the Indonesian locale and sentence. Any other code, such as "en" or
        // "fr", gets Locale.US and the English sentence.
        val locale = if (languageCode == "id") Locale("id", "ID") else Locale.US
        val message = if (languageCode == "id") {
            "Transaksi Acme Pay sebesar $amount Rupiah diterima"
        } else {
            "Acme Pay transaction of $amount Rupiah received"
        }

        // Every utterance uses the same id. QUEUE_FLUSH also discards anything the engine still
        // holds, so the service's own deque is the only queue of pending items.
        val utteranceId = "tts_transaction"
        val params = Bundle().apply {
            putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId)
            // Speech plays on STREAM_MUSIC, the same stream whose saved volume cleanup restores.
            putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC)
        }

        // Set listener progress: onStart -> speaking = true, onDone -> post process next, onError -> post process next
        tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
                speaking = true
            }

            override fun onDone(utteranceId: String?) {
                // Progress callbacks do not arrive on the main thread, so the follow-up work is
                // posted to the main looper.
                speaking = false
                // panggil processQueue di main thread (service lifecycle safe)
                Handler(Looper.getMainLooper()).post(ServiceRunnable(this@NotificationTransactionService,0))
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                speaking = false
                println("failed speking at tran service")
                // Status 0 makes the runnable call processQueue, which moves on to the next queued
                // item after a failure.
                Handler(Looper.getMainLooper()).post(ServiceRunnable(this@NotificationTransactionService,0))
            }
        })


        // The language is set just before each speak, so consecutive items can alternate between
        // locales.
        tts?.language = locale
        speaking = true
        val speakResult = tts?.speak(message, TextToSpeech.QUEUE_FLUSH, params, utteranceId)
        if (speakResult != TextToSpeech.SUCCESS) {
            speaking = false
        }

        println("tran fg service: speak() result=$speakResult")
    }

    /**
     * A status of 0 runs processQueue, and any other value runs cleanup.
     */
    class ServiceRunnable(private var service:NotificationTransactionService, private var status:Int):Runnable{
        override fun run() {
            if(status == 0){
                service.processQueue()
            }else{
                service.cleanup()
            }
        }

    }

    private class AudioFocusListener : AudioManager.OnAudioFocusChangeListener {
        /**
         * Focus changes are only logged, and speech is never paused or ducked in response.
         */
        override fun onAudioFocusChange(focusChange: Int) {
            println("AudioFocusListener change: $focusChange")
        }
    }
}
