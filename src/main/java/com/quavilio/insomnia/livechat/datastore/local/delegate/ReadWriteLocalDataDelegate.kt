/*
 * Declares a suspend-based key-value store contract for Int, Boolean and String values. Writes and
 * clears suspend, and each type has a one-shot read and a Flow read.
 */
package com.quavilio.insomnia.livechat.datastore.local.delegate

import kotlinx.coroutines.flow.Flow

interface ReadWriteLocalDataDelegate {
    suspend fun setData(
        key: String,
        value: Int
    )

    suspend fun setData(
        key: String,
        value: Boolean
    )

    suspend fun setData(
        key: String,
        value: String
    )

    suspend fun clearDataBoolean(key: String)

    suspend fun clearDataInt(key: String)

    suspend fun clearDataString(key: String)

    /**
     * Both the one-shot read and the Flow variant below give nullable values, even when a
     * default is given.
     */
    suspend fun getBooleanData(
        key: String,
        defaultValue: Boolean?
    ): Boolean?

    fun getBooleanDataAsFlow(
        key: String,
        defaultValue: Boolean?
    ): Flow<Boolean?>

    suspend fun getIntData(
        key: String,
        defaultValue: Int?
    ): Int?

    fun getIntDataAsFlow(
        key: String,
        defaultValue: Int?
    ): Flow<Int?>

    suspend fun getStringData(
        key: String,
        defaultValue: String?
    ): String?

    fun getStringDataAsFlow(
        key: String,
        defaultValue: String?
    ): Flow<String?>
}
