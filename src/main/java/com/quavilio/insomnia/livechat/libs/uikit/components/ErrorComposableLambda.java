/*
 * Packages the arguments of a modifier-and-button composable into a two-argument function that
 * Compose calls with a Composer and an int to re-run it. The constructor captures the modifier,
 * the button entity and two ints. invoke forwards them unchanged, followed by the Composer and int
 * it receives, to either the tooltip bubble function or the error widget function.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ErrorComposableLambda implements Function2 {
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;
    // Selects which composable this shared lambda restarts.
    public final /* synthetic */ int variant;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ WidgetButtonEntity entity;

    /**
     * The arguments run modifier, entity, changed, defaults, and then the variant last. Swapping
     * the ints would route the call to the wrong target or pass the wrong flags.
     */
    public /* synthetic */ ErrorComposableLambda(Modifier modifier, WidgetButtonEntity widgetButtonEntity, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.entity = widgetButtonEntity;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects the tooltip bubble. Every other value, not just 1, falls through to the
        // error widget.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ErrorTooltipBubbleKt.invokeTooltipBubble(this.modifier, this.entity, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ErrorWidgetKt.invokeErrorWidget(this.modifier, this.entity, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
