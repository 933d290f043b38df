/*
 * Converts the response from posting a new customer into the domain CustomerEntity, running the
 * conversion on the injected default dispatcher while the caller suspends.
 */
package com.quavilio.insomnia.livechat.data.customer.mapper

import com.quavilio.insomnia.livechat.data.customer.model.PostNewCustomerResponse
import com.quavilio.insomnia.livechat.data.repository.DomainMapper
import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerEntity
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

class SubmitCustomerMapper(
    private val appDispatchers: AppDispatchers
) : DomainMapper<PostNewCustomerResponse, CustomerEntity> {
    override suspend fun mapToDomainModel(dataModel: PostNewCustomerResponse): CustomerEntity =
        withContext(appDispatchers.default) {
            // The id is turned into a string, and a missing uuid becomes an empty string, so uuid
            // is never null.
            CustomerEntity(
                id = dataModel.id.toString(),
                uuid = dataModel.uuid.orEmpty()
            )
        }
}
