/*
 * Generic one-way conversion from an input type to an output type.
 */
package com.quavilio.insomnia.livechat.datastore.network.utils.mapper

interface Mapper<in I, out O> {
    fun map(input: I): O
}
