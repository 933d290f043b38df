/*
 * Spins a 24 dp spinner icon endlessly inside a button's row. An infinite transition animates an
 * angle from 0 to 360 over 1000 ms with linear easing and then restarts. The turn speed therefore
 * stays constant, and the jump from 360 back to 0 lands on the same visual position. The Box
 * applies the angle through graphicsLayer, which rotates the drawn layer without remeasuring it.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.R

/** Displays a rotating spinner within a [PrimaryButton]. */
val primaryButtonSpinner: @Composable RowScope.() -> Unit = {
  val infiniteTransition = rememberInfiniteTransition()
  val angle by infiniteTransition.animateFloat(
    0F,
    360F,
    infiniteRepeatable(
      animation = tween(1000, easing = LinearEasing),
      repeatMode = RepeatMode.Restart,
    ),
  )
  Box(
    modifier = Modifier.size(24.dp).graphicsLayer { rotationZ = angle },
    contentAlignment = Alignment.Center,
  ) {
    // The loading string doubles as the accessibility label, so screen readers announce the
    // spinner rather than skipping it.
    Image(
      painter = painterResource(R.drawable.ic_spinner),
      contentDescription = stringResource(R.string.loading),
    )
  }
}
