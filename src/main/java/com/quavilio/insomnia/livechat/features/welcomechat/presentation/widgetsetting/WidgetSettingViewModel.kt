/*
 * Drives the widget-setting screen. initData collects the settings use case's resource stream and
 * maps each Loading, Error or Success value into a WidgetSettingEventState, which is exposed as a
 * StateFlow. On Success it also pushes the parsed colors and the nickname into their own flows.
 * The basic widget is loaded lazily, cached, and used only to color the error state.
 * updateChatTitle falls back to the nickname stored by the last Success.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.presentation.widgetsetting

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quavilio.insomnia.livechat.domain.widgetsetting.model.BasicWidget
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.BasicWidgetRepository
import com.quavilio.insomnia.livechat.domain.widgetsetting.resource.WidgetSettingResource
import com.quavilio.insomnia.livechat.domain.widgetsetting.usecase.GetWidgetSettingUseCase
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.WelcomeMessageModelView
import com.quavilio.insomnia.livechat.libs.uikit.utils.ColorExt
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WidgetSettingViewModel (
    private val getWidgetSettingUseCase: GetWidgetSettingUseCase,
    private val basicWidgetRepository: BasicWidgetRepository,
    primaryColor: Color,
    textColor: Color
): ViewModel() {
    /**
     * Starts as Loading, so collectors see Loading before the use case emits anything.
     */
    private val _eventState = MutableStateFlow<WidgetSettingEventState>(WidgetSettingEventState.Loading)

    /**
     * Filled on the first getBasicWidget call, and every later call returns it without touching
     * the repository.
     */
    private var _basicWidget: BasicWidget? = null

    // Loads the widget once (stored one, else the default one) and caches it
    suspend fun getBasicWidget(): BasicWidget {
        return _basicWidget ?: let {
            _basicWidget = basicWidgetRepository.getBasicWidget() ?: basicWidgetRepository.getDefaultBasicWidget()
            _basicWidget as BasicWidget
        }
    }

    val eventState: StateFlow<WidgetSettingEventState>
        get() = _eventState
    /**
     * Set from the nickname on each Success and stays empty until then, so an earlier
     * updateChatTitle(null) emits an empty title.
     */
    private var defaultChatTitle: String = ""
    private val _chatTitle = MutableStateFlow("")
    /**
     * The constructor colors are only initial values; each Success replaces them with the parsed
     * or default colors.
     */
    private val _backgroundColor = MutableStateFlow(primaryColor)
    private val _textColor = MutableStateFlow((textColor))
    val chatTitle: StateFlow<String>
        get() = _chatTitle
    val backgroundColor: StateFlow<Color>
        get() = _backgroundColor
    val textColor: StateFlow<Color>
        get() = _textColor

    /**
     * Each call launches another collector in viewModelScope, and all of them write into the same
     * flows; isFetchRemote is handed to the use case unchanged.
     */
    fun initData(isFetchRemote: Boolean) {
        viewModelScope.launch {
            getWidgetSettingUseCase(isFetchRemote).collect {resource ->
                val state = when (resource) {
                    is WidgetSettingResource.Error -> {
                        // The error color comes from the cached widget's primaryColor string; a
                        // null string or a failed parse gives the default primary color.
                        WidgetSettingEventState.Error(
                            resource.errorMessage,
                            getBasicWidget().primaryColor?.let { with(ColorExt) { it.toColor() } } ?:
                            StyleConstants.DEFAULT_PRIMARY_COLOR)
                    }

                    WidgetSettingResource.Loading -> WidgetSettingEventState.Loading
                    is WidgetSettingResource.Success -> WidgetSettingEventState.Success(
                        title = resource.uiState.title,
                        description = resource.uiState.description,
                        avatarUrl = resource.uiState.avatarUrl,
                        primaryColor = (with(ColorExt) { resource.uiState.primaryColor.toColor() }
                            ?: StyleConstants.DEFAULT_PRIMARY_COLOR).also {
                                // The color flows are updated while the Success state is built, so
                                // they change before _eventState emits it below.
                                _backgroundColor.emit(it)
                            },
                        textColor = (with(ColorExt) { resource.uiState.textColor.toColor() }
                            ?: StyleConstants.DEFAULT_TEXT_COLOR).also {
                            _textColor.emit(it)
                        },
                        iconColor = with(ColorExt) { resource.uiState.iconColor.toColor() }
                            ?: StyleConstants.DEFAULT_ICON_COLOR,
                        contactForm = resource.uiState.contactForm,
                        welcomeMessageModelView = WelcomeMessageModelView(
                            resource.uiState.welcomeMessageUiState.title,
                            resource.uiState.welcomeMessageUiState.label,
                            resource.uiState.welcomeMessageUiState.description
                        )
                    ).also {
                        // Stored before emitting, so later updateChatTitle fallbacks use this
                        // nickname.
                        defaultChatTitle = resource.uiState.nickName
                        _chatTitle.emit(resource.uiState.nickName)
                    }
                }
                _eventState.emit(state)
            }
        }
    }

    /**
     * Null or empty input reverts to defaultChatTitle. For example, after a Success with nickname
     * "Support", passing "" emits "Support", while "Help" emits "Help".
     */
    fun updateChatTitle(title: String?) {
        viewModelScope.launch {
            _chatTitle.emit(title?.let {
                if (it.isEmpty()) defaultChatTitle else it
            } ?: run { defaultChatTitle })
        }
    }

}
