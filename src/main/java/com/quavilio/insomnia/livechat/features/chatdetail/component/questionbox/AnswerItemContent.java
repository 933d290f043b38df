/*
 * Holds the arguments of one AnswerItem call and, when invoked with a Composer and an Integer,
 * passes them unchanged to AnswerItemKt.invoke$AnswerItem.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnswerItemContent implements Function2 {
    public final int count;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int flags;

    /**
     * Parameter order differs from field order: i is count, i2 is changed, i3 is flags, and str
     * and function0 come last.
     */
    public AnswerItemContent(int i, int i2, int i3, Modifier modifier, String str, Function0 function0) {
        this.count = i;
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i2;
        this.flags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, because unboxing a null throws
        // NullPointerException.
        return AnswerItemKt.invoke$AnswerItem(this.count, this.text, this.onClick, this.modifier, this.changed, this.flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
