/*
 * Prints each audio focus change code to standard output. It pauses, stops and changes nothing
 * else.
 */
package com.quavilio.qrisid;

import android.media.AudioManager;

public final /* synthetic */ class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int i) {
        NotificationTransactionService.Companion companion = NotificationTransactionService.Companion;
        System.out.println("tran fg service: Audio focus changed: ".concat(String.valueOf(i)));
    }
}
