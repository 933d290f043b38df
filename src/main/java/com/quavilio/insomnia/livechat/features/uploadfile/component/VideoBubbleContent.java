/*
 * Holds every argument of a video chat bubble, including a composable content function and two
 * change ints. A two-argument callback, given a Composer and an Integer, can then rerun the agent
 * or customer video bubble restart with the same values. The constructor chosen fixes kind. Both
 * branches forward the fields in one order: message, text, firstFlag, firstHandler, secondFlag,
 * the first two actions, secondHandler, thirdAction, content, modifier, changed, changed1 and
 * defaultFlags, then the Composer and the Integer.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.quavilio.insomnia.livechat.features.uploadfile.model.VideoMessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoBubbleContent implements Function2 {
    // 0 restarts the agent video bubble, anything else the customer one
    public final int kind;
    public final VideoMessage message;
    public final String text;
    public final boolean firstFlag;
    public final Function1 firstHandler;
    public final boolean secondFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function1 secondHandler;
    public final Function0 thirdAction;
    public final Function2 content;
    public final Modifier modifier;
    public final int changed;
    /**
     * A second change value stored beside changed; both are passed on, in that order.
     */
    public final int changed1;
    public final int defaultFlags;

    /**
     * Sets kind to 1, the customer bubble. Its parameters already run in the forwarding order,
     * with firstHandler between the two flags and secondHandler after the first two actions.
     */
    public VideoBubbleContent(VideoMessage videoMessage, String str, boolean firstFlag, Function1 firstHandler, boolean secondFlag, Function0 firstAction, Function0 secondAction, Function1 secondHandler, Function0 thirdAction, Function2 content, Modifier modifier, int changed, int changed1, int defaultFlags) {
        this.kind = 1;
        this.message = videoMessage;
        this.text = str;
        this.firstFlag = firstFlag;
        this.firstHandler = firstHandler;
        this.secondFlag = secondFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.secondHandler = secondHandler;
        this.thirdAction = thirdAction;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Sets kind to 0, the agent bubble. Here both flags come first, then both handlers, then the
     * three actions. The two constructors share types but not positions, so the argument order a
     * caller writes selects the constructor and therefore the bubble.
     */
    public VideoBubbleContent(VideoMessage videoMessage, String str, boolean firstFlag, boolean secondFlag, Function1 firstHandler, Function1 secondHandler, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function2 content, Modifier modifier, int changed, int changed1, int defaultFlags) {
        this.kind = 0;
        this.message = videoMessage;
        this.text = str;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // obj is cast once above and obj2 is unboxed in each branch, so a non-Composer or a null
        // Integer throws before either restart runs. The agent branch's locals only copy fields,
        // which it passes in the shared forwarding order.
        switch (kind) {
            case 0:
                VideoMessage videoMessage = this.message;
                String str = this.text;
                boolean firstFlag = this.firstFlag;
                boolean secondFlag = this.secondFlag;
                Function1 firstHandler = this.firstHandler;
                Function1 secondHandler = this.secondHandler;
                return AgentChatBubbleWithVideoKt.restartAgentChatBubbleWithVideo(videoMessage, str, firstFlag, firstHandler, secondFlag, this.firstAction, this.secondAction, secondHandler, this.thirdAction, this.content, this.modifier, this.changed, this.changed1, this.defaultFlags, composer, ((Integer) obj2).intValue());
            default:
                return CustomerChatBubbleWithVideoKt.restartCustomerChatBubbleWithVideo(this.message, this.text, this.firstFlag, this.firstHandler, this.secondFlag, this.firstAction, this.secondAction, this.secondHandler, this.thirdAction, this.content, this.modifier, this.changed, this.changed1, this.defaultFlags, composer, ((Integer) obj2).intValue());
        }
    }
}
