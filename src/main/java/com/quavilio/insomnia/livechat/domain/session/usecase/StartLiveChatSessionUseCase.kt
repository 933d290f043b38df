/*
 * Starts a live chat session as a cold flow of StartLiveChatSessionResource states. On each
 * collection it emits Loading, stores the app package and widget id, fetches trusted time, then
 * requests an auth token. Only a successful token leads to collecting the widget settings flow,
 * whose success pairs the token data with the settings UI state. Every failure path emits Error
 * carrying the locally cached widget button and its mobile visibility flag. All upstream work runs
 * on the default dispatcher.
 */
package com.quavilio.insomnia.livechat.domain.session.usecase

import com.quavilio.insomnia.livechat.data.conversation.datasource.local.SessionStateManager
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatSessionRepository
import com.quavilio.insomnia.livechat.domain.session.resource.StartLiveChatSessionResource
import com.quavilio.insomnia.livechat.domain.time.repository.TrustedTimeRepository
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.WidgetSettingRepository
import com.quavilio.insomnia.livechat.domain.widgetsetting.resource.WidgetSettingResource
import com.quavilio.insomnia.livechat.domain.widgetsetting.usecase.GetWidgetSettingUseCase
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StartLiveChatSessionUseCase(
    private val widgetSettingUseCase: GetWidgetSettingUseCase,
    private val sessionRepository: ChatSessionRepository,
    private val widgetSettingRepository: WidgetSettingRepository,
    private val trustedTimeRepository: TrustedTimeRepository,
    private val sessionStateManager: SessionStateManager,
    private val appDispatchers: AppDispatchers,
) {
    /**
     * Falls back to a default WidgetButtonEntity when no local widget setting is cached, so error
     * states always carry a button.
     */
    private suspend fun getErrorWidgetButton(): WidgetButtonEntity =
        widgetSettingRepository.getLocalWidgetSetting()?.widgetButton ?: WidgetButtonEntity()

    /**
     * A missing local setting or button yields false, so the button is reported hidden when
     * nothing is cached.
     */
    private suspend fun getWidgetButtonMobileShow(): Boolean =
        widgetSettingRepository.getLocalWidgetSetting()?.widgetButton?.widgetButtonMobileShow ?: false

    operator fun invoke(
        appPackage: String,
        widgetId: String
    ): Flow<StartLiveChatSessionResource> = flow {
        emit(StartLiveChatSessionResource.Loading)
        // These values are written on every collection, before any token request, even if the
        // start later fails.
        sessionStateManager.appPackage = appPackage
        sessionStateManager.widgetId = widgetId
        // This call is awaited, so token generation never begins until it returns.
        trustedTimeRepository.fetchData()
        // Each branch emits its result and the flow then completes; nothing here retries.
        when (val sessionResource = sessionRepository.generateAuthToken()) {
            is DomainResource.Error -> {
                // A null error message becomes an empty string rather than being passed on.
                emit(
                    StartLiveChatSessionResource.Error(
                        errorMessage = sessionResource.error.message ?: "",
                        widgetButtonShow = getWidgetButtonMobileShow(),
                        widgetButton = getErrorWidgetButton()
                    )
                )
            }

            // This repeats the Loading state already emitted first, so collectors may receive it
            // twice.
            DomainResource.Loading -> {
                emit(StartLiveChatSessionResource.Loading)
            }

            is DomainResource.Success -> {
                // Each emission of the settings flow maps to a state here, so several Success or
                // Error states may follow if it emits more than once.
                widgetSettingUseCase(true).collect { response ->
                    when (response) {
                        is WidgetSettingResource.Error ->
                            emit(
                                StartLiveChatSessionResource.Error(
                                    errorMessage = response.errorMessage,
                                    widgetButtonShow = getWidgetButtonMobileShow(),
                                    widgetButton = getErrorWidgetButton()
                                )
                            )

                        // The inner Loading state is dropped because Loading was already emitted
                        // at the start.
                        WidgetSettingResource.Loading ->
                            Unit

                        is WidgetSettingResource.Success ->
                            emit(
                                StartLiveChatSessionResource.Success(
                                    sessionResource.data,
                                    response.uiState
                                )
                            )
                    }
                }
            }

            is DomainResource.SuccessNoData -> {
                // A token call that succeeds without data counts as a failure, and its message
                // becomes the error text.
                emit(
                    StartLiveChatSessionResource.Error(
                        errorMessage = sessionResource.message,
                        widgetButtonShow = getWidgetButtonMobileShow(),
                        widgetButton = getErrorWidgetButton()
                    )
                )
            }
        }
    }.flowOn(appDispatchers.default)
}
