/*
 * Holds every argument of a document chat bubble so that a two-argument callback, given a Composer
 * and an Integer, can call the agent or customer restart function again with exactly those values.
 * The constructor used fixes kind, and invoke switches on it. Both branches pass the stored values
 * in one order, then the Composer and the unboxed Integer.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DocumentBubbleContent implements Function2 {
    // 0 restarts the agent document bubble, anything else the customer one
    public final int kind;
    public final DocumentMessage message;
    public final String text;
    public final long longValue;
    public final boolean flag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    /**
     * Sets kind to 0. Unlike the other constructor, longValue and flag come before the three
     * actions, so callers must keep this order; swapping two Function0 arguments would still
     * compile.
     */
    public DocumentBubbleContent(DocumentMessage documentMessage, String str, long longValue, boolean flag, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Modifier modifier, int changed, int defaultFlags) {
        this.kind = 0;
        this.message = documentMessage;
        this.text = str;
        this.longValue = longValue;
        this.flag = flag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Sets kind to 1. Here flag comes second and longValue after the actions, yet invoke forwards
     * the fields in the same order as for kind 0.
     */
    public DocumentBubbleContent(DocumentMessage documentMessage, boolean flag, String str, Function0 firstAction, Function0 secondAction, Function0 thirdAction, long longValue, Modifier modifier, int changed, int defaultFlags) {
        this.kind = 1;
        this.message = documentMessage;
        this.flag = flag;
        this.text = str;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.longValue = longValue;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer, or the cast or the unboxing
                // throws before the restart runs.
                return AgentChatBubbleWithDocKt.restartAgentChatBubbleWithDoc(this.message, this.text, this.longValue, this.flag, this.firstAction, this.secondAction, this.thirdAction, this.modifier, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                DocumentMessage documentMessage = this.message;
                boolean flag = this.flag;
                String str = this.text;
                Function0 firstAction = this.firstAction;
                Function0 secondAction = this.secondAction;
                Function0 thirdAction = this.thirdAction;
                return CustomerChatWithDocumentKt.restartCustomerChatWithDocument(documentMessage, str, this.longValue, flag, firstAction, secondAction, thirdAction, this.modifier, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
