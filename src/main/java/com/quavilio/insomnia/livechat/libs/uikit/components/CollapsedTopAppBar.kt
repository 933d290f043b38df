/*
 * Draws a fixed-height chat header: a cropped background image over a solid color, with a back
 * button and a title laid out in a row on top of it. The caller chooses through isExpandedMode
 * whether the title is always shown or is animated in and out by isVisible. Back presses go to
 * onBackClick. The height is shared as a top-level constant so other layouts can reserve the same
 * space.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Bold

/**
 * Taken from the material3 large top app bar's collapsed height, so this bar is the same size as a
 * collapsed large app bar.
 */
val COLLAPSED_TOP_BAR_HEIGHT: Dp = TopAppBarDefaults.LargeAppBarCollapsedHeight

/**
 * Top bar with a back button and a title; in expanded mode the title is animated in and out by [isVisible].
 */
@Composable
fun CollapsedTopBar(
    title: String,
    backgroundColor: Color,
    navigationIconColor: Color,
    isVisible: Boolean,
    isExpandedMode: Boolean,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Box stacks its children, so the image is drawn first and the row of controls sits above it.
    // The caller's modifier is applied before the width and height are set.
    Box(
        contentAlignment = Alignment.TopCenter,
        modifier = modifier
            .fillMaxWidth()
            .height(COLLAPSED_TOP_BAR_HEIGHT)
    ) {
        // The background modifier paints backgroundColor behind the image, so the color shows
        // wherever the cropped drawable is transparent.
        Image(
            painter = painterResource(R.drawable.ic_bg_chatroom),
            contentDescription = stringResource(R.string.header),
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
            contentScale = ContentScale.Crop,
        )
        Row(
            modifier = modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onBackClick
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = stringResource(R.string.back),
                    tint = navigationIconColor
                )
            }
            // Fixed gap between the back button and the title.
            Spacer(modifier = Modifier.width(8.dp))

            // isVisible is read only in expanded mode; otherwise the title is always drawn.
            if (isExpandedMode) {
                // The enter slide starts one full title height below its final place, because the
                // offset lambda gets the content's height and returns it unchanged. For a 24 px
                // tall title, it moves up from 24 px lower while fading in from fully transparent.
                // The exit reverses this, sliding down by the same height and fading out.
                AnimatedVisibility(
                    visible = isVisible,
                    enter = slideInVertically(
                        initialOffsetY = { it }
                    ) + fadeIn(
                        initialAlpha = 0f
                    ),
                    exit = slideOutVertically(
                        targetOffsetY = { it }
                    ) + fadeOut(targetAlpha = 0f)
                ) {
                    // The fontSize and fontWeight passed here take precedence over the values in
                    // caption1Bold.
                    Text(
                        text = title,
                        color = navigationIconColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        style = caption1Bold
                    )
                }
            } else {
                Text(
                    text = title,
                    color = navigationIconColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    style = caption1Bold
                )
            }
        }
    }
}

@Composable
@Preview
fun CollapsedTopBarPreview() {
    // Both previews use the non-expanded mode, so the title shows in each of them whatever
    // isVisible is set to.
    Column {
        CollapsedTopBar(
            title = "Alex",
            backgroundColor = Color(0xFF0089FF),
            navigationIconColor = Color(0xFFFFFFFF),
            isVisible = true,
            onBackClick = {},
            isExpandedMode = false
        )
        Spacer(modifier = Modifier.height(16.dp))
        CollapsedTopBar(
            title = "Alex",
            backgroundColor = Color(0xFF0089FF),
            navigationIconColor = Color(0xFFFFFFFF),
            isVisible = false,
            onBackClick = {},
            isExpandedMode = false
        )
    }
}
