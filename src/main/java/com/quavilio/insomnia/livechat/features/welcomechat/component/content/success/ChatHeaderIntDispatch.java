/*
 * Routes a single Int argument to one of twenty-two static helpers, chosen by the $id fixed at
 * construction, so one class can serve as many distinct Int-to-value callbacks. The helpers are
 * grouped by the enclosing object that declares them, mostly as entering and exiting pairs. No
 * receiver is captured, and the result is whatever the chosen helper returns.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success;

import kotlin.jvm.functions.Function1;

public final class ChatHeaderIntDispatch implements Function1<Object, Object> {
    /**
     * Selects the branch and never changes for the life of the instance.
     */
    public final int $id;

    public ChatHeaderIntDispatch(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$id;
        // Unboxing happens before the switch, so a null argument throws NullPointerException and a
        // non-Integer throws ClassCastException, whatever the id.
        int intValue = (Integer) obj;
        // Ids 0 to 20 each map to exactly one helper; any other value, such as 21 or -1, takes the
        // default branch and calls echoIntAlt.
        switch (i) {
            case 0:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$13.identityIndex(intValue);
            case 1:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$13.identityInt(intValue);
            case 2:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$10.initialOffset(intValue);
            case 3:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$10.exitOffset(intValue);
            case 4:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$11.initialOffset(intValue);
            case 5:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$11.exitOffset(intValue);
            case 6:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$12.slideOffsetIn(intValue);
            case 7:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$12.slideOffsetOut(intValue);
            case 8:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$13.exitOffset(intValue);
            case 9:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$13.enterOffset(intValue);
            // Ids 10 to 13 all target the same enclosing object, each calling a different keep
            // helper with the same unchanged intValue.
            case 10:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$20.keepIndexZero(intValue);
            case 11:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$20.keepIndexTwo(intValue);
            case 12:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$20.keepIndexFour(intValue);
            case 13:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$20.keepIndexSeven(intValue);
            case 14:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$5.identityEnterOffset(intValue);
            case 15:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$5.identityExitOffset(intValue);
            // Ids 16 to 19 pass intValue through unchanged; any sign change implied by the helper
            // names is left to those helpers.
            case 16:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$6.negateEnterOffset(intValue);
            case 17:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$6.negateExitOffset(intValue);
            case 18:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$8.negateOffset(intValue);
            case 19:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$8.negate(intValue);
            case 20:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$9.echoInt(intValue);
            default:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14$1$9.echoIntAlt(intValue);
        }
    }
}
