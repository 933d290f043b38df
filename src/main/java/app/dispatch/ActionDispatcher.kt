/*
 * Binds one target object to a numeric selector so that a single zero-argument function type can
 * run any of a dozen unrelated actions on it. The target is stored untyped and is cast inside
 * invoke to the type the chosen branch expects. A mismatched pair therefore fails with
 * ClassCastException only when invoked, not when constructed. Branches that only cause effects
 * return Unit, and the rest return what the called member returns.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.paging.CommonLimitOffsetImpl
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import com.aboutyou.dart_packages.sign_in_with_apple.SignInWithApplePlugin
import com.quavilio.insomnia.livechat.app.InsOmniaLiveChat
import com.quavilio.insomnia.livechat.app.ui.screen.findComponentActivity
import de.ffuf.in_app_update.InAppUpdatePlugin
import dev.fluttercommunity.plus.share.Share
import kotlin.time.AbstractLongTimeSource
import kotlinx.serialization.descriptors.SerialDescriptorImpl

class ActionDispatcher(
    val target: Any,
    val selector: Int,
) : () -> Any? {
    /**
     * Every selector from 11 upward, and every negative one, falls to the final branch.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> (target as View).findComponentActivity()
        1 -> SnapshotStateObserver.b(target as SnapshotStateObserver)
        2 -> SavedStateHandleSupport.c(target as ViewModelStoreOwner)
        3 -> {
            (target as CommonLimitOffsetImpl<*>).h?.cancel()
            Unit
        }
        // Each call builds a fresh Recreator, so invoking this instance twice adds two observers
        // to the same lifecycle.
        4 -> {
            val owner = target as SavedStateRegistryOwner
            owner.lifecycle.addObserver(Recreator(owner))
            Unit
        }
        5 -> InsOmniaLiveChat.findRootView(target as InsOmniaLiveChat)
        6 -> {
            (target as InAppUpdatePlugin).i?.completeUpdate()
            Unit
        }
        7 -> ShaderBrushSpan.a(target as ShaderBrushSpan)
        8 -> {
            val share = target as Share
            // take the first context that is set
            val context: Context = share.b ?: share.a
            androidx.compose.foundation.b_2.o(context.packageName, ".flutter.share_provider")
        }
        9 -> AbstractLongTimeSource.a(target as AbstractLongTimeSource)
        10 -> SerialDescriptorImpl.a(target as SerialDescriptorImpl)
        else -> with(SignInWithApplePlugin) {
            val activity = target as Activity
            val intent =
                activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            intent?.setPackage(null)
            // Plain assignment replaces any flags the launch intent already carried rather than
            // adding to them.
            intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
        }
    }
}
