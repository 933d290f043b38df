/*
 * Packs the arguments of three different composable calls into one Function2, tagged by type, and
 * replays them when invoked with a Composer and an Integer. Each constructor fixes the type and
 * what data and callback hold. Type 0 holds a ReplyViewData with a Function0, type 1 a List with a
 * Function1, and type 2 a Color with a Function2. The shared fields are loosely typed so one class
 * fits all three, and invoke casts them back according to type.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.reply;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData;
import com.quavilio.insomnia.livechat.features.chathistory.component.ChatHistorySectionKt;
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.GeneralContentScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReplyViewContent implements Function2 {
    public final int type;
    public final long color;
    /**
     * Holds a ReplyViewData, a List or a Color, depending on which constructor ran.
     */
    public final Object data;
    public final Modifier modifier;
    /**
     * Declared as the Function supertype; its real arity matches the type set by the constructor,
     * and invoke relies on that when casting.
     */
    public final Function callback;
    public final int changed;
    public final int flags;

    /**
     * Builds the type 1 variant for ChatHistorySectionKt.SectionUpdateLambda; j is stored as
     * color, while i and i2 become changed and flags.
     */
    public ReplyViewContent(List list, long j, Function1 function1, Modifier modifier, int i, int i2) {
        this.type = 1;
        this.data = list;
        this.color = j;
        this.callback = function1;
        this.modifier = modifier;
        this.changed = i;
        this.flags = i2;
    }

    public ReplyViewContent(Modifier modifier, ReplyViewData replyViewData, long color, Function0 function0, int i, int i2) {
        this.type = 0;
        this.modifier = modifier;
        this.data = replyViewData;
        this.color = color;
        this.callback = function0;
        this.changed = i;
        this.flags = i2;
    }

    /**
     * Builds the type 2 variant: the raw long j goes into color and the boxed Color goes into
     * data, so GeneralContent receives both.
     */
    public ReplyViewContent(long j, Color color, Modifier modifier, Function2 function2, int i, int i2) {
        this.type = 2;
        this.color = j;
        this.data = color;
        this.modifier = modifier;
        this.callback = function2;
        this.changed = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The constructors only ever set type to 0, 1 or 2, so the default branch serves exactly
        // type 2.
        switch (this.type) {
            case 0:
                return ReplyViewKt.access$ReplyView$invoke(this.modifier, (ReplyViewData) this.data, this.color, (Function0) this.callback, this.changed, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ChatHistorySectionKt.SectionUpdateLambda((List) this.data, this.color, (Function1) this.callback, this.modifier, this.changed, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return GeneralContentScreenKt.access$GeneralContent$invoke(this.color, (Color) this.data, this.modifier, (Function2) this.callback, this.changed, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
