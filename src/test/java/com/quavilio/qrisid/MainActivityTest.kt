/*
 * These tests drive MainActivity's method-channel handlers through its Flutter engine's
 * DartExecutor. Each test launches the activity with Robolectric, calls a method the way Dart
 * would with invokeFromDart, and checks the reply's value or error code. Messages the activity
 * sends back to Dart are read with sentToDart. Notification taps arrive as intent extras, either
 * at launch or through onNewIntent, and only appear after the main looper has advanced 1.5 s. The
 * text-to-speech and settings tests supply what Robolectric leaves out: the engine's init callback
 * and a resolvable locale-settings activity.
 */
package com.quavilio.qrisid

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

/** The host app's channel jobs that need no chat server. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so flutterEngine is there when
     * get() returns; the optional intent carries notification extras into the launch.
     */
    private fun launch(intent: Intent? = null): ActivityController<MainActivity> =
        (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)).setup()

    private val MainActivity.dart: DartExecutor get() = flutterEngine!!.dartExecutor

    /**
     * Only the onNotificationClick calls on the notification channel are kept, so other traffic
     * sent to Dart is ignored.
     */
    private fun DartExecutor.taps() = sentToDart().filter {
        it.channel == "com.quavilio.qrisid/notification" && it.method == "onNotificationClick"
    }

    @Test
    fun getLocaleAnswersLanguageAndCountry() {
        val answer = launch().get().dart.invokeFromDart("locale_language", "getLocale", null)
        // The reply joins the default locale's language and country with an underscore, for
        // example "en_US".
        assertEquals("${Locale.getDefault().language}_${Locale.getDefault().country}", answer.value())
    }

    @Test
    fun updateTokenAcceptsATokenAndRefusesAnEmptyOne() {
        val dart = launch().get().dart
        assertEquals(true, dart.invokeFromDart("notifications_app", "update_token_firebase", mapOf("token" to "abc")).value())
        // An empty token gets the error code "400" rather than a false value.
        assertEquals("400", dart.invokeFromDart("notifications_app", "update_token_firebase", mapOf("token" to "")).code())
    }

    @Test
    fun notificationTapAtLaunchReachesDartWithItsExtras() {
        val intent = Intent().putExtra("type", "transaction").putExtra("transaction_id", "TX-9")
        val dart = launch(intent).get().dart
        // Nothing is sent right after launch; the tap shows up only after the looper is advanced
        // below.
        assertTrue(dart.taps().isEmpty())
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(listOf(mapOf("type" to "transaction", "transaction_id" to "TX-9")), dart.taps().map { it.arguments })
    }

    @Test
    fun notificationTapThroughOnNewIntentIsSentOnlyWithAType() {
        val controller = launch()
        // This intent has no "type" extra, so only the "promo" intent that follows is expected to
        // reach Dart.
        controller.newIntent(Intent().putExtra("transaction_id", "TX-1"))
        controller.newIntent(Intent().putExtra("type", "promo"))
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(listOf(mapOf("type" to "promo")), controller.get().dart.taps().map { it.arguments })
    }

    @Test
    fun getlanguagesttsAnswersTheEngineVoiceLocale() {
        val dart = launch().get().dart
        // The answer stays pending until the engine's init is reported; it then carries the
        // voice's locale as language_country and the engine is shut down.
        val answer = dart.invokeFromDart("notifications_app", "getlanguagestts", null)
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // The voice has to be set before onInit is played, because the reply is read from it at
        // init.
        tts.voice = Voice("id-id-x-ida", Locale("id", "ID"), Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet())
        // Robolectric's engine never calls back by itself; the test plays its init.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("id_ID", answer.value())
        assertTrue(shadowOf(tts).isShutdown)
    }

    @Test
    fun settingsMethodsOpenTheSettingsScreens() {
        val activity = launch().get()
        assertEquals("opened", activity.dart.invokeFromDart("notifications_app", "openttssettings", null).value())
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(activity).nextStartedActivity.action)

        // Only the real locale-settings action resolves, as on a device: the first attempt fails
        // and the fallback opens it.
        val app = shadowOf(activity.application)
        // With checkActivities(true), Robolectric throws when a started intent resolves to no
        // activity, which makes the first attempt fail.
        app.checkActivities(true)
        val settings = ComponentName("com.android.settings", "com.android.settings.LocaleSettings")
        shadowOf(activity.packageManager).addActivityIfNotPresent(settings)
        // The filter needs CATEGORY_DEFAULT, because implicit startActivity only resolves to
        // activities that declare it.
        shadowOf(activity.packageManager).addIntentFilterForActivity(
            settings, IntentFilter(Settings.ACTION_LOCALE_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        assertEquals("opened", activity.dart.invokeFromDart("locale_language", "openlocalesettings", null).value())
        assertEquals(Settings.ACTION_LOCALE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
