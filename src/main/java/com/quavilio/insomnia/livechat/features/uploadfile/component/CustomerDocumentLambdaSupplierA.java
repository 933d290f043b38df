/*
 * Covers the next stretch of ComposableSingletons$CustomerChatWithDocumentKt holders, $6 through
 * $16, by mapping a fixed index to one of their static accessors. Indexes 0 and 1 finish the $6
 * run begun in the default branch of CustomerBubbleLambdaSupplier. After that, each numbered
 * holder takes three neighbouring indexes. $16 begins in the default branch and continues in
 * CustomerDocumentLambdaSupplierB. invoke runs the switch on every call and returns the chosen
 * accessor's result with no caching.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import kotlin.jvm.functions.Function0;

// Returns the composable singleton lambda selected by index.
public final class CustomerDocumentLambdaSupplierA implements Function0 {
    /**
     * Final branch key set once by the constructor.
     */
    public final int index;
    
    public CustomerDocumentLambdaSupplierA(int i) {
        // No validation; any value outside 0 to 28 ends in the default branch.
        this.index = i;
    }
    
    /**
     * Raw Function0, so the Object result is cast by the caller.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ComposableSingletons$CustomerChatWithDocumentKt$6.b();
            case 1:
                return ComposableSingletons$CustomerChatWithDocumentKt$6.a();
            // Holder $n, for n from 7 to 15, starts at index 3×(n−7)+2, so $9 starts at 8 and $15
            // at 26. The order of a, b and c inside each run differs per holder and must be read
            // from the cases.
            case 2:
                return ComposableSingletons$CustomerChatWithDocumentKt$7.c();
            case 3:
                return ComposableSingletons$CustomerChatWithDocumentKt$7.a();
            case 4:
                return ComposableSingletons$CustomerChatWithDocumentKt$7.b();
            case 5:
                return ComposableSingletons$CustomerChatWithDocumentKt$8.b();
            case 6:
                return ComposableSingletons$CustomerChatWithDocumentKt$8.a();
            case 7:
                return ComposableSingletons$CustomerChatWithDocumentKt$8.c();
            case 8:
                return ComposableSingletons$CustomerChatWithDocumentKt$9.b();
            case 9:
                return ComposableSingletons$CustomerChatWithDocumentKt$9.a();
            case 10:
                return ComposableSingletons$CustomerChatWithDocumentKt$9.c();
            case 11:
                return ComposableSingletons$CustomerChatWithDocumentKt$10.c();
            case 12:
                return ComposableSingletons$CustomerChatWithDocumentKt$10.a();
            case 13:
                return ComposableSingletons$CustomerChatWithDocumentKt$10.b();
            case 14:
                return ComposableSingletons$CustomerChatWithDocumentKt$11.a();
            case 15:
                return ComposableSingletons$CustomerChatWithDocumentKt$11.b();
            case 16:
                return ComposableSingletons$CustomerChatWithDocumentKt$11.c();
            case 17:
                return ComposableSingletons$CustomerChatWithDocumentKt$12.b();
            case 18:
                return ComposableSingletons$CustomerChatWithDocumentKt$12.c();
            case 19:
                return ComposableSingletons$CustomerChatWithDocumentKt$12.a();
            case 20:
                return ComposableSingletons$CustomerChatWithDocumentKt$13.c();
            case 21:
                return ComposableSingletons$CustomerChatWithDocumentKt$13.a();
            case 22:
                return ComposableSingletons$CustomerChatWithDocumentKt$13.b();
            case 23:
                return ComposableSingletons$CustomerChatWithDocumentKt$14.c();
            case 24:
                return ComposableSingletons$CustomerChatWithDocumentKt$14.b();
            case 25:
                return ComposableSingletons$CustomerChatWithDocumentKt$14.a();
            case 26:
                return ComposableSingletons$CustomerChatWithDocumentKt$15.b();
            case 27:
                return ComposableSingletons$CustomerChatWithDocumentKt$15.c();
            case 28:
                return ComposableSingletons$CustomerChatWithDocumentKt$15.a();
            // Serves 29 and all out-of-range values with $16's c(); $16's a and b are indexes 0
            // and 1 of CustomerDocumentLambdaSupplierB.
            default:
                return ComposableSingletons$CustomerChatWithDocumentKt$16.c();
        }
    }
}
