/*
 * Carries the document holder dispatch on through
 * ComposableSingletons$CustomerChatWithDocumentKt$16 to $26. Indexes 0 and 1 finish the $16 run
 * left open by the default branch of CustomerDocumentLambdaSupplierA. The numbered holders then
 * follow in runs of three. $26 begins in the default branch and is finished in
 * CustomerDocumentLambdaSupplierC. Each invoke selects by the stored index, calls the static
 * method afresh and returns what it gives.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import kotlin.jvm.functions.Function0;

// Returns the composable singleton lambda selected by index.
public final class CustomerDocumentLambdaSupplierB implements Function0 {
    /**
     * Final branch key; one instance always yields the same accessor.
     */
    public final int index;
    
    public CustomerDocumentLambdaSupplierB(int i) {
        // Any int is kept; values outside 0 to 28 go to the default branch.
        this.index = i;
    }
    
    /**
     * Raw Function0; the Object result needs a cast by the caller.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ComposableSingletons$CustomerChatWithDocumentKt$16.a();
            case 1:
                return ComposableSingletons$CustomerChatWithDocumentKt$16.b();
            // Holder $n, for n from 17 to 25, starts at index 3×(n−17)+2, e.g. $20 starts at 11
            // and $25 at 26. Inserting a case shifts every later index.
            case 2:
                return ComposableSingletons$CustomerChatWithDocumentKt$17.c();
            case 3:
                return ComposableSingletons$CustomerChatWithDocumentKt$17.a();
            case 4:
                return ComposableSingletons$CustomerChatWithDocumentKt$17.b();
            case 5:
                return ComposableSingletons$CustomerChatWithDocumentKt$18.a();
            case 6:
                return ComposableSingletons$CustomerChatWithDocumentKt$18.c();
            case 7:
                return ComposableSingletons$CustomerChatWithDocumentKt$18.b();
            case 8:
                return ComposableSingletons$CustomerChatWithDocumentKt$19.c();
            case 9:
                return ComposableSingletons$CustomerChatWithDocumentKt$19.a();
            case 10:
                return ComposableSingletons$CustomerChatWithDocumentKt$19.b();
            case 11:
                return ComposableSingletons$CustomerChatWithDocumentKt$20.a();
            case 12:
                return ComposableSingletons$CustomerChatWithDocumentKt$20.c();
            case 13:
                return ComposableSingletons$CustomerChatWithDocumentKt$20.b();
            case 14:
                return ComposableSingletons$CustomerChatWithDocumentKt$21.b();
            case 15:
                return ComposableSingletons$CustomerChatWithDocumentKt$21.a();
            case 16:
                return ComposableSingletons$CustomerChatWithDocumentKt$21.c();
            case 17:
                return ComposableSingletons$CustomerChatWithDocumentKt$22.a();
            case 18:
                return ComposableSingletons$CustomerChatWithDocumentKt$22.b();
            case 19:
                return ComposableSingletons$CustomerChatWithDocumentKt$22.c();
            case 20:
                return ComposableSingletons$CustomerChatWithDocumentKt$23.c();
            case 21:
                return ComposableSingletons$CustomerChatWithDocumentKt$23.a();
            case 22:
                return ComposableSingletons$CustomerChatWithDocumentKt$23.b();
            case 23:
                return ComposableSingletons$CustomerChatWithDocumentKt$24.c();
            case 24:
                return ComposableSingletons$CustomerChatWithDocumentKt$24.a();
            case 25:
                return ComposableSingletons$CustomerChatWithDocumentKt$24.b();
            case 26:
                return ComposableSingletons$CustomerChatWithDocumentKt$25.a();
            case 27:
                return ComposableSingletons$CustomerChatWithDocumentKt$25.b();
            case 28:
                return ComposableSingletons$CustomerChatWithDocumentKt$25.c();
            // Serves 29 and every out-of-range value with $26's b(); its a and c are indexes 0 and
            // 1 of CustomerDocumentLambdaSupplierC.
            default:
                return ComposableSingletons$CustomerChatWithDocumentKt$26.b();
        }
    }
}
