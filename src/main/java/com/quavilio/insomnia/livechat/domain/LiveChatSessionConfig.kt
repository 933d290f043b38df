/*
 * Mutable settings for a live chat session, covering customer, module, device, colours and room;
 * every field starts empty until set.
 */
package com.quavilio.insomnia.livechat.domain

class LiveChatSessionConfig {
    var emailClient: String = ""
    var customerId: String = ""
    var moduleId: String = ""
    var fileUrl: String = ""
    var tokenDevice: String = ""
    var clientAppName: String = ""
    var primaryColor: String = ""
    var colorText: String = ""
    var roomUuid: String = ""
}
