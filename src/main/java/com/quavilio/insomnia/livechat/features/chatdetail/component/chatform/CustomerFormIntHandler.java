/*
 * Maps an Integer through one of two static int helpers chosen by index. The argument is unboxed
 * first, so a null throws NullPointerException before either helper runs.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.chatform;

import kotlin.jvm.functions.Function1;

public final class CustomerFormIntHandler implements Function1 {
    public final int index;

    public CustomerFormIntHandler(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        int intValue = ((Integer) obj).intValue();
        // Only index 0 selects invoke$identityIntTwo, and every other value falls through to the
        // second helper.
        switch (i) {
            case 0:
                return CustomerFormKt$CustomerForm$2$1$6.invoke$identityIntTwo(intValue);
            default:
                return CustomerFormKt$CustomerForm$2$1$6.invoke$identityIntOne(intValue);
        }
    }
}
