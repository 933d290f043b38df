/*
 * Pairs a video message with a one-argument handler so a no-argument click callback can pass both
 * to the agent or customer video bubble's invokeVideoCallback and return its result.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import com.quavilio.insomnia.livechat.features.uploadfile.model.VideoMessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VideoClickAction implements Function0 {
    // 0 forwards to the agent video bubble, anything else to the customer one
    public final int kind;
    public final VideoMessage message;
    public final Function1 callback;

    /**
     * The message comes first and kind last, the order DocumentClickAction also uses, while
     * ImageClickAction puts its handler first.
     */
    public VideoClickAction(VideoMessage videoMessage, Function1 function1, int i) {
        this.kind = i;
        this.message = videoMessage;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AgentChatBubbleWithVideoKt.invokeVideoCallback(this.message, this.callback);
            default:
                return CustomerChatBubbleWithVideoKt.invokeVideoCallback(this.message, this.callback);
        }
    }
}
