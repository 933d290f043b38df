/*
 * Ends the document holder dispatch. Indexes 0 and 1 finish the
 * ComposableSingletons$CustomerChatWithDocumentKt$26 run started in
 * CustomerDocumentLambdaSupplierB. Indexes 2 to 28 then read the lambda-named holders of the same
 * file group, three neighbouring indexes each. As in the other types, the index is fixed at
 * construction, and every invoke calls the chosen static method again and returns its result
 * untouched. Only a() of the last holder,
 * ComposableSingletons$CustomerChatWithDocumentKt$lambda$1975697818$1, is reached among these
 * types, through the default branch.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import kotlin.jvm.functions.Function0;

// Returns the composable singleton lambda selected by index.
public final class CustomerDocumentLambdaSupplierC implements Function0 {
    /**
     * Final branch key, unchanged after construction.
     */
    public final int index;
    
    public CustomerDocumentLambdaSupplierC(int i) {
        // No range check; out-of-range values end in the default branch.
        this.index = i;
    }
    
    /**
     * Raw Function0, so callers cast the Object result.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ComposableSingletons$CustomerChatWithDocumentKt$26.a();
            case 1:
                return ComposableSingletons$CustomerChatWithDocumentKt$26.c();
            // For an index k from 2 to 28, its holder's run starts at 2+3×floor((k−2)/3). Index 17
            // gives a start of 17, the lambda$1797744685$1 holder, and index 16 gives 14, the
            // lambda$1789643868$1 holder.
            case 2:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1172521352$1.a();
            case 3:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1172521352$1.c();
            case 4:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1172521352$1.b();
            case 5:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1226347136$1.b();
            case 6:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1226347136$1.a();
            case 7:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1226347136$1.c();
            case 8:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1596844281$1.c();
            case 9:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1596844281$1.b();
            case 10:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1596844281$1.a();
            case 11:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1658712292$1.a();
            case 12:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1658712292$1.b();
            case 13:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1658712292$1.c();
            case 14:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1789643868$1.c();
            case 15:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1789643868$1.a();
            case 16:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1789643868$1.b();
            case 17:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1797744685$1.b();
            case 18:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1797744685$1.c();
            case 19:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1797744685$1.a();
            case 20:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$182330611$1.a();
            case 21:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$182330611$1.b();
            case 22:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$182330611$1.c();
            case 23:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1852946630$1.b();
            case 24:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1852946630$1.c();
            case 25:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1852946630$1.a();
            case 26:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$196867663$1.a();
            case 27:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$196867663$1.c();
            case 28:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$196867663$1.b();
            // Serves 29 and every value outside 0 to 28, such as -5, so they all return the same
            // a() result; no index causes an exception.
            default:
                return ComposableSingletons$CustomerChatWithDocumentKt$lambda$1975697818$1.a();
        }
    }
}
