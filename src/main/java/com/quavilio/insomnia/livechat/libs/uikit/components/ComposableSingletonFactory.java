/*
 * Gathers twenty-nine zero-argument callbacks from several UI components behind one stateless
 * Function0, selected by the id fixed at construction. invoke calls the matching static method and
 * returns its result unchanged. The instance holds nothing but the id, so two instances with equal
 * ids behave identically on every call.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonFactory implements Function0 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;

    public ComposableSingletonFactory(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every case returns, so there is no fall-through; ids 0 to 27 map one-to-one onto the
        // calls below.
        switch (this.lambdaId) {
            case 0:
                return ComposableSingletons$ErrorWidgetKt$1.emptyAction();
            case 1:
                return ComposableSingletons$LeftChatBubbleKt$1.noOpAction();
            case 2:
                return ComposableSingletons$LeftChatBubbleKt$2.noOpAction();
            case 3:
                return ComposableSingletons$LeftChatBubbleKt$3.noOpAction();
            case 4:
                return ComposableSingletons$LeftChatBubbleKt$4.onClick();
            case 5:
                return ComposableSingletons$LeftChatBubbleKt$lambda$1101744340$1.onClick();
            case 6:
                return ComposableSingletons$LeftChatBubbleKt$lambda$1726222248$1.onClick();
            case 7:
                return ComposableSingletons$LeftChatBubbleKt$lambda$181128252$1.onClick();
            case 8:
                return ComposableSingletons$LeftChatBubbleKt$lambda$77064985$1.onIgnoreAction();
            case 9:
                return ComposableSingletons$PrimaryButtonKt$lambda$178891960$1.onRefreshClick();
            case 10:
                return ComposableSingletons$PrimaryButtonKt$lambda$1854426837$1.noOp();
            // Ids 11 to 22 all target RightChatBubble callbacks.
            case 11:
                return ComposableSingletons$RightChatBubbleKt$1.ignoreClick();
            case 12:
                return ComposableSingletons$RightChatBubbleKt$2.ignoreClick();
            case 13:
                return ComposableSingletons$RightChatBubbleKt$3.ignoreClick();
            case 14:
                return ComposableSingletons$RightChatBubbleKt$4.ignoreClick();
            case 15:
                return ComposableSingletons$RightChatBubbleKt$5.onBubbleClick();
            case 16:
                return ComposableSingletons$RightChatBubbleKt$6.onBubbleClick();
            case 17:
                return ComposableSingletons$RightChatBubbleKt$lambda$1614709806$1.onBubbleClick();
            case 18:
                return ComposableSingletons$RightChatBubbleKt$lambda$1749313056$1.onBubbleClick();
            case 19:
                return ComposableSingletons$RightChatBubbleKt$lambda$1842185937$1.onBubbleClick();
            case 20:
                return ComposableSingletons$RightChatBubbleKt$lambda$1973440541$1.ignoreClick();
            case 21:
                return ComposableSingletons$RightChatBubbleKt$lambda$600530502$1.ignoreClick();
            case 22:
                return ComposableSingletons$RightChatBubbleKt$lambda$705920054$1.ignoreClick();
            // Ids 23 and 24 target StickyChatAgentButton, and ids 25 to 27 target
            // CircleLoadingDialog and CollapsedTopAppBar.
            case 23:
                return ComposableSingletons$StickyChatAgentButtonKt$1.doNothing();
            case 24:
                return ComposableSingletons$StickyChatAgentButtonKt$lambda$1364639216$1.doNothing();
            case 25:
                return CircleLoadingDialogKt.onDismissRequest();
            case 26:
                return CollapsedTopAppBarKt.previewClickHandler();
            case 27:
                return CollapsedTopAppBarKt.previewToggleHandler();
            // Id 28, every larger id and any negative id fall through to
            // PrimaryButtonKt.emptyAction.
            default:
                return PrimaryButtonKt.emptyAction();
        }
    }
}
