/*
 * Maps a fixed integer index to one static accessor on the
 * ComposableSingletons$AgentChatBubbleWithImageKt and
 * ComposableSingletons$AgentChatBubbleWithVideoKt holder classes, so one Function0 type can stand
 * in for many different suppliers. The index is set once in the constructor. Every call to invoke
 * runs the same switch, calls the chosen static method again and returns its result unchanged,
 * with no caching here. The cases are laid out in runs of consecutive indexes, three per holder
 * class, and the last holder's run carries on into the default branch.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import kotlin.jvm.functions.Function0;

// Returns the composable singleton lambda selected by index.
public final class AgentBubbleImageLambdaSupplier implements Function0 {
    /**
     * Holds the branch key for invoke; because it is final, one instance always reaches the same
     * accessor for its whole life.
     */
    public final int index;
    
    public AgentBubbleImageLambdaSupplier(int i) {
        // Accepts any int without a range check, so a value outside 0 to 28 is not rejected here
        // and is later routed to the default branch.
        this.index = i;
    }
    
    /**
     * Implements the raw Function0 contract, so the result is typed Object and the caller must
     * cast it to the type it expects.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ComposableSingletons$AgentChatBubbleWithImageKt$1.c();
            case 1:
                return ComposableSingletons$AgentChatBubbleWithImageKt$1.d();
            case 2:
                return ComposableSingletons$AgentChatBubbleWithImageKt$1.a();
            // Each holder owns three neighbouring indexes, e.g. 0 to 2 for $1 and 3 to 5 for $2.
            // Moving or renumbering a case changes what every existing index returns, so keep the
            // order fixed.
            case 3:
                return ComposableSingletons$AgentChatBubbleWithImageKt$2.c();
            case 4:
                return ComposableSingletons$AgentChatBubbleWithImageKt$2.d();
            case 5:
                return ComposableSingletons$AgentChatBubbleWithImageKt$2.a();
            case 6:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$1098719110$1.d();
            case 7:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$1098719110$1.c();
            case 8:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$1098719110$1.a();
            case 9:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$1276018861$1.c();
            case 10:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$1276018861$1.a();
            case 11:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$1276018861$1.b();
            case 12:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$134722038$1.b();
            case 13:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$134722038$1.d();
            case 14:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$134722038$1.a();
            case 15:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$1876917786$1.a();
            case 16:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$1876917786$1.b();
            case 17:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$1876917786$1.c();
            case 18:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$610364842$1.d();
            case 19:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$610364842$1.b();
            case 20:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$610364842$1.c();
            case 21:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$890940665$1.d();
            case 22:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$890940665$1.c();
            case 23:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$890940665$1.b();
            // From index 24 the table moves to the video bubble holders, so indexes 24 to 28 and
            // the default all read ComposableSingletons$AgentChatBubbleWithVideoKt classes.
            case 24:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$1.a();
            case 25:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$1.e();
            case 26:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$1.c();
            case 27:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$lambda$1184693682$1.d();
            case 28:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$lambda$1184693682$1.a();
            // Serves index 29 and every other value outside 0 to 28, such as -1 or 100, so all of
            // them return the same e() result; an out-of-range index never throws.
            default:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$lambda$1184693682$1.e();
        }
    }
}
