/*
 * When playback finishes, hands the completed MediaPlayer to the notification receiver's release
 * routine.
 */
package com.quavilio.qrisid;

import android.media.MediaPlayer;

public final /* synthetic */ class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        NotificationEventReceiver.releasePlayerOnComplete(mediaPlayer);
    }
}
