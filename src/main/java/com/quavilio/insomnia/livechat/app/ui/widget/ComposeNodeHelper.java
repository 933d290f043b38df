/*
 * Static pass-through that forwards a layout node companion, a composer, a measure policy, a
 * second composer and a local map unchanged to ComposeUtilKt.setNodeMeasurePolicy, returning its
 * two-argument function.
 */
package com.quavilio.insomnia.livechat.app.ui.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.compose.helpers.ComposeUtilKt;

import kotlin.jvm.functions.Function2;

public abstract class ComposeNodeHelper {

    /**
     * The applier parameter is typed Composer, so callers must supply a Composer here, not any
     * other applier type.
     */
    public static Function2 createComposeNode(ComposeUiNode.Companion receiver, Composer composer, MeasurePolicy measurePolicy,
            Composer applier, CompositionLocalMap localMap) {
        return ComposeUtilKt.setNodeMeasurePolicy(receiver, composer, measurePolicy, applier, localMap);
    }
}
