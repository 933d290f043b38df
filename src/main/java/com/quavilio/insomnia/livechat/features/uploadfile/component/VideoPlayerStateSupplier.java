/*
 * Ties an ExoPlayer and a Compose MutableState into a no-argument callback; invoke hands both to
 * PreviewVideoDialogKt.playPlayer or pausePlayer depending on classId.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;

public final class VideoPlayerStateSupplier implements Function0 {
    public final int classId;
    /**
     * Held by reference, so every invoke acts on this same player and state.
     */
    public final ExoPlayer player;
    public final MutableState state;

    public VideoPlayerStateSupplier(ExoPlayer exoPlayer, MutableState mutableState, int classId) {
        this.classId = classId;
        this.player = exoPlayer;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 means playPlayer; every other id, not only 1, means pausePlayer.
        switch (this.classId) {
            case 0:
                return PreviewVideoDialogKt.playPlayer(this.player, this.state);
            default:
                return PreviewVideoDialogKt.pausePlayer(this.player, this.state);
        }
    }
}
