/*
 * Adapts an untyped two-argument Kotlin Function2 call to one of thirty preview functions across
 * fourteen Kt classes, chosen by the captured kind. Each call unpacks the first argument as a
 * Compose Composer and the second as a boxed int of changed flags. It then forwards the captured
 * int argument, the Composer and those flags, returning the target's result. Nothing changes after
 * construction, so the same instance can be called repeatedly and always reaches the same target.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat;

import androidx.compose.runtime.Composer;

import com.quavilio.insomnia.livechat.features.welcomechat.component.content.error.ErrorStateKt;
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.loading.LoadingScreenKt;
import com.quavilio.insomnia.livechat.features.welcomechat.component.footer.ChatDetailFooterKt;
import com.quavilio.insomnia.livechat.features.welcomechat.component.footer.WaterMarkKt;
import com.quavilio.insomnia.livechat.features.welcomechat.component.header.GeneralHeaderKt;
import com.quavilio.insomnia.livechat.features.welcomechat.component.header.WidgetHeaderKt;
import com.quavilio.insomnia.livechat.libs.uikit.components.ChatListKt;
import com.quavilio.insomnia.livechat.libs.uikit.components.CircleLoadingDialogKt;
import com.quavilio.insomnia.livechat.libs.uikit.components.CollapsedTopAppBarKt;
import com.quavilio.insomnia.livechat.libs.uikit.components.ErrorTooltipBubbleKt;
import com.quavilio.insomnia.livechat.libs.uikit.components.ErrorWidgetKt;
import com.quavilio.insomnia.livechat.libs.uikit.components.LeftChatBubbleKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable restart callback: re-invokes the composable selected by {@code kind}
 * with the captured int argument, the Composer and the changed flags.
 */
public final class ChatComposeDispatcher implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Forwarded unchanged as the first parameter of every target; this class never reads or alters
     * it.
     */
    public final int argument;

    /**
     * Parameters come as argument then kind, the reverse of the field order, so swapping them at a
     * call site still compiles but selects a different target.
     */
    public ChatComposeDispatcher(int argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        // Fails with ClassCastException if the first argument is not a Composer; it runs before
        // the switch, so even the default branch requires a Composer.
        Composer composer = (Composer) composerArg;
        // Relies on auto-unboxing, so a null second argument throws NullPointerException and a
        // non-Integer throws ClassCastException, both before any target runs; a boxed 3, for
        // example, becomes changedFlags 3.
        int changedFlags = (Integer) flags;
        // Kinds 0 to 28 map one to one onto the listed targets, with related previews grouped
        // together, such as 7 to 10 for ChatDetailFooterKt and 18 to 26 for the nine
        // ErrorTooltipBubbleKt positions.
        switch (kind) {
            case 0: return ChatBubblesKt.invokeAgentEmptyTimePreview(argument, composer, changedFlags);
            case 1: return ChatBubblesKt.invokeCustomerShortMessageWithReplyReplyModePreview(argument, composer, changedFlags);
            case 2: return ChatBubblesKt.invokeCustomerEmptyTimeWithReplyPreview(argument, composer, changedFlags);
            case 3: return ChatBubblesKt.invokeCustomerEmptyTimeWithReplyReplyModePreview(argument, composer, changedFlags);
            case 4: return WelcomeMessageKt.invokeWelcomeMessagePreview(argument, composer, changedFlags);
            case 5: return ErrorStateKt.previewUpdate(argument, composer, changedFlags);
            case 6: return LoadingScreenKt.invokeLoadingScreenPreview(argument, composer, changedFlags);
            case 7: return ChatDetailFooterKt.previewEnabledWrapper(argument, composer, changedFlags);
            case 8: return ChatDetailFooterKt.previewDisabledWrapper(argument, composer, changedFlags);
            case 9: return ChatDetailFooterKt.previewSendButtonOtherColorWrapper(argument, composer, changedFlags);
            case 10: return ChatDetailFooterKt.previewSendButtonPrimaryWrapper(argument, composer, changedFlags);
            case 11: return WaterMarkKt.invokeWaterMarkPreview(argument, composer, changedFlags);
            case 12: return GeneralHeaderKt.invokeErrorHeaderPreview(argument, composer, changedFlags);
            case 13: return WidgetHeaderKt.updateExpandedTopBarLongDescriptionPreview(argument, composer, changedFlags);
            case 14: return WidgetHeaderKt.updateExpandedTopBarPreview(argument, composer, changedFlags);
            case 15: return ChatListKt.updateChatListPreview(argument, composer, changedFlags);
            case 16: return CircleLoadingDialogKt.previewContent(argument, composer, changedFlags);
            case 17: return CollapsedTopAppBarKt.rerunPreview(argument, composer, changedFlags);
            case 18: return ErrorTooltipBubbleKt.invokeCenterLeftPreview(argument, composer, changedFlags);
            case 19: return ErrorTooltipBubbleKt.invokeTopLeftPreview(argument, composer, changedFlags);
            case 20: return ErrorTooltipBubbleKt.invokeBottomRightPreview(argument, composer, changedFlags);
            case 21: return ErrorTooltipBubbleKt.invokeBottomCenterPreview(argument, composer, changedFlags);
            case 22: return ErrorTooltipBubbleKt.invokeCenterPreview(argument, composer, changedFlags);
            case 23: return ErrorTooltipBubbleKt.invokeTopCenterPreview(argument, composer, changedFlags);
            case 24: return ErrorTooltipBubbleKt.invokeCenterRightPreview(argument, composer, changedFlags);
            case 25: return ErrorTooltipBubbleKt.invokeBottomLeftPreview(argument, composer, changedFlags);
            case 26: return ErrorTooltipBubbleKt.invokeTopRightPreview(argument, composer, changedFlags);
            case 27: return ErrorWidgetKt.errorWidgetPreviewUpdateScope(argument, composer, changedFlags);
            case 28: return ErrorWidgetKt.errorButtonPreviewUpdateScope(argument, composer, changedFlags);
            // Kind 29 and any other unmatched value, negative ones included, fall here to the
            // LeftChatBubbleKt preview.
            default: return LeftChatBubbleKt.lambdaWithTimeWithPreviewLinkReplyMessagePreview(argument, composer, changedFlags);
        }
    }
}
