/*
 * Acts as a callable factory that resolves an UploadFileViewModel through Koin. It ties the lookup
 * to the given activity's ViewModelStore and Koin scope, with an optional qualifier, extras and
 * parameters.
 */
package com.quavilio.insomnia.livechat.app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UploadFileViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * Returns the concrete UploadFileViewModel; the narrower type satisfies the () -> ViewModel
     * contract because function return types are covariant.
     */
    override fun invoke(): UploadFileViewModel {
        // Default creation extras come from the activity unless extrasProducer is non-null, in
        // which case it is called anew on each invocation. The parameters lambda goes through
        // unchanged.
        return resolveViewModel(
            UploadFileViewModel::class,
            activity.viewModelStore,
            null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier,
            activity.getKoinScope(),
            parameters,
        )
    }
}
