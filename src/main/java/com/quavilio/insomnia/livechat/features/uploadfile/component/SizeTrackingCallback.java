/*
 * Adapts a one-argument callback to one of thirteen functions, pairing the argument with a stored
 * target object. Kinds 0 to 11 treat the target as a MutableIntState and the argument as
 * LayoutCoordinates, and send them to an updateMeasuredSize function of a document, image or video
 * bubble. Any other kind treats the target as an ExoPlayer and the argument as a
 * DisposableEffectScope.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;

public final class SizeTrackingCallback implements Function1 {
    // Selects which lambda is forwarded to; the last one takes a player instead of a state
    public final int kind;
    /**
     * Typed as Object so one field can hold either the state or the player. The cast in invoke is
     * the only type check, so a target that does not match kind fails with ClassCastException at
     * the first call, not at construction.
     */
    public final Object target;

    /**
     * The target comes first and kind second. For example, new SizeTrackingCallback(state, 9)
     * later calls AgentChatBubbleWithVideoKt.updateMeasuredSize(state, coordinates).
     */
    public SizeTrackingCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AgentChatBubbleWithDocKt$AgentChatBubbleWithDoc$2.updateMeasuredSize0((MutableIntState) this.target, (LayoutCoordinates) obj);
            case 1:
                return AgentChatBubbleWithDocKt$AgentChatBubbleWithDoc$2.updateMeasuredSize1((MutableIntState) this.target, (LayoutCoordinates) obj);
            case 2:
                return AgentChatBubbleWithDocKt$AgentChatBubbleWithDoc$2.updateMeasuredSize2((MutableIntState) this.target, (LayoutCoordinates) obj);
            case 3:
                return AgentChatBubbleWithDocKt$AgentChatBubbleWithDoc$2.updateMeasuredSize3((MutableIntState) this.target, (LayoutCoordinates) obj);
            case 4:
                return CustomerChatWithDocumentKt$CustomerChatWithDocument$2.updateMeasuredSize0((MutableIntState) this.target, (LayoutCoordinates) obj);
            case 5:
                return CustomerChatWithDocumentKt$CustomerChatWithDocument$2.updateMeasuredSize1((MutableIntState) this.target, (LayoutCoordinates) obj);
            case 6:
                return CustomerChatWithDocumentKt$CustomerChatWithDocument$2.updateMeasuredSize2((MutableIntState) this.target, (LayoutCoordinates) obj);
            case 7:
                return CustomerChatWithDocumentKt$CustomerChatWithDocument$2.updateMeasuredSize3((MutableIntState) this.target, (LayoutCoordinates) obj);
            case 8:
                return AgentChatBubbleWithImageKt.updateMeasuredSize((MutableIntState) this.target, (LayoutCoordinates) obj);
            case 9:
                return AgentChatBubbleWithVideoKt.updateMeasuredSize((MutableIntState) this.target, (LayoutCoordinates) obj);
            case 10:
                return CustomerChatBubbleWithImageKt.updateMeasuredSize((MutableIntState) this.target, (LayoutCoordinates) obj);
            case 11:
                return CustomerChatBubbleWithVideoKt.updateMeasuredSize((MutableIntState) this.target, (LayoutCoordinates) obj);
            // Every kind from 12 up, and any negative kind, reaches this branch.
            default:
                return PreviewVideoDialogKt.playerDisposableEffect((ExoPlayer) this.target, (DisposableEffectScope) obj);
        }
    }
}
