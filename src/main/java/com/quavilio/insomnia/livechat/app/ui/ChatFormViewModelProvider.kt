/*
 * Resolves the chat form view model through Koin, tied to the activity's ViewModelStore. Repeated
 * invokes return the instance already in that store, which keeps form state across configuration
 * changes.
 */
package com.quavilio.insomnia.livechat.app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ChatFormViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ChatFormViewModel> {
    override operator fun invoke(): ChatFormViewModel {
        val viewModelStore = activity.viewModelStore
        // Caller-supplied extras win; without a producer, the activity's default creation extras
        // are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val koinScope: Scope = activity.getKoinScope()
        // The store is checked before Koin's factory runs, so the qualifier and parameters only
        // take effect when the first instance is created.
        return resolveViewModel(
            vmClass = ChatFormViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
