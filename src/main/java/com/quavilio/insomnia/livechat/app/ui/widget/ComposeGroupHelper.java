/*
 * Static forwarder that hands a group key, a composer, changed flags and a content block to
 * ComposeUtilKt.rememberAndApply and returns nothing.
 */
package com.quavilio.insomnia.livechat.app.ui.widget;

import androidx.compose.runtime.Composer;

import app.compose.helpers.ComposeUtilKt;

import kotlin.jvm.functions.Function2;

public abstract class ComposeGroupHelper {

    public static void setComposeGroup(int key, Composer composer, int changed, Function2 block) {
        ComposeUtilKt.rememberAndApply(key, composer, changed, block);
    }
}
