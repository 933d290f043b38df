package com.quavilio.insomnia.livechat.app;

/**
 * Runnable that carries an action code and a live chat instance, so one class can stand for two
 * deferred calls. Code 0 runs runPrimaryAction and any other code runs runSecondaryAction, each
 * given the stored instance.
 */
public final class InsOmniaLiveChatRunnable implements Runnable {
    public final int action;
    public final InsOmniaLiveChat liveChat;

    public InsOmniaLiveChatRunnable(InsOmniaLiveChat insOmniaLiveChat, int i) {
        this.action = i;
        this.liveChat = insOmniaLiveChat;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                InsOmniaLiveChat.runPrimaryAction(this.liveChat);
                return;
            default:
                InsOmniaLiveChat.runSecondaryAction(this.liveChat);
                return;
        }
    }
}
