/*
 * How a document bubble is laid out: as a plain message or in reply mode.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.model

enum class DocumentMode {
    DEFAULT,
    REPLY
}
