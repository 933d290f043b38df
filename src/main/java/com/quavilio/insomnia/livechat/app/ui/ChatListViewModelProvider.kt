/*
 * Builds a ChatListViewModel through Koin when invoked, so an instance of this class can be handed
 * anywhere a no-argument ViewModel factory is expected. Each call resolves the view model against
 * the activity's ViewModelStore and Koin scope.
 */
package com.quavilio.insomnia.livechat.app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatListViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    /**
     * Narrows the declared ViewModel return type to ChatListViewModel, which Kotlin allows because
     * function return types are covariant.
     */
    override fun invoke(): ChatListViewModel {
        // The extras producer, if given, runs on every call; without it the activity's default
        // creation extras are used. The parameters lambda is passed on uninvoked.
        return resolveViewModel(
            ChatListViewModel::class,
            activity.viewModelStore,
            null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier,
            activity.getKoinScope(),
            parameters,
        )
    }
}
