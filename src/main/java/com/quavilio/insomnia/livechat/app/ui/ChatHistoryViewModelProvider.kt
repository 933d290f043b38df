/*
 * Resolves a ChatHistoryViewModel from Koin each time the object is called as a function, using
 * the activity's ViewModelStore and Koin scope. This lets it serve as a plain ViewModel factory.
 */
package com.quavilio.insomnia.livechat.app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.quavilio.insomnia.livechat.features.chathistory.presentation.ChatHistoryViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatHistoryViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * The override returns ChatHistoryViewModel rather than ViewModel, which is valid because
     * function return types are covariant.
     */
    override fun invoke(): ChatHistoryViewModel {
        // Runs the extras producer when one is supplied and otherwise falls back to the activity's
        // default creation extras. The parameters function is forwarded as is for the library to
        // call.
        return resolveViewModel(
            ChatHistoryViewModel::class,
            activity.viewModelStore,
            null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier,
            activity.getKoinScope(),
            parameters,
        )
    }
}
