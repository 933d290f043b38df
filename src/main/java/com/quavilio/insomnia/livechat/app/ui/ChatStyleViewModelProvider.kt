/*
 * Resolves the chat style view model through Koin, tied to the activity's ViewModelStore. Later
 * invokes get the instance that store already holds, and that instance survives configuration
 * changes.
 */
package com.quavilio.insomnia.livechat.app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatStyleViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ChatStyleViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ChatStyleViewModel> {
    override operator fun invoke(): ChatStyleViewModel {
        val viewModelStore = activity.viewModelStore
        // A null extras producer falls back to the activity's default creation extras; otherwise
        // the producer's result is used as given.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val koinScope: Scope = activity.getKoinScope()
        // An existing instance in the store is returned as is. Only a missing one is built by Koin
        // from the qualifier and parameters.
        return resolveViewModel(
            vmClass = ChatStyleViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
