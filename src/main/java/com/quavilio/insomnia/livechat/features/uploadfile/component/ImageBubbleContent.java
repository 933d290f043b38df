/*
 * Keeps every argument of an image chat bubble so that a two-argument callback, given a Composer
 * and an Integer, can rerun the agent or customer image bubble restart with the same values. Both
 * branches pass the stored values in the same order, so only kind decides the target.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageBubbleContent implements Function2 {
    // 0 restarts the agent image bubble, anything else the customer one
    public final int kind;
    public final ImageMessage message;
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 handler;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    /**
     * kind is taken as the last argument here. In the document and video bubble classes it is
     * instead fixed by which constructor is used.
     */
    public ImageBubbleContent(ImageMessage imageMessage, String str, boolean firstFlag, boolean secondFlag, Function1 handler, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Modifier modifier, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.message = imageMessage;
        this.text = str;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.handler = handler;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer, or the cast or the unboxing throws
        // before the restart runs.
        switch (this.kind) {
            case 0:
                return AgentChatBubbleWithImageKt.restartAgentChatBubbleWithImage(this.message, this.text, this.firstFlag, this.secondFlag, this.handler, this.firstAction, this.secondAction, this.thirdAction, this.modifier, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CustomerChatBubbleWithImageKt.restartCustomerChatBubbleWithImage(this.message, this.text, this.firstFlag, this.secondFlag, this.handler, this.firstAction, this.secondAction, this.thirdAction, this.modifier, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
