/*
 * Packs many single-argument callbacks into one class: index picks the behaviour, and context and
 * reference carry the captured values, which are cast back on every call. Most indexes only
 * forward to a helper. A few do the work inline for Flutter plugins: starting an app update,
 * reporting update details over a method channel, or pushing a screen brightness value to an event
 * sink. A wrong index or value type shows up as a ClassCastException at the cast.
 */
package androidx.compose.runtime

import android.app.Activity
import android.content.IntentSender
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.webkit.JsPromptResult
import androidx.collection.LongSparseArray
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.sqlite.SQLiteConnection
import com.aaassseee.screen_brightness_android.ScreenBrightnessAndroidPlugin
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDao_Impl
import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDao_Impl
import com.quavilio.insomnia.livechat.features.uploadfile.component.picker.handlePermissionResult
import com.quavilio.qrisid.MainActivity
import de.ffuf.in_app_update.InAppUpdatePlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.webviewflutter.ResultCompat
import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.`HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`
import kotlinx.serialization.KSerializer

class m(
  @JvmField val context: Any?,
  @JvmField val reference: Any?,
  @JvmField val index: Int,
) : Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? {
    return when (index) {
      0 -> Recomposer.c(context as Recomposer, reference as Throwable, p1 as Throwable?)
      1 -> Recomposer.b(context as ControlledComposition, reference as MutableScatterSet<Any?>, p1)
      2 -> Operations.a(context as Operations, (reference as String), p1)
      3 -> `SnapshotStateList$Companion$CREATOR$1`.a(context as Parcel, (reference as ClassLoader), (p1 as Int))
      // Indexes 4 to 9, 11 and 14 to 17 only cast and forward, so their result is whatever the
      // helper returns.
      4 -> {
        val other = reference
        FontFamilyResolverImpl.a(context as FontFamilyResolverImpl, other as TypefaceRequest, p1 as Function1<Any?, Any?>)
      }
      5 -> {
        val other = reference
        TypefaceRequestCache.a(context as TypefaceRequestCache, other as TypefaceRequest, p1 as TypefaceResult)
      }
      6 -> {
        val other = reference
        EditProcessor.a(context as EditCommand, other as EditProcessor, p1 as EditCommand)
      }
      7 -> {
        val other = reference
        ChatDao_Impl.runForList(context as ChatDao_Impl, other as List<*>, p1 as SQLiteConnection)
      }
      8 -> RoomDao_Impl.fetchChatDtoRelationship(context as RoomDao_Impl, reference as SQLiteConnection, p1 as LongSparseArray<*>)
      9 -> {
        val other = reference
        handlePermissionResult(context as () -> Unit, (other as () -> Unit), p1 as Boolean)
      }
      10 -> {
        // The reply is posted to the activity's UI thread as an object built from the
        // method-channel result, the exception and the value 18, and the callback itself returns
        // Unit.
        val exception = p1 as Exception
        (context as MainActivity).runOnUiThread(androidx.activity.e((reference as MethodChannel.Result), exception, 18))
        Unit
      }
      11 -> {
        val other = reference
        androidx.compose.runtime.saveable.serialization.a(
          context as KSerializer<Any?>,
          other as SavedStateConfiguration,
          p1 as Bundle,
        )
      }
      12 -> {
        val info = p1 as AppUpdateInfo
        val updateAvailability = info.updateAvailability()
        // updateAvailability is compared with 3 and the plugin's g with 1; an update flow is
        // requested only when both match.
        if (updateAvailability == 3) {
          val activity = (context as InAppUpdatePlugin).g
          if (activity != null && activity == 1) {
            try {
              // If the manager is null, the safe call skips the request. reference is the activity
              // that receives the result, under request code 1276.
              val appUpdateManager = context.i
              appUpdateManager?.startUpdateFlowForResult(info, reference as Activity, AppUpdateOptions.defaultOptions(1), 1276)
            } catch (intentSender: IntentSender.SendIntentException) {
              Log.e("in_app_update", "Could not start update flow", intentSender)
            }
          }
        }
        Unit
      }
      13 -> {
        val other = p1 as AppUpdateInfo
        val other2 = (context as InAppUpdatePlugin)
        // The latest info is stored in the plugin's h field before the reply is built.
        other2.h = other
        val pair1 = kotlin.Pair<String, Int>("updateAvailability", other.updateAvailability())
        // Type 1 is reported under the immediate keys and type 0 under the flexible keys, each
        // with its allowed flag and its failed preconditions.
        val pair2 = kotlin.Pair<String, Boolean>("immediateAllowed", other.isUpdateTypeAllowed(1))
        var temp: Iterable<Int> =
          other
            .getFailedUpdatePreconditions(AppUpdateOptions.defaultOptions(1))
        val immediateAllowedPreconditions = temp
        var temp2 =
          ArrayList<Int>(if (immediateAllowedPreconditions is Collection<*>) immediateAllowedPreconditions.size else 10)
        for (item in immediateAllowedPreconditions) {
          temp2.add(item)
        }
        val pair3 = kotlin.Pair<String, List<Int>>("immediateAllowedPreconditions", temp2.toList())
        val pair4 = kotlin.Pair<String, Boolean>("flexibleAllowed", other.isUpdateTypeAllowed(0))
        temp =
          other
            .getFailedUpdatePreconditions(AppUpdateOptions.defaultOptions(0))
        val flexibleAllowedPreconditions = temp
        temp2 =
          ArrayList<Int>(if (flexibleAllowedPreconditions is Collection<*>) flexibleAllowedPreconditions.size else 10)
        for (item in flexibleAllowedPreconditions) {
          temp2.add(item)
        }
        val pair5 = kotlin.Pair<String, List<Int>>("flexibleAllowedPreconditions", temp2.toList())
        val pair6 = kotlin.Pair<String, Int>("availableVersionCode", other.availableVersionCode())
        val pair7 = kotlin.Pair<String, Int>("installStatus", other.installStatus())
        val pair8 = kotlin.Pair<String, String>("packageName", other.packageName())
        // Staleness may be null and is passed through as a null map value.
        val pair9 =
          kotlin.Pair<String, Int?>("clientVersionStalenessDays", other.clientVersionStalenessDays())
        val pair10 = kotlin.Pair<String, Int>("updatePriority", other.updatePriority())
        // All ten entries go back in one success call on the method-channel result held in
        // reference.
        val map =
          mapOf<String, Any?>(pair1, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10)
        (reference as MethodChannel.Result).success(map)
        Unit
      }
      14 -> {
        val other = reference
        WebChromeClientProxyApi.WebChromeClientImpl.j(
          context as WebChromeClientProxyApi.WebChromeClientImpl,
          (other as JsPromptResult),
          p1 as ResultCompat,
        )
      }
      15 -> `SequencesKt___SequencesKt$minus$1`.a(context as Ref.BooleanRef, reference, p1)
      16 -> {
        val other = reference
        HandlerContext.b(
          context as HandlerContext,
          (other as `HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`),
          p1 as Throwable?,
        )
      }
      17 -> {
        val other = reference
        kotlinx.coroutines.future.b(context as CompletableFuture<Any?>, (other as Deferred<Any?>), p1 as Throwable?)
      }
      else -> {
        // The event sink comes from the argument, and the activity comes from the plugin binding
        // held in reference.
        val other = p1 as EventChannel.EventSink
        val activity = (reference as ActivityPluginBinding).activity
        val napier = (context as ScreenBrightnessAndroidPlugin)
        // The value computed from the activity is stored through the plugin's delegated property
        // e, using the first entry of the property array j.
        val scaleFactor = napier.b(activity)
        val property = ScreenBrightnessAndroidPlugin.j
        val property2 = property[0]
        val delegate = napier.e
        delegate.setValue(napier, property2, scaleFactor)
        // The stored value is read back through the same delegate and sent as a Float only when
        // the plugin's g is null; when g is set, nothing is emitted.
        if (napier.g == null) {
          other.success((delegate.getValue(napier, property[0]) as Number).toFloat())
        }
        Unit
      }
    }
  }
}
