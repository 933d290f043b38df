/*
 * Resolves the navigation view model through Koin, tied to the activity's ViewModelStore. Every
 * invoke within one store lifetime yields the same instance, so callers share its flows.
 */
package com.quavilio.insomnia.livechat.app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class NavigationViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<NavigationViewModel> {
    override operator fun invoke(): NavigationViewModel {
        val viewModelStore = activity.viewModelStore
        // The activity's default creation extras are used only when no extras producer was passed.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val koinScope: Scope = activity.getKoinScope()
        // Koin builds the view model with the qualifier and parameters only when the store does
        // not already hold one for this class and qualifier.
        return resolveViewModel(
            vmClass = NavigationViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
