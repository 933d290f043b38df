/*
 * Pairs an image message with a one-argument handler so a no-argument click callback can pass both
 * to the agent or customer image bubble's invokeImageCallback and return its result.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImageClickAction implements Function0 {
    // 0 forwards to the agent image bubble, anything else to the customer one
    public final int kind;
    public final Function1 callback;
    public final ImageMessage message;

    /**
     * Unlike the document and video actions, the handler comes before the message here, and
     * invokeImageCallback also takes them in that order.
     */
    public ImageClickAction(Function1 function1, ImageMessage imageMessage, int i) {
        this.kind = i;
        this.callback = function1;
        this.message = imageMessage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AgentChatBubbleWithImageKt.invokeImageCallback(this.callback, this.message);
            default:
                return CustomerChatBubbleWithImageKt.invokeImageCallback(this.callback, this.message);
        }
    }
}
