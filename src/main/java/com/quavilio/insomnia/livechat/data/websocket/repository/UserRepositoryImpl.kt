/*
 * Implements the user repository by passing reads and writes straight to the encrypted local data
 * source, with no caching or transformation here.
 */
package com.quavilio.insomnia.livechat.data.websocket.repository

import com.quavilio.insomnia.livechat.data.websocket.datasource.local.UserLocalDataSourceEncrypted
import com.quavilio.insomnia.livechat.domain.chat.model.User
import com.quavilio.insomnia.livechat.domain.chat.repository.UserRepository

class UserRepositoryImpl(
    private val userLocalDataSource: UserLocalDataSourceEncrypted,
) : UserRepository {

    /**
     * The return type is inferred from the data source's getUser.
     */
    override suspend fun getUser() = userLocalDataSource.getUser()

    override suspend fun setUser(userDto: User) {
        userLocalDataSource.setUser(userDto)
    }
}
