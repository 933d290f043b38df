/*
 * Turns widget settings, fetched remotely or read from local storage, into a stream of UI states.
 * Each collection emits Loading, asks the repository for settings, maps the DomainResource result
 * to a WidgetSettingResource and emits that one result. On success it first runs the
 * conversation-status use case to completion, guarded by the shared isProcess flag. All of the
 * work runs on the default dispatcher from AppDispatchers.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.usecase

import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.domain.conversation.usecase.GetConversationStatusUseCase
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.WidgetSettingRepository
import com.quavilio.insomnia.livechat.domain.widgetsetting.resource.WelcomeMessageUiState
import com.quavilio.insomnia.livechat.domain.widgetsetting.resource.WidgetSettingResource
import com.quavilio.insomnia.livechat.domain.widgetsetting.resource.WidgetSettingUiState
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetWidgetSettingUseCase(
    private val widgetSettingRepository: WidgetSettingRepository,
    private val appDispatcher: AppDispatchers,
    private val getConversationStatusUseCase: GetConversationStatusUseCase
) {

    // Guards against fetching the conversation status while a previous fetch is still running
    private var isProcess = false

    /**
     * Every collection emits Loading first and then exactly one mapped resource, so collectors
     * always see at least two values.
     */
    operator fun invoke(isFetchRemote: Boolean): Flow<WidgetSettingResource> = flow {

        println("is fetch remote data $isFetchRemote")
        var widgetSettingResource: WidgetSettingResource
        emit(WidgetSettingResource.Loading)
        val response = if (isFetchRemote) {
            widgetSettingRepository.getRemoteWidgetSetting()
        } else {
            val localData = widgetSettingRepository.getLocalWidgetSetting()
            // An absent local cache becomes SuccessNoData, which the mapping below turns into an
            // Error.
            if (localData == null) DomainResource.SuccessNoData("Empty data")
            else DomainResource.Success(localData)
        }
        widgetSettingResource = when (response) {
            is DomainResource.Error -> {
                // A null error message becomes an empty string.
                WidgetSettingResource.Error(errorMessage = response.error.message.orEmpty())
            }

            is DomainResource.Success -> {

                val response = response.data
                // isProcess is an instance field, so it is shared by all flows from this use case;
                // a collection that arrives while a status fetch is running skips that fetch but
                // still emits its own settings.
                if (synchronized(this@GetWidgetSettingUseCase) { isProcess.also { isProcess = true } }) {
                    println("process already running, skipped fetching conversation status")
                } else {
                    try {
                        println("getConversationStatusUseCase cancelled to call")
                        // collect() with no action suspends until the status flow completes and
                        // discards its values, so only its side effects matter here.
                        getConversationStatusUseCase(
                            response.contactFormEntity.useContactForm,
                            false
                        ).collect()
                    } catch (e: Exception) {
                        // A failing status fetch is logged and swallowed so the settings still
                        // reach the collector.
                        e.printStackTrace()
                    } finally {
                        // Resetting in finally keeps a failed or cancelled fetch from blocking
                        // every later status fetch.
                        synchronized(this@GetWidgetSettingUseCase) { isProcess = false }
                    }
                }

                // Arguments are positional, so their order must match the WidgetSettingUiState
                // constructor.
                val widgetSettingUiState = WidgetSettingUiState(
                    response.profileStyleEntity.name,
                    response.profileStyleEntity.title,
                    response.profileStyleEntity.description,
                    response.profileStyleEntity.stylePhoto,
                    response.profileStyleEntity.themeColor,
                    response.profileStyleEntity.textColor,
                    response.profileStyleEntity.textColor,
                    response.buttonStyleEntity.icon,
                    response.buttonStyleEntity.label,
                    response.contactFormEntity,
                    WelcomeMessageUiState(
                        title = response.welcomeMessageEntity.title,
                        label = response.welcomeMessageEntity.label,
                        description = response.welcomeMessageEntity.description
                    ),
                    response.widgetButton

                )


                WidgetSettingResource.Success(widgetSettingUiState)
            }

            is DomainResource.SuccessNoData -> {
                // No data is reported as an Error with an empty message.
                WidgetSettingResource.Error("")
            }

            is DomainResource.Loading -> {
                // The collector then receives Loading twice and no final state.
                WidgetSettingResource.Loading
            }
        }

        emit(widgetSettingResource)

    }.flowOn(appDispatcher.default)
}
