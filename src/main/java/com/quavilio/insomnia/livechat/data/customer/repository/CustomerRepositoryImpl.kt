/*
 * Registers new customers with the remote service and keeps the resulting customer locally. Both
 * submit overloads hand the remote call, the response mapper and a save callback to
 * dataSourceHandling, which returns a DomainResource of CustomerEntity. The save callback maps the
 * response to a CustomerEntity and stores it through setCustomerData. Reads and clears go straight
 * to the local data source.
 */
package com.quavilio.insomnia.livechat.data.customer.repository

import com.quavilio.insomnia.livechat.data.customer.datasource.local.CustomerLocalDataSource
import com.quavilio.insomnia.livechat.data.customer.datasource.remote.CustomerRemoteDataSource
import com.quavilio.insomnia.livechat.data.customer.mapper.SubmitCustomerMapper
import com.quavilio.insomnia.livechat.data.customer.model.PostNewCustomerResponse
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.data.networkmodel.InsOmniaApiResponse
import com.quavilio.insomnia.livechat.data.repository.DomainMapper
import com.quavilio.insomnia.livechat.data.repository.RemoteRepositoryDelegate
import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerEntity
import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerInfo
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository

/**
 * dataSourceHandling is not defined here; it comes from RemoteRepositoryDelegate through Kotlin
 * class delegation to remoteRepositoryDelegate.
 */
internal class CustomerRepositoryImpl(
    private val localDataSource: CustomerLocalDataSource,
    private val remoteDataSource: CustomerRemoteDataSource,
    private val submitCustomerMapper: SubmitCustomerMapper,
    private val remoteRepositoryDelegate: RemoteRepositoryDelegate
) : RemoteRepositoryDelegate by remoteRepositoryDelegate, CustomerRepository {

    /**
     * Sends the full CustomerInfo; it differs from the name-only overload only in the remote call.
     */
    override suspend fun submitNewCustomer(customerInfo: CustomerInfo): DomainResource<CustomerEntity> {
        return dataSourceHandling(
            callApi = { remoteDataSource.submitNewCustomer(customerInfo) },
            mapper = submitCustomerMapper,
            saveToDatabase = { newCustomer ->
                val customerEntity = submitCustomerMapper.mapToDomainModel(newCustomer)
                setCustomerData(customerEntity)
            }
        )
    }

    /**
     * Same flow as the CustomerInfo overload, but the remote request carries only the customer
     * name.
     */
    override suspend fun submitNewCustomer(customerName: String): DomainResource<CustomerEntity> {
        return dataSourceHandling(
            callApi = { remoteDataSource.submitNewCustomer(customerName) },
            mapper = submitCustomerMapper,
            saveToDatabase = { newCustomer ->
                val customerEntity = submitCustomerMapper.mapToDomainModel(newCustomer)
                setCustomerData(customerEntity)
            }
        )
    }

    /**
     * Both save callbacks store through this method, so local storage sees one write path.
     */
    override suspend fun setCustomerData(customerEntity: CustomerEntity) {
        localDataSource.setCustomerData(customerEntity)
    }

    /**
     * The nullable return lets callers handle the case where no customer is returned.
     */
    override suspend fun getCustomerData(): CustomerEntity? {
        return localDataSource.getCustomerData()
    }

    override suspend fun clearCustomerData() {
        localDataSource.clearData()
    }
}
