/*
 * Draws a background of the given color, shaped by rounded corners whose radius is f in dp, and
 * returns the chained Modifier.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public abstract class QuestionBoxBackground {
    /**
     * For example, f = 8 gives each corner an 8.dp radius. The modifier comes second in the
     * parameter list, not first.
     */
    public static Modifier roundedBackground(float f, Modifier modifier, long color) {
        return BackgroundKt.background_bw27NRU(modifier, color, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(f)));
    }
}
