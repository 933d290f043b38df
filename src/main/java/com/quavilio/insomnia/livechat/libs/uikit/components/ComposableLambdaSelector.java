/*
 * Gathers thirty one-argument callbacks from several UI components behind a single stateless
 * Function1, selected by the id given at construction. invoke casts its argument to the type the
 * chosen branch expects and returns the callee's result unchanged. Most branches take a String; id
 * 3 takes a ReplyViewData, ids 25, 26, 28 and the default take an Integer, and id 27 takes a
 * GraphicsLayerScope. Pairing an id with the wrong argument type fails at call time.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData;

import kotlin.jvm.functions.Function1;

public final class ComposableLambdaSelector implements Function1 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;

    public ComposableLambdaSelector(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each case returns directly, so exactly one callee runs per call.
        switch (this.lambdaId) {
            case 0:
                return ComposableSingletons$ChatListKt$lambda$1249995829$1.provideNullBitmap((String) obj);
            case 1:
                return ComposableSingletons$ChatListKt$lambda$1249995829$1.ignoreString((String) obj);
            case 2:
                return ComposableSingletons$ChatListKt$lambda$1249995829$1.acceptString((String) obj);
            case 3:
                // This is the only branch expecting a ReplyViewData; passing a String here throws
                // ClassCastException.
                return ComposableSingletons$ChatListKt$lambda$1249995829$1.ignoreReply((ReplyViewData) obj);
            case 4:
                return ComposableSingletons$LeftChatBubbleKt$1.noOpTextAction((String) obj);
            case 5:
                return ComposableSingletons$LeftChatBubbleKt$2.noOpTextAction((String) obj);
            case 6:
                return ComposableSingletons$LeftChatBubbleKt$3.noOpTextAction((String) obj);
            case 7:
                return ComposableSingletons$LeftChatBubbleKt$4.onTextChanged((String) obj);
            case 8:
                return ComposableSingletons$LeftChatBubbleKt$lambda$1101744340$1.onTextChanged((String) obj);
            case 9:
                return ComposableSingletons$LeftChatBubbleKt$lambda$1726222248$1.onTextChanged((String) obj);
            case 10:
                return ComposableSingletons$LeftChatBubbleKt$lambda$181128252$1.onTextChanged((String) obj);
            case 11:
                return ComposableSingletons$LeftChatBubbleKt$lambda$77064985$1.onTextIgnored((String) obj);
            case 12:
                return ComposableSingletons$RightChatBubbleKt$1.ignoreText((String) obj);
            case 13:
                return ComposableSingletons$RightChatBubbleKt$2.ignoreText((String) obj);
            case 14:
                return ComposableSingletons$RightChatBubbleKt$3.ignoreText((String) obj);
            case 15:
                return ComposableSingletons$RightChatBubbleKt$4.ignoreText((String) obj);
            case 16:
                return ComposableSingletons$RightChatBubbleKt$5.onUrlClick((String) obj);
            case 17:
                return ComposableSingletons$RightChatBubbleKt$6.onUrlClick((String) obj);
            case 18:
                return ComposableSingletons$RightChatBubbleKt$lambda$1614709806$1.onUrlClick((String) obj);
            case 19:
                return ComposableSingletons$RightChatBubbleKt$lambda$1749313056$1.onUrlClick((String) obj);
            case 20:
                return ComposableSingletons$RightChatBubbleKt$lambda$1842185937$1.onUrlClick((String) obj);
            case 21:
                return ComposableSingletons$RightChatBubbleKt$lambda$1973440541$1.ignoreText((String) obj);
            case 22:
                return ComposableSingletons$RightChatBubbleKt$lambda$600530502$1.ignoreText((String) obj);
            case 23:
                return ComposableSingletons$RightChatBubbleKt$lambda$705920054$1.ignoreText((String) obj);
            case 24:
                // Ids 0 to 24, apart from 3, all cast the argument to String, so null reaches the
                // callee unchanged.
                return RoundedTextFieldKt$RoundedTextField$1.onValueChange((String) obj);
            case 25:
                // The Integer is cast but not unboxed here, so a null argument is handed on as
                // null rather than throwing.
                return CollapsedTopAppBarKt.passThroughFirst((Integer) obj);
            case 26:
                return CollapsedTopAppBarKt.passThroughSecond((Integer) obj);
            case 27:
                // Id 27 is the only branch that takes a GraphicsLayerScope.
                GraphicsLayerScope graphicsActionLayer = (GraphicsLayerScope) obj;
                return ErrorTooltipBubbleKt.invokeFlipVertically(graphicsActionLayer);
            case 28:
                return ErrorWidgetKt.passThroughIntOffset((Integer) obj);
            // Id 29, any larger id and any negative id reach passThroughInt; id 40, for example,
            // behaves like id 29.
            default:
                return ErrorWidgetKt.passThroughInt((Integer) obj);
        }
    }
}
