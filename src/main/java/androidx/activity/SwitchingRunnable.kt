/*
 * Wraps one deferred action per instance so it can be handed to any executor or handler as a
 * Runnable: the constructor stores a target, an argument and a selector, and run() casts target
 * and argument to the types the selected case expects before calling the matching code. Nothing is
 * checked at construction, so a mismatched object fails only when run() executes, with a
 * ClassCastException. Every selector outside 0 to 28, negatives included, reaches the final
 * branch, which logs and rethrows its argument. Apart from the three constructor values the class
 * keeps no state.
 */
package androidx.activity

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.util.Log
import android.view.Surface

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.room.TransactionExecutor

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`
import com.quavilio.qrisid.MainActivity

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver

import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.camera.media.ImageStreamReader
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin
import io.flutter.plugins.firebase.firebaseremoteconfig.`FirebaseRemoteConfigPlugin$onListen$1`
import io.flutter.plugins.firebase.installations.firebase_app_installations.FirebaseInstallationsPlugin
import io.flutter.plugins.webviewflutter.JavaScriptChannel

import kotlinx.coroutines.channels.ProducerScope

/** Runs one of several small tasks on [target] and [argument], selected by [switch]. */
public class SwitchingRunnable(
    public val target: Any?,
    public val argument: Any?,
    public val `switch`: Int,
) : Runnable {
    override fun run() {
        // Each case casts before it calls anything, so a wrong type stops the case before any side
        // effect. Target is cast first everywhere except cases 19 and 22, where argument is
        // checked first.
        when (`switch`) {
            0 -> {
                val activity = target as ComponentActivity
                val dispatcher = argument as OnBackPressedDispatcher
                ComponentActivity.b(activity, dispatcher)
            }

            1 -> {
                val fontCallback = target as ResourcesCompat.FontCallback
                val typeface = argument as Typeface
                ResourcesCompat.FontCallback.a(fontCallback, typeface)
            }

            2 -> {
                val queue = target as DispatchQueue
                val runnable = argument as java.lang.Runnable
                // When offer returns false, the exception is thrown and queue.a() is never
                // reached. On success, a() is called right after the runnable has been accepted.
                if (!queue.c.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.a()
            }

            3 -> {
                val context = target as Context
                // getSystemService may return null, hence the nullable cast. The static field is
                // assigned before conditionVariable.e() is called, so code running after e() on
                // this thread sees the new value.
                AudioManagerCompat.a = context
                    .getSystemService(Context.AUDIO_SERVICE)
                            as AudioManager?
                val conditionVariable = argument as ConditionVariable
                conditionVariable.e()
            }

            4 -> {
                // Cases 4 to 8 differ only in the event type. Each passes its event unchanged to
                // the matching report method on d, and an event of the wrong class fails at the
                // cast before anything is reported.
                val metricsListener = target as MediaMetricsListener
                val trackChangeEvent = argument as TrackChangeEvent
                metricsListener.d
                    .reportTrackChangeEvent(trackChangeEvent)
            }

            5 -> {
                val metricsListener = target as MediaMetricsListener
                val networkEvent = argument as NetworkEvent
                metricsListener.d
                    .reportNetworkEvent(networkEvent)
            }

            6 -> {
                val metricsListener = target as MediaMetricsListener
                val playbackErrorEvent = argument as PlaybackErrorEvent
                metricsListener.d
                    .reportPlaybackErrorEvent(playbackErrorEvent)
            }

            7 -> {
                val metricsListener = target as MediaMetricsListener
                val playbackMetrics = argument as PlaybackMetrics
                metricsListener.d
                    .reportPlaybackMetrics(playbackMetrics)
            }

            8 -> {
                val metricsListener = target as MediaMetricsListener
                val playbackStateEvent = argument as PlaybackStateEvent
                metricsListener.d
                    .reportPlaybackStateEvent(playbackStateEvent)
            }

            9 -> {
                val surfaceView = target as SphericalGLSurfaceView
                // The previous values of g and h are captured before the fields are overwritten,
                // so they can be released once the switch is complete.
                val oldTexture = surfaceView.g
                val oldSurface = surfaceView.h
                val surfaceTexture = argument as SurfaceTexture
                val surface = Surface(surfaceTexture)
                surfaceView.g = surfaceTexture
                surfaceView.h = surface
                // Listeners get the new surface while the old texture and surface are still alive,
                // and both are released only afterwards. On a first call the old values are null
                // and the safe calls skip them.
                for (listener in surfaceView.a) {
                    listener.y(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }

            10 -> {
                val playerView = target as PlayerView
                val bitmap = argument as Bitmap
                PlayerView.a(playerView, bitmap)
            }

            11 -> {
                val runnable = target as java.lang.Runnable
                val executor = argument as TransactionExecutor
                // The finally block calls executor.a() whether or not the runnable throws. An
                // exception from run() still propagates to the caller once a() has returned.
                try {
                    runnable.run()
                } finally {
                    executor.a()
                }
            }

            12 -> {
                val schedulerService = target as JobInfoSchedulerService
                val params = argument as JobParameters
                // Passing false tells JobScheduler that the job does not need to be rescheduled.
                schedulerService.jobFinished(params, false)
            }

            13 -> {
                val defaultFirebaseAppCheck = target as DefaultFirebaseAppCheck
                val token = argument as AppCheckToken
                DefaultFirebaseAppCheck.b(defaultFirebaseAppCheck, token)
            }

            14 -> {
                val defaultFirebaseAppCheck = target as DefaultFirebaseAppCheck
                val completionSource = argument as TaskCompletionSource<*>
                DefaultFirebaseAppCheck.g(defaultFirebaseAppCheck, completionSource)
            }

            15 -> {
                val userMetadata = target as UserMetadata
                val externalList = argument as List<*>
                UserMetadata.b(userMetadata, externalList)
            }

            16 -> {
                // The generic parameters here and in cases 23, 25 and 26 are not checked at
                // runtime; only the raw class is verified by the cast.
                val producerScope = target as ProducerScope<ConfigUpdate>
                val configUpdate = argument as ConfigUpdate
                `RemoteConfigKt$configUpdates$1$registration$1`.a(producerScope, configUpdate)
            }

            17 -> {
                val mainActivity = target as MainActivity
                // The UI callback with a null message is sent before the channel result is
                // completed with true.
                mainActivity.sendCallbackToUi(null, false)
                val resultS = argument as MethodChannel.Result
                resultS.success(true)
            }

            18 -> {
                val clearCacheResult = target as MethodChannel.Result
                val cacheError = argument as Exception
                // A null exception message is rendered as text, giving for example "failed to
                // clear cache: null".
                val message = "failed to clear cache: ${cacheError.message}"
                clearCacheResult.error("error", message, null)
            }

            19 -> {
                val errorThrowable = argument as Throwable
                // A throwable without a message, such as a bare IllegalStateException(), yields
                // "Unknown Error".
                val errorMessage = errorThrowable.message ?: "Unknown Error"
                val mainActivity = target as MainActivity
                mainActivity.sendCallbackToUi(errorMessage, false)
            }

            20 -> {
                val receiver = target as ConnectivityBroadcastReceiver
                val externalList = argument as List<*>
                ConnectivityBroadcastReceiver.b(receiver, externalList)
            }

            21 -> {
                val events = target as EventChannel.EventSink
                val exc = argument as IllegalStateException
                ImageStreamReader.a(events, exc)
            }

            22 -> {
                val taskSource = argument as TaskCompletionSource<*>
                val name = target as String
                FlutterFirebaseCorePlugin.m(taskSource, name)
            }

            23 -> {
                val firebaseApp = target as FirebaseApp
                val taskSource = argument as TaskCompletionSource<Void?>
                FlutterFirebasePluginRegistry.b(firebaseApp, taskSource)
            }

            24 -> {
                val plugin = target as FlutterFirebaseCrashlyticsPlugin
                val value = argument as String
                FlutterFirebaseCrashlyticsPlugin.n(plugin, value)
            }

            25 -> {
                val plugin = target as FirebaseRemoteConfigPlugin
                val taskSource = argument as TaskCompletionSource<Void?>
                FirebaseRemoteConfigPlugin.h(plugin, taskSource)
            }

            26 -> {
                val events = target as EventChannel.EventSink
                val args = argument as ArrayList<String?>
                `FirebaseRemoteConfigPlugin$onListen$1`.a(events, args)
            }

            27 -> {
                val plugin = target as FirebaseInstallationsPlugin
                val taskSource = argument as TaskCompletionSource<*>
                FirebaseInstallationsPlugin.b(plugin, taskSource)
            }

            28 -> {
                val channel = target as JavaScriptChannel
                val messageBody = argument as String
                JavaScriptChannel.a(channel, messageBody)
            }

            else -> {
                // Reached for any selector not matched above. The log entry is written before the
                // throw, so it appears even though run() then exits with the violation. A null
                // name is printed as null.
                val violation = argument as Violation
                val name = target as String?
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $name", violation)
                throw violation
            }
        }
    }
}
