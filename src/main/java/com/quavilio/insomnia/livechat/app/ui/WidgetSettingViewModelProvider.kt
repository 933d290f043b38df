/*
 * Resolves the widget-setting view model through Koin, tied to the activity's ViewModelStore.
 * Repeated invokes therefore return the instance already held by that store, which outlives
 * configuration changes, rather than building a new one.
 */
package com.quavilio.insomnia.livechat.app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.widgetsetting.WidgetSettingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class WidgetSettingViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<WidgetSettingViewModel> {
    override operator fun invoke(): WidgetSettingViewModel {
        val viewModelStore = activity.viewModelStore
        // A supplied extras producer takes precedence; when it is null, the activity's default
        // creation extras are used instead.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val koinScope: Scope = activity.getKoinScope()
        // The store is consulted first. Koin's factory runs with the qualifier and parameters only
        // when no instance for this class and qualifier exists yet.
        return resolveViewModel(
            vmClass = WidgetSettingViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
