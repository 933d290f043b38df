/*
 * Dispatches a fixed integer index to static accessors on further holder classes. Indexes 0 to 5
 * go to the agent video bubble holders, 6 and 7 go to the attachment sheet holder, and 8 onward go
 * to the customer image bubble holders. Each invoke switches on the stored index, calls the chosen
 * method again and hands back its result as it is. The run for
 * ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$33613663$1 starts in the default
 * branch here and goes on at indexes 0 and 1 of CustomerBubbleLambdaSupplier, so that holder's
 * three accessors are split across two types.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import kotlin.jvm.functions.Function0;

// Returns the composable singleton lambda selected by index.
public final class AgentBubbleVideoLambdaSupplier implements Function0 {
    /**
     * Fixed branch key; it cannot change after construction, so repeated invoke calls always reach
     * the same accessor.
     */
    public final int index;
    
    public AgentBubbleVideoLambdaSupplier(int i) {
        // Stores the value without validation; negative or large values are kept and are later
        // sent to the default branch.
        this.index = i;
    }
    
    /**
     * Raw Function0, so the Object result must be cast by the caller.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$lambda$1860384759$1.b();
            case 1:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$lambda$1860384759$1.a();
            case 2:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$lambda$1860384759$1.d();
            case 3:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$lambda$246534394$1.d();
            case 4:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$lambda$246534394$1.b();
            case 5:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$lambda$246534394$1.a();
            // Only two indexes, 6 and 7, reach ComposableSingletons$AttachmentSheetKt$1, which
            // breaks the otherwise regular runs of three. Counting with a stride of three from
            // index 0 therefore goes wrong after this point: index 8, not 9, starts the first
            // customer image holder.
            case 6:
                return ComposableSingletons$AttachmentSheetKt$1.b();
            case 7:
                return ComposableSingletons$AttachmentSheetKt$1.a();
            case 8:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$1.a();
            case 9:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$1.b();
            case 10:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$1.d();
            case 11:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$2.b();
            case 12:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$2.c();
            case 13:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$2.a();
            case 14:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$1355779$1.b();
            case 15:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$1355779$1.a();
            case 16:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$1355779$1.c();
            case 17:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$1538602262$1.a();
            case 18:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$1538602262$1.c();
            case 19:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$1538602262$1.d();
            case 20:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$1651434738$1.d();
            case 21:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$1651434738$1.b();
            case 22:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$1651434738$1.a();
            case 23:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$2053347770$1.c();
            case 24:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$2053347770$1.b();
            case 25:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$2053347770$1.a();
            case 26:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$2085605654$1.b();
            case 27:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$2085605654$1.c();
            case 28:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$2085605654$1.a();
            // Serves 29 and any out-of-range value, all giving the same c() result; the same
            // holder's d() and a() are reached only through CustomerBubbleLambdaSupplier.
            default:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$33613663$1.c();
        }
    }
}
