/*
 * Turns incoming Firebase data messages into chat notifications. onMessageReceived hands each
 * message to handleInsOmniaMessage, which reads the title, body and room id and passes them to
 * showNotification. That method chooses where a tap leads, based on whether Koin is started,
 * registers the channel, and posts one notification per room. showNotificationPublic opens the
 * same path to the rest of the module.
 */
package com.quavilio.insomnia.livechat.features.notification.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.app.ui.MainActivity
import org.koin.core.context.GlobalContext

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class InsOmniaMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data
        val type = data["type"]
        println("insomnia message received: $data")

        handleInsOmniaMessage(remoteMessage)
    }

    /**
     * Only the data payload is read, and any missing key becomes an empty string, so a
     * notification is still shown.
     */
    private fun handleInsOmniaMessage(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val title = data["title"] ?: ""
        val body = data["body"] ?: ""
        val roomUuid = data["conversation_room_uuid"] ?: ""

        showNotification(title, body, roomUuid, this)
    }

    /*
    * Internal use
    * */
    private fun showNotification(title: String, body: String, roomUuid: String, context: Context) {
        val notificationManager = context.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager

        var activityIntent: Intent? = null
        // A started Koin context is taken to mean the library's UI is set up, so a tap opens
        // MainActivity directly; otherwise the host app's launcher activity gets the same extras.
        val koin = GlobalContext.getOrNull()
        if (koin != null) {
            println("is aar active || notification data $roomUuid || body $body || title $title ")
            // Aar is initialized, create intent to handle notification click by opening the aar ui
            activityIntent = Intent(context, MainActivity::class.java).apply {
                putExtra("room_uuid", roomUuid)
                putExtra("type", "insomnia_live_chat_widget")
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on top and delivers
                // these extras to onNewIntent instead of stacking a new instance.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        } else {
            println("is aar inactive || notification data $roomUuid || body $body || title $title ")
            val launchIntent =
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                    putExtra("room_uuid", roomUuid)
                    putExtra("type", "insomnia_live_chat_widget")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            activityIntent = launchIntent
        }

        // The request code comes from the room id, so each room gets its own PendingIntent;
        // FLAG_UPDATE_CURRENT then only refreshes the extras of an earlier one for the same room.
        val pendingIntent = PendingIntent.getActivity(
            context,
            roomUuid.hashCode(), // make sure it's unique per room
            activityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val sharedPref: SharedPreferences =
            context.getSharedPreferences("insomnia_local_config", Context.MODE_PRIVATE)
        // The channel label is the client_app_name stored in insomnia_local_config; when it is
        // absent or empty, the app's own label is used.
        val channelName = sharedPref.getString("client_app_name", "").orEmpty().ifEmpty {
            context.applicationInfo.loadLabel(context.packageManager).toString()
        }

        println("channel name notification received $channelName")

        // Android 8.0+ needs a notification channel
        val channel = NotificationChannel(
            "insomnia_chat_notification_channel",
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = channelName
            enableLights(true)
            enableVibration(true)
            setSound(
                Settings.System.DEFAULT_NOTIFICATION_URI,
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            )
        }

        // Creating a channel whose id already exists keeps the user's settings for it, so running
        // this on every message is harmless.
        notificationManager?.createNotificationChannel(channel)

        val builder = NotificationCompat.Builder(context, "insomnia_chat_notification_channel")
            .setSmallIcon(R.drawable.ic_insomnia_notif)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_insomnia_notif))
            .setColor(context.getColor(R.color.blue_focused))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .apply {
                // BigTextStyle has a member apply(NotificationBuilderWithBuilderAccessor), which
                // hides the scope function, so the style is built by chaining.
                val bigTextStyle = NotificationCompat.BigTextStyle()
                    .bigText(body)
                    .setBigContentTitle(title)
                setStyle(bigTextStyle)

                setContentIntent(pendingIntent)
                setContentTitle(title)
                setContentText(body)
                setShowWhen(false)
                setAutoCancel(true)
                setOnlyAlertOnce(true)
            }

        // The tag is the room id and the id is always 0, so a new message for the same room
        // replaces the earlier notification, and setOnlyAlertOnce keeps that replacement silent.
        notificationManager?.notify(roomUuid, 0, builder.build())
    }

    /**
     * Lets other code in the module post the same notification without a RemoteMessage, using
     * whatever Context it supplies.
     */
    internal fun showNotificationPublic(title: String, body: String, roomUuid: String, context: Context) {
        showNotification(title, body, roomUuid, context)
    }
}
