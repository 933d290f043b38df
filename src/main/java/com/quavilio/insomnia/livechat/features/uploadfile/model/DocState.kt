/*
 * Progress of a document shown in a chat bubble: still loading, finished, or failed.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.model

enum class DocState {
    LOADING,
    FINISHED,
    ERROR
}
