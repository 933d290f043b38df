/*
 * Converts one data-layer model into a domain model, possibly suspending.
 */
package com.quavilio.insomnia.livechat.data.repository

interface DomainMapper<DataModel, DomainModel> {
    suspend fun mapToDomainModel(dataModel: DataModel): DomainModel
}
