/*
 * Takes one argument, treats it as a String, and passes it to one of thirty single-argument static
 * handlers, returning that handler's result unchanged. Indices fall into four blocks by class
 * family. 0 to 7 go to ComposableSingletons$AgentChatBubbleWithImageKt, 8 to 15 to
 * ComposableSingletons$AgentChatBubbleWithVideoKt, 16 to 23 to
 * ComposableSingletons$CustomerChatBubbleWithImageKt, and 24 onward to
 * ComposableSingletons$CustomerChatBubbleWithVideoKt. The method names vary case by case among
 * onMediaLongClick, onMediaOpen, onMediaDownload, onMediaClick and onMediaShare, so there is no
 * arithmetic rule from index to handler.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import kotlin.jvm.functions.Function1;

// Dispatches a string argument to one of the image or video bubble lambdas, chosen by index.
public final class ChatBubbleSingletonDispatcher implements Function1 {
    /**
     * Fixed when the object is built; every invoke() routes by this value alone.
     */
    public final int index;

    /**
     * Not range-checked; any value outside 0 to 28 reaches the default handler.
     */
    public ChatBubbleSingletonDispatcher(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so a non-String argument throws ClassCastException and
        // no handler is called; a null argument passes the cast and is forwarded as null.
        String it = (String) obj;
        // Worked example: index 13 lies in the second block (8 to 15), the agent video family, and
        // calls onMediaShare on lambda$1860384759$1 with the same string.
        switch (this.index) {
            case 0:
                return ComposableSingletons$AgentChatBubbleWithImageKt$1.onMediaLongClick(it);
            case 1:
                return ComposableSingletons$AgentChatBubbleWithImageKt$2.onMediaLongClick(it);
            case 2:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$1098719110$1.onMediaLongClick(it);
            case 3:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$1276018861$1.onMediaOpen(it);
            case 4:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$134722038$1.onMediaDownload(it);
            case 5:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$1876917786$1.onMediaOpen(it);
            case 6:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$610364842$1.onMediaClick(it);
            case 7:
                return ComposableSingletons$AgentChatBubbleWithImageKt$lambda$890940665$1.onMediaClick(it);
            case 8:
                // The agent video block starts here. One class can serve two adjacent indices with
                // different methods, as $1 does: onMediaLongClick at 8 and onMediaOpen at 9.
                return ComposableSingletons$AgentChatBubbleWithVideoKt$1.onMediaLongClick(it);
            case 9:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$1.onMediaOpen(it);
            case 10:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$lambda$1184693682$1.onMediaLongClick(it);
            case 11:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$lambda$1184693682$1.onMediaDownload(it);
            case 12:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$lambda$1860384759$1.onMediaDownload(it);
            case 13:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$lambda$1860384759$1.onMediaShare(it);
            case 14:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$lambda$246534394$1.onMediaShare(it);
            case 15:
                return ComposableSingletons$AgentChatBubbleWithVideoKt$lambda$246534394$1.onMediaDownload(it);
            case 16:
                // The customer image block starts here and runs through 23; each of its eight
                // indices calls a single handler.
                return ComposableSingletons$CustomerChatBubbleWithImageKt$1.onMediaDownload(it);
            case 17:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$2.onMediaOpen(it);
            case 18:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$1355779$1.onMediaOpen(it);
            case 19:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$1538602262$1.onMediaLongClick(it);
            case 20:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$1651434738$1.onMediaDownload(it);
            case 21:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$2053347770$1.onMediaOpen(it);
            case 22:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$2085605654$1.onMediaOpen(it);
            case 23:
                return ComposableSingletons$CustomerChatBubbleWithImageKt$lambda$33613663$1.onMediaLongClick(it);
            case 24:
                // The customer video block has only six slots, 24 to 28 plus default, unlike the
                // eight in each earlier block.
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$1.onMediaClick(it);
            case 25:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$1.onMediaShare(it);
            case 26:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$2.onMediaOpen(it);
            case 27:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$2.onMediaClick(it);
            case 28:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$lambda$1210067670$1.onMediaDownload(it);
            // Taken for 29 and for any other unlisted index, so a wrong index sends the string to
            // onMediaShare on lambda$1210067670$1 rather than failing.
            default:
                return ComposableSingletons$CustomerChatBubbleWithVideoKt$lambda$1210067670$1.onMediaShare(it);
        }
    }
}
