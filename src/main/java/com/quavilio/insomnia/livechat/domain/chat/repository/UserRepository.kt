/*
 * Declares a suspend getter and setter for the stored User.
 */
package com.quavilio.insomnia.livechat.domain.chat.repository

import com.quavilio.insomnia.livechat.domain.chat.model.User

internal interface UserRepository {
    suspend fun getUser(): User?

    suspend fun setUser(userDto: User)
}
