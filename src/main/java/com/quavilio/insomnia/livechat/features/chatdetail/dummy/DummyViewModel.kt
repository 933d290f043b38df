/*
 * Builds one ChatFormViewModel on first access and hands back that same instance on every later
 * read. Its two use cases get anonymous repositories that hold no data: reads return null, writes
 * and clears do nothing, and network-style calls return DomainResource.Loading. A flow that waits
 * on one of these results therefore never reaches a success or an error. The only object the two
 * use cases share is the AppDispatchers instance.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.dummy

import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.domain.chat.model.session.ChatSessionEntity
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatSessionRepository
import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerEntity
import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerInfo
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.chatform.usecase.GetFormVisibilityUseCase
import com.quavilio.insomnia.livechat.domain.chatform.usecase.SubmitNewCustomerUseCase
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetSettingEntity
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.WidgetSettingRepository
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormViewModel
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers

object DummyViewModel {
    /**
     * Has no backing field, so each read goes to the delegate below. The delegate is initialised
     * with the object, so its position after this getter does not matter.
     */
    val fakeChatFormViewModel: ChatFormViewModel
        get() {
            return fakeChatFormViewModelDelegate.value
        }

    /**
     * Uses the default synchronized lazy, so concurrent first reads still build a single view
     * model. If construction throws, the next read runs the block again.
     */
    private val fakeChatFormViewModelDelegate = lazy {
        // One dispatcher set shared by both use cases
        val appDispatchers by lazy { AppDispatchers() }
        // The view model built here becomes the lazy's cached value.
        return@lazy ChatFormViewModel(
            submitNewCustomerUseCase = SubmitNewCustomerUseCase(
                customerRepository = object : CustomerRepository {
                    // Null here means no stored customer.
                    override suspend fun getCustomerData(): CustomerEntity? = null

                    override suspend fun setCustomerData(customerEntity: CustomerEntity) { }

                    override suspend fun clearCustomerData() { }

                    // The two overloads differ only by parameter type, and both report Loading.
                    override suspend fun submitNewCustomer(customerName: String): DomainResource<CustomerEntity> {
                        return DomainResource.Loading
                    }

                    override suspend fun submitNewCustomer(customerInfo: CustomerInfo): DomainResource<CustomerEntity> {
                        return DomainResource.Loading
                    }
                },
                appDispatchers = appDispatchers
            ),
            getFormVisibilityUseCase = GetFormVisibilityUseCase(
                widgetSettingRepository = object : WidgetSettingRepository {
                    // Null reports that no widget setting is cached locally.
                    override suspend fun getLocalWidgetSetting(): WidgetSettingEntity? {
                        return null
                    }

                    // Never completes with data, so visibility logic waiting on the remote setting
                    // stays in its loading branch.
                    override suspend fun getRemoteWidgetSetting(): DomainResource<WidgetSettingEntity> {
                        return DomainResource.Loading
                    }

                    override suspend fun setLocalWidgetSetting(widgetSetting: WidgetSettingEntity) { }
                },
                chatSessionRepository = object : ChatSessionRepository {
                    // Null reports that no chat session exists.
                    override suspend fun getModuleSession(): ChatSessionEntity? {
                        return null
                    }

                    override suspend fun createSession(): DomainResource<ChatSessionEntity> {
                        return DomainResource.Loading
                    }

                    override suspend fun clearModuleSession() { }

                    // Both session calls report Loading and never yield a token or session.
                    override suspend fun generateAuthToken(): DomainResource<String> {
                        return DomainResource.Loading
                    }
                },
                customerRepository = object : CustomerRepository {
                    // This is a separate object from the customer repository in
                    // SubmitNewCustomerUseCase, but it behaves the same way.
                    override suspend fun getCustomerData(): CustomerEntity? = null

                    override suspend fun setCustomerData(customerEntity: CustomerEntity) { }

                    override suspend fun clearCustomerData() { }

                    override suspend fun submitNewCustomer(customerName: String): DomainResource<CustomerEntity> {
                        return DomainResource.Loading
                    }

                    override suspend fun submitNewCustomer(customerInfo: CustomerInfo): DomainResource<CustomerEntity> {
                        return DomainResource.Loading
                    }
                },
                appDispatchers = appDispatchers
            )
        )
    }
}
