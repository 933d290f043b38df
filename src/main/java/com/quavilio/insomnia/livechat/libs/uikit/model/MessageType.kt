/*
 * Kind of content a chat bubble's message state carries.
 */
package com.quavilio.insomnia.livechat.libs.uikit.model

enum class MessageType {
    TEXT
}
