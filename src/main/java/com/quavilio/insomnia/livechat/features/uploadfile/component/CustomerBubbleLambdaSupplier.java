/*
 * Continues the same index-to-accessor dispatch for the customer bubble holders. Indexes 0 and 1
 * finish the ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$33613663$1 run that began
 * in the default branch of AgentBubbleVideoLambdaSupplier. Indexes 2 to 13 read the customer video
 * bubble holders, and 14 onward read the numbered customer document holders. Each invoke switches
 * on the stored index, calls one static method and returns its result directly, without caching.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import kotlin.jvm.functions.Function0;

// Returns the composable singleton lambda selected by index.
public final class CustomerBubbleLambdaSupplier implements Function0 {
    /**
     * Final branch key, fixed for the life of the instance.
     */
    public final int index;
    
    public CustomerBubbleLambdaSupplier(int i) {
        // No range check; out-of-range values reach the default branch.
        this.index = i;
    }
    
    /**
     * Raw Function0; the caller casts the Object result.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$33613663$1.d();
            case 1:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$33613663$1.a();
            case 2:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$1.c();
            case 3:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$1.d();
            case 4:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$1.b();
            case 5:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$2.b();
            case 6:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$2.e();
            case 7:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$2.c();
            case 8:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$lambda$1210067670$1.b();
            case 9:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$lambda$1210067670$1.a();
            case 10:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$lambda$1210067670$1.d();
            // Indexes 11 to 13 read no-argument accessors of
            // ComposableSingletons$CustomerChatBubbleWithVideoKt$lambda$1720153951$1. The same
            // holder's one-argument a and d are reached through indexes 0 and 1 of
            // UploadItemLambdaFunction.
            case 11:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$lambda$1720153951$1.c();
            case 12:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$lambda$1720153951$1.b();
            case 13:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$lambda$1720153951$1.e();
            // From here each numbered document holder, $1 to $5, takes three neighbouring indexes,
            // e.g. index 20 falls in the $3 run and returns its c() result.
            case 14:
                return ComposableSingletons$CustomerChatWithDocumentKt$1.c();
            case 15:
                return ComposableSingletons$CustomerChatWithDocumentKt$1.a();
            case 16:
                return ComposableSingletons$CustomerChatWithDocumentKt$1.b();
            case 17:
                return ComposableSingletons$CustomerChatWithDocumentKt$2.c();
            case 18:
                return ComposableSingletons$CustomerChatWithDocumentKt$2.b();
            case 19:
                return ComposableSingletons$CustomerChatWithDocumentKt$2.a();
            case 20:
                return ComposableSingletons$CustomerChatWithDocumentKt$3.c();
            case 21:
                return ComposableSingletons$CustomerChatWithDocumentKt$3.b();
            case 22:
                return ComposableSingletons$CustomerChatWithDocumentKt$3.a();
            case 23:
                return ComposableSingletons$CustomerChatWithDocumentKt$4.b();
            case 24:
                return ComposableSingletons$CustomerChatWithDocumentKt$4.c();
            case 25:
                return ComposableSingletons$CustomerChatWithDocumentKt$4.a();
            case 26:
                return ComposableSingletons$CustomerChatWithDocumentKt$5.a();
            case 27:
                return ComposableSingletons$CustomerChatWithDocumentKt$5.b();
            case 28:
                return ComposableSingletons$CustomerChatWithDocumentKt$5.c();
            // Serves 29 and every out-of-range value. It opens the $6 run, whose b and a accessors
            // are indexes 0 and 1 of CustomerDocumentLambdaSupplierA.
            default:
                return ComposableSingletons$CustomerChatWithDocumentKt$6.c();
        }
    }
}
