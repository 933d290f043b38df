/*
 * Maps an integer variant to one of 25 restart functions spread across the left bubble, right
 * bubble, primary button, rounded text field and sticky agent button files. Each instance holds
 * just one captured int and the variant. invoke casts its first argument to Composer and its
 * second to Integer, passes both after the captured int to the selected function, and returns that
 * function's result. One class serves every call site, so the variant number alone decides which
 * composable is re-run.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ChatComponentDispatcher implements Function2 {
    /**
     * Passed unchanged as the first argument to every target function.
     */
    public final /* synthetic */ int changed;
    // Selects which composable this shared lambda restarts.
    public final /* synthetic */ int variant;

    /**
     * The first int becomes changed and the second becomes the variant. This is the reverse of the
     * order in which the fields are declared.
     */
    public /* synthetic */ ChatComponentDispatcher(int i, int i2) {
        this.variant = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Case numbers do not follow the target names. For example, 0 calls the left bubble's
        // recomposeThird while 5 calls its recomposeFirst. Read the table before adding or
        // renumbering a case rather than assuming an order.
        switch (this.variant) {
            case 0:
                // If obj is not a Composer or obj2 is not an Integer, this throws
                // ClassCastException. The same holds for every case below.
                return LeftChatBubbleKt.recomposeThird(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return LeftChatBubbleKt.recomposeSecond(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return LeftChatBubbleKt.recomposeFifth(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return LeftChatBubbleKt.recomposeSixth(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return LeftChatBubbleKt.recomposeFourth(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return LeftChatBubbleKt.recomposeFirst(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return LeftChatBubbleKt.recomposeSeventh(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return PrimaryButtonKt.recomposeThird(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return PrimaryButtonKt.recomposeSecond(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return PrimaryButtonKt.recomposeFirst(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return RightChatBubbleKt.recomposeFifth(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return RightChatBubbleKt.recomposeFourth(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return RightChatBubbleKt.recomposeSecond(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return RightChatBubbleKt.recomposeTenth(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return RightChatBubbleKt.recomposeTwelfth(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return RightChatBubbleKt.recomposeFirst(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return RightChatBubbleKt.recomposeEleventh(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return RightChatBubbleKt.recomposeThird(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return RightChatBubbleKt.recomposeSeventh(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return RightChatBubbleKt.recomposeSixth(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return RightChatBubbleKt.recomposeEighth(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return RightChatBubbleKt.recomposeNinth(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                // Case 22 is the only route to the rounded text field.
                return RoundedTextFieldKt.recompose(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return StickyChatAgentButtonKt.recomposeFirst(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Every value outside 0 to 23 reaches the sticky agent button's second restart
            // function, including 24 and negative numbers.
            default:
                return StickyChatAgentButtonKt.recomposeSecond(this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
