/*
 * Defers one of five ChatList bubble actions as a Function0, each built from the same five
 * captures: an activity-result launcher, a content string, a three-argument action callback, the
 * bubble's UI state and a mutable menu state. invoke passes them in that fixed order to the method
 * picked by the id and returns its result. The captures stay fixed after construction.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ChatListLauncherThunk implements Function0 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    /**
     * The same launcher reference is handed to every branch, so all five actions share it.
     */
    public final ManagedActivityResultLauncher launcher;
    public final String content;
    public final Function3 onAction;
    public final ChatBubbleUiState bubbleState;
    public final MutableState menuState;

    /**
     * The constructor takes its arguments in the same order invoke passes them on, with the id
     * last. Reordering parameters here without reordering the calls below would silently feed each
     * branch the wrong value.
     */
    public ChatListLauncherThunk(ManagedActivityResultLauncher managedActivityResultLauncher, String str, Function3 function3, ChatBubbleUiState chatBubbleUiState, MutableState mutableState, int i) {
        this.lambdaId = i;
        this.launcher = managedActivityResultLauncher;
        this.content = str;
        this.onAction = function3;
        this.bubbleState = chatBubbleUiState;
        this.menuState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 3 map to one method each, and each case returns, so nothing falls through.
        switch (this.lambdaId) {
            case 0:
                return ChatListKt$ChatList$2$1$2.launchTextBubbleAction(this.launcher, this.content, this.onAction, this.bubbleState, this.menuState);
            case 1:
                return ChatListKt$ChatList$2$1$2.launchImageBubbleAction(this.launcher, this.content, this.onAction, this.bubbleState, this.menuState);
            case 2:
                return ChatListKt$ChatList$2$1$2.launchFileBubbleAction(this.launcher, this.content, this.onAction, this.bubbleState, this.menuState);
            case 3:
                return ChatListKt$ChatList$2$1$2.launchVideoBubbleAction(this.launcher, this.content, this.onAction, this.bubbleState, this.menuState);
            // Id 4, any higher id and any negative id end here; id 10, for example, launches the
            // link action.
            default:
                return ChatListKt$ChatList$2$1$2.launchLinkBubbleAction(this.launcher, this.content, this.onAction, this.bubbleState, this.menuState);
        }
    }
}
