/*
 * Keeps a single CustomerEntity in preferences DataStore as a JSON string under one key, with the
 * raw string storage handled by PreferencesDataStoreDelegate. Writing and reading both use the
 * default Json instance. A failure on either side skips the write or returns null instead of
 * throwing. After clearData, getCustomerData returns null.
 */
package com.quavilio.insomnia.livechat.data.customer.datasource.local

import com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore.PreferencesDataStoreDelegate
import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerEntity
import com.quavilio.insomnia.livechat.libs.kotlinext.InsOmniaSerialization
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Suppress("unused")
internal class CustomerLocalDataSource(
    private val serialization: InsOmniaSerialization,
    private val preferencesDataStoreDelegate: PreferencesDataStoreDelegate
) : PreferencesDataStoreDelegate by preferencesDataStoreDelegate {

    companion object {
        /**
         * Set, get and clear all share this key, so renaming it leaves data stored under the old
         * key unreachable.
         */
        private const val CUSTOMER_DATA = "customer"
    }

    /**
     * Store customer data in DataStore.
     * Nothing is stored if serialization fails.
     * @param customerData is the customer data to be stored.
     */
    suspend fun setCustomerData(customerData: CustomerEntity) = runCatching {
        Json.encodeToString(customerData)
    }.getOrNull()?.let {
        setData(key = CUSTOMER_DATA, value = it)
    }

    /**
     * Retrieve customer data from DataStore.
     * Returns null if nothing is stored or the stored data cannot be decoded.
     */
    suspend fun getCustomerData(): CustomerEntity? {
        val model = getStringData(key = CUSTOMER_DATA, defaultValue = null)
        return when {
            // The default Json rejects unknown keys, so stored data with fields CustomerEntity
            // lacks decodes to null. Decoding to a nullable type also maps a stored JSON null to
            // null.
            model != null -> runCatching { Json.decodeFromString<CustomerEntity?>(model) }.getOrNull()
            else -> null
        }
    }

    /**
     * Clear customer data from DataStore.
     */
    suspend fun clearData() = clearDataString(key = CUSTOMER_DATA)
}
