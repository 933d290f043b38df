/*
 * Receives the app's push messages as Firebase delivers them (the c2dm RECEIVE broadcast, which
 * reaches every registered receiver). A "transaction" message plays the sound it names from
 * res/raw and starts NotificationTransactionService to speak its amount; any other type is only
 * logged.
 */
package com.quavilio.qrisid

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage

class NotificationEventReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "NotificationEventReceiver"

        @JvmStatic
        fun releasePlayerOnComplete(mediaPlayer: MediaPlayer) {
            mediaPlayer.release()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val data = RemoteMessage(intent.extras ?: return).data
        if (data["type"] == "transaction") {
            startTransactionSpeech(context, data)
        } else {
            Log.i(TAG, "other notification type: ${data["type"]}")
        }
    }

    private fun startTransactionSpeech(context: Context, data: Map<String, String>) {
        // The sounds are looked up by name (see res/raw/keep.xml).
        val soundId = data["sound"]?.let { context.resources.getIdentifier(it, "raw", context.packageName) } ?: 0
        if (soundId != 0) {
            MediaPlayer.create(context, soundId)?.apply {
                setOnCompletionListener(PlaybackCompletionListener())
                start()
            }
        }
        val serviceIntent = Intent(context, NotificationTransactionService::class.java).apply {
            action = NotificationTransactionService.ACTION_PLAY_TTS
            putExtra(NotificationTransactionService.EXTRA_AMOUNT, data["amount"])
            putExtra(NotificationTransactionService.EXTRA_LANGUAGE, data["language"])
        }
        ContextCompat.startForegroundService(context, serviceIntent)
    }
}
