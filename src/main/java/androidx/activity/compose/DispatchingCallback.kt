/*
 * Serves as a single adapter object for many single-method callback interfaces from Android,
 * media, Firebase, Play services tasks, Gson, OkHttp, Coil and jsoup. Each interface method casts
 * target to the type its task expects and forwards to a static or instance call. Where one
 * interface covers several tasks, switch picks among them, and any unmatched value falls to the
 * else branch. Casts are checked only when a callback fires, so a target of the wrong type
 * surfaces as a ClassCastException at that point.
 */
package androidx.activity.compose

import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import androidx.compose.runtime.m
import androidx.compose.runtime.snapshots.g
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor

import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.appcheck.internal.DefaultTokenRefresher
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.`ChatListViewModel$initFcmToken$1`

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.util.ViewUtils

import java.lang.reflect.Constructor
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.TasksKt

import okhttp3.Call
import okhttp3.internal.Util

import org.json.JSONException
import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor

/**
 * Implements several small callback interfaces on [target];
 * [switch] selects the task where one interface serves several uses.
 */
public class DispatchingCallback(
    public val target: Any?,
    public val `switch`: Int,
) : ActivityResultCallback<Any?>, ListenerSet.Event<AnalyticsListener>,
    BinarySearchSeeker.SeekTimestampConverter, ReorderingBufferQueue.OutputConsumer,
    OnSuccessListener<Any?>, OnFailureListener, EventListener.Factory,
    SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    ObjectConstructor<Any?>, OnCompleteListener<Any?>, ViewUtils.ViewVisitor,
    okhttp3.EventListener.Factory, NodeVisitor {

    /**
     * eventTime is accepted but not kept; only the list is stored, as target, with switch fixed at
     * 1.
     */
    public constructor(
        eventTime: AnalyticsListener.EventTime,
        listenerSet: List<*>,
    ) : this(listenerSet, 1)

    /**
     * This overload ignores switch: target must always be a FetchResponse and result a
     * ConfigContainer.
     */
    public override fun then(result: Any?): Task<Any?> =
        ConfigFetchHandler.b(
            target as ConfigFetchHandler.FetchResponse,
            result as ConfigContainer
        )

    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    public override fun then(task: Task<Any?>): Any? =
        when (`switch`) {
            15 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            16 -> Utils.a(target as CountDownLatch, task)
            17 -> CrashlyticsWorker.d(target as Runnable, task)
            else -> CrashlyticsWorker.e(target as SuccessContinuation<*, *>, task)
        }

    public override fun construct(): Any? =
        when (`switch`) {
            // Switch 20 builds from a Class; any other value expects a reflective Constructor as
            // target.
            20 -> ConstructorConstructor.k(target as Class<*>)
            else -> ConstructorConstructor.l(target as Constructor<*>)
        }

    public override fun execute(): Any? =
        when (`switch`) {
            // Case 7 returns null after the call, so this critical section yields no value.
            7 -> {
                (target as Uploader).i.a()
                null
            }

            8 -> (target as ClientHealthMetricsStore).c()

            9 -> (target as EventStore).l()

            else -> {
                // Schedules work for every transport context the store returns
                val workInitializer = target as WorkInitializer
                // The unchecked cast assumes t() returns a list of TransportContext. Each context
                // is passed to c.a with the constant 1, and an empty list schedules nothing.
                for (context in workInitializer.b.t() as List<TransportContext>) {
                    workInitializer.c.a(context, 1)
                }
                null
            }
        }

    /**
     * Only data, comment and CDATA nodes add text; other node types such as elements add nothing.
     * The depth argument i is not used.
     */
    override fun a(i: Int, node: Node) {
        val builderS = target as StringBuilder
        if (node is DataNode) {
            builderS.append(node.M())
        } else if (node is Comment) {
            builderS.append(node.M())
        } else if (node is CDataNode) {
            builderS.append(node.M())
        }
    }

    /**
     * The State is read when the result arrives, not when the callback is created, so whichever
     * function is current at that moment receives the result.
     */
    public override fun onActivityResult(result: Any?) {
        ((target as State<*>).value as Function1<Any?, *>).invoke(result)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val flacStreamMetadata = target as FlacStreamMetadata
        // Scales timeUs by e over one million, then passes 0 and j - 1 as the bounds to Util.k.
        // For example, timeUs 2,000,000 with e 500 gives 1,000 before the bound call.
        return androidx.media3.common.util.Util.k(
            timeUs * flacStreamMetadata.e / 1000000L,
            0L,
            flacStreamMetadata.j - 1L
        )
    }

    public override fun create(request: ImageRequest): EventListener =
        ImageLoader.Builder.a(target as EventListener, request)

    public override fun create(call: Call): okhttp3.EventListener =
        Util.a(target as okhttp3.EventListener, call)

    public override fun f(view: View): Boolean {
        val bottomSheetDragHandleView = target as BottomSheetDragHandleView
        // When c is false, the command is declined by returning false and the behaviour's state is
        // left untouched.
        if (!bottomSheetDragHandleView.c) {
            return false
        }
        val bottomSheetBehavior = bottomSheetDragHandleView.a
        val skipHalfExpanded = bottomSheetBehavior.b
        val currentState = bottomSheetBehavior.L
        // From 4 or 3 the sheet goes to 6 unless that state is skipped; otherwise it goes to 3 or 4
        val newState = if (currentState == 4) {
            if (skipHalfExpanded) 3 else 6
        } else if (currentState == 3) {
            if (skipHalfExpanded) 4 else 6
        } else {
            // Any state other than 3 or 4, for example 5, becomes 3 when d is true and 4
            // otherwise.
            if (bottomSheetDragHandleView.d) 3 else 4
        }
        // Returning true after c(newState) reports the accessibility action as performed.
        bottomSheetBehavior.c(newState)
        return true
    }

    public override fun consume(
        timeUs: Long,
        data: ParsableByteArray
    ) {
        // Only timeUs and data vary per call; the third value is read from the extractor's L field
        // each time.
        CeaUtil.a(
            timeUs,
            data,
            (target as FragmentedMp4Extractor).L
        )
    }

    public override fun handle(provider: Provider<Any?>) {
        // Switch 13 routes the provider to the native component proxy. Any other value routes it
        // to RemoteConfigDeferredProxy with a CrashlyticsRemoteConfigListener target.
        if (`switch` == 13) {
            CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
        } else {
            RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun invoke(listener: AnalyticsListener) {
        // Nothing is reported to the listener.
    }

    override fun onComplete(task: Task<Any?>) {
        // Switch 24 expects a VoidResult target and switch 25 a Result. Any other value completes
        // a CompletableDeferred from the task through TasksKt.b.
        when (`switch`) {
            24 -> {
                FlutterFirebaseCorePlugin.h(
                    target as GeneratedAndroidFirebaseCore.VoidResult,
                    task
                )
            }

            25 -> {
                FlutterFirebaseCorePlugin.o(
                    target as GeneratedAndroidFirebaseCore.Result,
                    task
                )
            }

            else -> {
                TasksKt.b(
                    target as CompletableDeferred<Any?>,
                    task
                )
            }
        }
    }

    override fun onFailure(e: Exception) {
        if (`switch` == 5) {
            // The message is printed to standard output before the failure is forwarded, and a
            // null message prints as null.
            val tokenResult = "InsOmnia FCM Token failed: ${e.message}"
            println(tokenResult)
            (target as `ChatListViewModel$initFcmToken$1`).onTokenFailed(e)
        } else {
            DefaultTokenRefresher.a(target as DefaultTokenRefresher, e)
        }
    }

    override fun onSuccess(result: Any?) {
        when (`switch`) {
            // Switch 22 and the else branch make the same call; only switch 4 casts target to g.
            4 -> {
                (target as g).invoke(result)
            }

            22 -> {
                (target as m).invoke(result)
            }

            else -> {
                (target as m).invoke(result)
            }
        }
    }

    /**
     * target must be an array of classes, and the boolean from ViewUtils.b is returned unchanged.
     */
    public override fun run(view: View): Boolean =
        ViewUtils.b((target as Array<Class<*>>), view)
}
