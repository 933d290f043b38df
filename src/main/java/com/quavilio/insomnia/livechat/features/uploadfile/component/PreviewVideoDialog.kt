/*
 * Shows a video inside a modal dialog. VideoPlayer builds one ExoPlayer per composition and hosts
 * it in a PlayerView with its built-in controls turned off. A local isPlaying flag picks the
 * overlay: a play button while paused, or a transparent tap layer that pauses while playing. The
 * player is released when the composable leaves composition.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme

@Composable
fun PreviewVideoDialog(
    videoUrl: String,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
) {
    // Dismissing the dialog removes VideoPlayer from composition, which runs its onDispose and
    // releases the player.
    Dialog(onDismissRequest = onDismissRequest) {
        Box(
            modifier = modifier.wrapContentSize(),
            contentAlignment = Alignment.Center
        ) {
            VideoPlayer(
                videoUrl = videoUrl,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewVideoDialogPreview() {
    InsOmniaLiveChatTheme {
        // The dismiss callback is empty, so the preview dialog only renders and never closes.
        PreviewVideoDialog(videoUrl = "https://storage.googleapis.com/exoplayer-test-media-0/BigBuckBunny_320x180.mp4") {

        }
    }
}

@Composable
fun VideoPlayer(
    videoUrl: String,
    modifier: Modifier = Modifier,
) {
    // The overlay taps change this flag, and the player listener clears it when playback ends.
    var isPlaying by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // remember has no key, so the player is built once with the first videoUrl, and a later URL
    // passed to the same call site does not reload the media.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)))
            // prepare() starts loading the media, but playWhenReady = false holds playback until
            // the play button is tapped.
            prepare()
            playWhenReady = false
        }
    }

    // Container Box
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        // PlayerView
        AndroidView(
            factory = {
                PlayerView(context).apply {
                    // The factory runs once per view, so the same remembered player stays attached
                    // across recompositions.
                    this.player = player
                    // Hiding the built-in controller leaves the overlays as the only way to play
                    // or pause.
                    useController = false
                }
            },
            modifier = Modifier.fillMaxWidth()
        )

        // Overlay icon/button
        if (!isPlaying) {
            // Play button overlay
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                IconButton(
                    onClick = {
                        if (player.playbackState == Player.STATE_ENDED) player.seekTo(0)
                        player.play()
                        isPlaying = true
                    },
                    modifier = Modifier.size(64.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.PlayArrow,
                        contentDescription = "Play video",
                        tint = Color.White
                    )
                }
            }
        } else {
            // Pause overlay layer
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .padding(16.dp)
                    .clickable {
                        // matchParentSize makes the layer cover the whole video area, so a tap
                        // anywhere on the video pauses it and brings back the play button.
                        player.pause()
                        isPlaying = false
                    }
            )
        }
    }

    // The Unit key registers the effect once, so the player is released exactly once, when
    // VideoPlayer leaves composition.
    DisposableEffect(Unit) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) isPlaying = false
            }
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
}
