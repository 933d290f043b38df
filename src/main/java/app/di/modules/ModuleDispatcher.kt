/*
 * Maps a selector chosen at construction onto one of many single-argument operations, letting one
 * function type stand in for each. Selectors 0 to 15 feed a Koin Module to an extension that
 * declares that feature's definitions, so a module builder can be passed as this object. Selectors
 * 16 and 17 read the night-mode bits and the current Activity, and the rest forward the argument.
 * Casts happen inside invoke, so a wrong argument type shows up as ClassCastException at call
 * time.
 */
package app.di.modules

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.snapshots.GlobalSnapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.d
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.F
import androidx.compose.ui.text.M
import androidx.compose.ui.text.N
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.a
import androidx.compose.ui.text.c
import androidx.compose.ui.text.d
import androidx.compose.ui.text.m
import androidx.compose.ui.text.o
import androidx.compose.ui.text.v
import androidx.compose.ui.text.y
import com.quavilio.insomnia.livechat.data.conversation.di.declareConversationModule
import com.quavilio.insomnia.livechat.data.credential.di.defineCredentialModule
import com.quavilio.insomnia.livechat.data.customer.di.defineCustomerModule
import com.quavilio.insomnia.livechat.data.session.di.defineSessionModule
import com.quavilio.insomnia.livechat.data.uploadfile.di.defineUploadFileModule
import com.quavilio.insomnia.livechat.data.websocket.di.registerModule
import com.quavilio.insomnia.livechat.data.widgetsetting.di.declareWidgetSettingModule
import com.quavilio.insomnia.livechat.domain.chat.di.configureDomainChatModule
import com.quavilio.insomnia.livechat.domain.chatform.di.configureDomainChatFormModule
import com.quavilio.insomnia.livechat.domain.conversation.di.registerConversationUseCases
import com.quavilio.insomnia.livechat.domain.session.di.configureDomainSessionModule
import com.quavilio.insomnia.livechat.domain.style.di.configureDomainStyleModule
import com.quavilio.insomnia.livechat.domain.time.di.configureDomainTimeModule
import com.quavilio.insomnia.livechat.features.chatdetail.di.configureFeatureChatDetailModule
import com.quavilio.insomnia.livechat.features.chathistory.di.configureChatHistoryModule
import com.quavilio.insomnia.livechat.features.uploadfile.di.configureFeatureUploadFileModule
import org.koin.core.module.Module

class ModuleDispatcher(val selector: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> (p1 as Module).declareConversationModule()
        1 -> (p1 as Module).defineCredentialModule()
        2 -> (p1 as Module).defineCustomerModule()
        3 -> (p1 as Module).defineSessionModule()
        4 -> (p1 as Module).defineUploadFileModule()
        5 -> (p1 as Module).registerModule()
        6 -> (p1 as Module).declareWidgetSettingModule()
        7 -> (p1 as Module).configureDomainChatModule()
        8 -> (p1 as Module).configureDomainChatFormModule()
        9 -> (p1 as Module).registerConversationUseCases()
        10 -> (p1 as Module).configureDomainSessionModule()
        11 -> (p1 as Module).configureDomainStyleModule()
        12 -> (p1 as Module).configureDomainTimeModule()
        13 -> (p1 as Module).configureFeatureChatDetailModule()
        14 -> (p1 as Module).configureChatHistoryModule()
        15 -> (p1 as Module).configureFeatureUploadFileModule()
        // Worked example: uiMode 0x21 masks to 0x20, which is 32, giving true, while 0x11 masks to
        // 0x10, giving false. Bits outside the mask, such as the UI type bits, never affect the
        // result.
        16 -> {
            val resources = p1 as Resources
            // night mode bits of the UI mode
            (resources.configuration.uiMode and 0x30) == 32
        }
        17 -> {
            val scope = p1 as CompositionLocalAccessorScope
            var context: Context? = with(scope) { LocalContext.currentValue }
            // unwrap context wrappers until an Activity is found
            while (context is ContextWrapper) {
                // Activity is itself a ContextWrapper, so this break is what stops the loop on it.
                // Without it the walk would step past the Activity into its base context and end
                // on a non-Activity. Example: a theme wrapper around an Activity takes one step
                // and returns that Activity, while an application context ends the loop and yields
                // null.
                if (context is Activity) break
                context = context.baseContext
            }
            context as? Activity
        }
        // Selectors 18 to 28 and the final default pass the argument through uncast, so any type
        // checks are left to the called functions.
        18 -> GlobalSnapshot.a(p1)
        19 -> (p1 as SnapshotIdSet).d()
        20 -> (p1 as AnnotatedString.Annotation).c()
        21 -> (p1 as ParagraphInfo).a()
        22 -> y(p1)
        23 -> F(p1)
        24 -> v(p1)
        25 -> o(p1)
        26 -> m(p1)
        27 -> N(p1)
        28 -> d(p1)
        else -> M(p1)
    }
}
