/*
 * Builds a generated customer name on the default dispatcher by joining a fixed prefix, a random
 * alphanumeric string and the current time in milliseconds from TrustedTimeRepository.
 */
package com.quavilio.insomnia.livechat.domain.chatform.usecase

import com.quavilio.insomnia.livechat.domain.time.repository.TrustedTimeRepository
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

class GenerateDefaultCustomerUseCase(
    private val trustedTimeRepository: TrustedTimeRepository,
    private val appDispatchers: AppDispatchers
) {


    private companion object {
        private const val PREFIX = "CW_M"
        private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        private const val MAX_DIGITS_RANDOM_STRING = 4
    }


    /**
     * Draws MAX_DIGITS_RANDOM_STRING characters independently from CHARS, so repeats are possible,
     * for example "aB3a".
     */
    private suspend fun generateRandom4DigitsAlphanumeric(): String = withContext(appDispatchers.default) {
        (1..MAX_DIGITS_RANDOM_STRING).map { CHARS.random() }.joinToString("")
    }

    suspend operator fun invoke(): String = withContext(appDispatchers.default) {
        buildString {
            append(PREFIX)
            append(generateRandom4DigitsAlphanumeric())
            // The millisecond count is appended with no separator, so the result is PREFIX, then
            // four random characters, then the digits of the time.
            append(trustedTimeRepository.getCurrentTimeMillis())
        }
    }
}
