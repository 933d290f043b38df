/*
 * Declares the Koin module that supplies this feature's view models (widget settings, chat style
 * and navigation) to whatever injects them.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.di

import androidx.compose.ui.graphics.Color
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatStyleViewModel
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.widgetsetting.WidgetSettingViewModel
import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val featureChatRoomDetail = module {
    // VMs
    viewModel { params ->
        // Both colors must be passed in as parameters; a missing one throws DefinitionParameterException
        WidgetSettingViewModel(
            get(),
            get(),
            params.get<Color>(),
            params.get<Color>()
        )
    }
    // viewModelOf resolves every constructor argument of ChatStyleViewModel and
    // NavigationViewModel from the container, so callers pass no parameters for them.
    viewModelOf(::ChatStyleViewModel)
    viewModelOf(::NavigationViewModel)
}
