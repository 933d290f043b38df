/*
 * Bundles a document message with a Function0 so a no-argument callback can later pass both to the
 * agent or customer document bubble's invokeDocumentCallback and return its result.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage;

import kotlin.jvm.functions.Function0;

public final class DocumentClickAction implements Function0 {
    // 0 forwards to the agent document bubble, anything else to the customer one
    public final int kind;
    public final DocumentMessage message;
    public final Function0 callback;

    /**
     * kind is the last argument; the message and callback are passed on unchanged, in that order.
     */
    public DocumentClickAction(DocumentMessage documentMessage, Function0 function0, int i) {
        this.kind = i;
        this.message = documentMessage;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AgentChatBubbleWithDocKt$AgentChatBubbleWithDoc$2.invokeDocumentCallback(this.message, this.callback);
            default:
                return CustomerChatWithDocumentKt$CustomerChatWithDocument$2.invokeDocumentCallback(this.message, this.callback);
        }
    }
}
