/*
 * Keeps one Compose view for a floating widget button and controls when it is built and torn down.
 * `show` starts a main-thread coroutine that builds the view once through the subclass's
 * `buildComposeView`. The `job` it stores also acts as a guard, so later `show` calls do nothing.
 * `hide` removes the view from `windowManager` when both are set, dismisses any dialog, cancels
 * the job and nulls every field, so that `show` can build afresh.
 */
package com.quavilio.insomnia.livechat.app.ui.widget

import android.app.Activity
import android.app.Dialog
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class StickyWidgetService(
    private val activity: Activity,
    private val lifecycle: Lifecycle,
    private val onClick: (() -> Unit)? = null,
) {
    private var dialog: Dialog? = null
    var job: Job? = null
    var windowManager: WindowManager? = null
    var widgetComposeView: ComposeView? = null
        private set

    abstract fun buildComposeView(
        widgetButtonEntity: WidgetButtonEntity,
    ): ComposeView

    fun show(widgetButtonEntity: WidgetButtonEntity) {
        // The job stays non-null even after it finishes, so only `hide` re-enables building.
        if (job != null) {
            return
        }

        job = CoroutineScope(Dispatchers.Main).launch {
            if (widgetComposeView == null) {
                widgetComposeView = buildComposeView(widgetButtonEntity)
            }
        }
    }

    fun hide() {
        if (widgetComposeView != null) windowManager?.removeView(widgetComposeView)

        widgetComposeView = null
        windowManager = null

        dialog?.hide()
        dialog?.dismiss()
        dialog = null

        // Cancelling last stops a build still waiting to run on the main dispatcher from
        // reassigning the view after it was cleared.
        job?.cancel()
        job = null
    }
}
