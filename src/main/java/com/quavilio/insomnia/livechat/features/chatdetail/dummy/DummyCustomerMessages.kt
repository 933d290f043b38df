/*
 * Sample customer messages for the document previews: one without a file, and a file message in
 * its finished, failed and loading states, each also with a long file name.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.dummy

import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

val dummyCustomerMessage = DocumentMessage(
    chatId = 1,
    message = "",
    time = "10:00",
    fileName = "",
    backgroundColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
    textColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR
)

val dummyCustomerMessageWithFile = dummyCustomerMessage.copy(
    chatId = 2,
    fileName = "Sample Document.pdf",
    messageType = "document",
    fileUrl = "https://files.example/sample-document.pdf"
)

val dummyCustomerMessageWithFailedFile = dummyCustomerMessageWithFile.copy(chatId = 3, isError = true)

val dummyCustomerMessageWithLoadingFile = dummyCustomerMessageWithFile.copy(chatId = 4, isLoading = true)

val dummyCustomerMessageWithLongFileName = dummyCustomerMessageWithFile.copy(
    chatId = 5,
    fileName = "Sample Document With A Very Long File Name That Does Not Fit In One Line.pdf"
)

val dummyCustomerMessageWithLongFailedFileName = dummyCustomerMessageWithLongFileName.copy(chatId = 6, isError = true)

val dummyCustomerMessageWithLongLoadingFileName = dummyCustomerMessageWithLongFileName.copy(chatId = 7, isLoading = true)
