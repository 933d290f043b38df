/*
 * Shows a placeholder for the question box while its content loads. QuestionBoxSkeleton draws a
 * rounded, bordered card holding three full-width bars with fixed heights and gaps. SkeletonItem
 * draws each bar, and shimmerBrush supplies the bar's moving gradient. Each bar calls shimmerBrush
 * and so runs its own infinite transition, all with the same timing.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorBorderNeutralTertiary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorSurfaceLightPrimary

@Composable
fun QuestionBoxSkeleton(
    modifier: Modifier = Modifier
) {
    // This one value sets both the corner radius and the gap between the second and third bars, so
    // changing it changes both.
    val componentShape = 8.dp

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorSurfaceLightPrimary, RoundedCornerShape(componentShape))
            .border(
                width = 1.dp,
                color = colorBorderNeutralTertiary,
                shape = RoundedCornerShape(componentShape)
            )
            .padding(20.dp)
    ){
        // The bars (44, 39 and 38 dp) and gaps (16 and 8 dp) add up to 145 dp, so with 20 dp
        // padding above and below, the card is 185 dp tall.
        SkeletonItem(modifier = Modifier.height(44.dp))

        Spacer(modifier = Modifier.height(16.dp))

        SkeletonItem(modifier = Modifier.height(39.dp))

        Spacer(modifier = Modifier.height(componentShape))

        SkeletonItem(modifier = Modifier.height(38.dp))
    }
}


@Preview(showBackground = true)
@Composable
fun QuestionBoxSkeletonPreview() {
    InsOmniaLiveChatTheme {
        QuestionBoxSkeleton()
    }
}

@Composable
fun SkeletonItem(
    modifier: Modifier = Modifier
){
    Box(modifier = modifier
        .fillMaxWidth()
        .background(shimmerBrush(), shape = RoundedCornerShape(10.dp))
        .padding(20.dp))
}

// Diagonal gradient whose start and end move along with an endlessly repeating animation
@Composable
fun shimmerBrush(): Brush {
    val transition = rememberInfiniteTransition()
    // Rises linearly from 0 to 1000 over 500 ms, then jumps back to 0, so the highlight sweeps
    // diagonally at 2000 px per second.
    val translateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(500, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // Three opacities of one color form the dark, light and middle shimmer bands.
    val shimmerColors = listOf(
        colorBorderNeutralTertiary.copy(alpha = 0.9f),
        colorBorderNeutralTertiary.copy(alpha = 0.5f),
        colorBorderNeutralTertiary.copy(alpha = 0.7f)
    )

    // The gradient spans 100 px per axis starting at (v, v), and colors clamp beyond both ends.
    // For example, at 250 ms v is 500, so the band runs from (500,500) to (600,600).
    return Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(translateAnim.value, translateAnim.value),
        end = Offset(translateAnim.value + 100f, translateAnim.value + 100f)
    )
}
