/*
 * Receives device-token callbacks: a token is stored in the shared session config, and a failure
 * is only printed, with no retry.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import android.annotation.SuppressLint
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import unnamed.TokenListener

internal class ChatListViewModelInitFcmToken(
    private val sessionConfig: LiveChatSessionConfig
) : TokenListener {
    @SuppressLint("LogNotTimber")
    override fun onTokenReceived(token: String) {
        // Only a success writes tokenDevice, so after a failure it keeps whatever value it had
        // before.
        sessionConfig.tokenDevice = token

        println("token device generate and send to server \n ${sessionConfig.tokenDevice}")

    }

    @SuppressLint("LogNotTimber")
    override fun onTokenFailed(exception: Exception) {
        println("token generated failed \n ${exception.message}")
    }
}
