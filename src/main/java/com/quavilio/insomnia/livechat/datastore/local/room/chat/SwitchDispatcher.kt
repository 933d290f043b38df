/*
 * Runs one of a fixed set of single-argument calls, picked by the integer given at construction,
 * so one Function1 class can stand in for many different lambdas. Each instance keeps its `$id`
 * for life and always runs the same branch. The argument is cast to the type its target expects,
 * and a mismatch throws ClassCastException before the target runs.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat

import androidx.sqlite.SQLiteConnection

/**
 * Runs one of several single-argument lambda bodies, chosen by [`$id`].
 */
class SwitchDispatcher(val `$id`: Int) : Function1<Any?, Any?> {
    /**
     * Any id outside 0 to 20, negative ones included, falls through to the final branch and is
     * treated as a map entry.
     */
    override fun invoke(p0: Any?): Any? = when (`$id`) {
        // Ids 0 to 3 hand a SQLiteConnection to DAO implementation helpers and return whatever
        // those helpers produce.
        0 -> ChatDao_Impl.queryChatDtos(p0 as SQLiteConnection)
        1 -> ChatDao_Impl.queryChatsWithRoom(p0 as SQLiteConnection)
        2 -> com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDao_Impl.runDeleteAll(p0
                as SQLiteConnection)
        3 ->
                com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDao_Impl.queryChatHistory(p0
                        as SQLiteConnection)
        // Ids 4 to 7 apply definitions to a Koin Module passed in as the argument.
        4 ->
                com.quavilio.insomnia.livechat.datastore.network.di.configureModule(p0 as
                        org.koin.core.module.Module)
        5 ->
                com.quavilio.insomnia.livechat.domain.uploadfile.di.configureDomainUploadFileModule(p0
                        as org.koin.core.module.Module)
        6 ->
                com.quavilio.insomnia.livechat.domain.widgetsetting.di.configureModule(p0 as
                        org.koin.core.module.Module)
        7 ->
                com.quavilio.insomnia.livechat.libs.kotlinext.di.registerDefinitions(p0 as
                        org.koin.core.module.Module)
        // Capitalises only the first character, so "chat" becomes "Chat" and "a b" becomes "A b";
        // an empty string comes back empty.
        8 ->
                (p0 as String).replaceFirstChar { it.uppercaseChar() }
        // Ids 9 to 14 each cast the argument to Char and pass it to a different function.
        9 -> kotlin.time.b(p0 as kotlin.Char)
        10 -> kotlin.time.e(p0 as kotlin.Char)
        11 -> kotlin.time.c(p0 as kotlin.Char)
        12 -> kotlin.time.a(p0 as kotlin.Char)
        13 -> kotlin.time.f(p0 as kotlin.Char)
        14 -> kotlin.time.d(p0 as kotlin.Char)
        // Ids 15 and 16 pass a coroutine context element to the Key helper of each dispatcher
        // type.
        15 -> kotlinx.coroutines.CoroutineDispatcher.Key.a((p0 as
                kotlin.coroutines.CoroutineContext.Element))
        16 -> kotlinx.coroutines.ExecutorCoroutineDispatcher.Key.a((p0 as
                kotlin.coroutines.CoroutineContext.Element))
        17 -> kotlinx.coroutines.debug.internal.DebugProbesImpl.b(p0 as
                kotlinx.coroutines.debug.internal.DebugProbesImpl.CoroutineOwner<*>)
        // Ids 18 to 20 pass a serial descriptor builder to descriptor-building helpers.
        18 ->
                kotlinx.serialization.descriptors.SerialDescriptorsKt.a(p0 as
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder)
        19 ->
                kotlinx.serialization.descriptors.SerialDescriptorsKt.b(p0 as
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder)
        20 ->
                kotlinx.serialization.json.JsonElementSerializer.a(p0 as
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder)
        else ->
                kotlinx.serialization.json.JsonObject.a(p0 as kotlin.collections.Map.Entry<*, *>)
    }
}
