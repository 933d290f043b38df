/*
 * Draws the collapsed chat header as a Box: a cropped background image sized to the top inset plus
 * the bar height, with a row holding the back button and title laid over it. The back button
 * always calls navigationViewModel.back(). The title animates in only while the navigation state
 * is customer input, chat room detail or chat room history detail. Reading navigationState.value
 * during composition makes the header recompose when navigation changes.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.libs.uikit.components.COLLAPSED_TOP_BAR_HEIGHT
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Bold
import com.quavilio.insomnia.livechat.route.presentation.NavigationState
import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel

/**
 * topPadding is used twice, in the image height and as the row's top padding. With a 24.dp inset,
 * the image is COLLAPSED_TOP_BAR_HEIGHT + 24.dp tall and the row starts 24.dp down, over the lower
 * part of the image.
 */
@Composable
fun ChatHeaderContent(
    topPadding: Dp,
    headerColor: Color,
    navigationViewModel: NavigationViewModel,
    titleColor: Color,
    navigationState: State<NavigationState>,
    collapsedTitle: String
)
{
    // 顶部栏布局，包含背景图、返回按钮和标题
    val headerHeight = COLLAPSED_TOP_BAR_HEIGHT + topPadding // 总高度：最小栏高度 + 顶部内边距

    // Box stacks its children, so the Row is drawn over the Image. The Box takes the height of the
    // taller child, but never less than the bar height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = COLLAPSED_TOP_BAR_HEIGHT), // 确保顶部栏有最小高度
        contentAlignment = Alignment.TopCenter
    ) {
        // 顶部栏的背景图片
        Image(
            painter = painterResource(id = R.drawable.ic_bg_chatroom), // 资源文件：chatroom 背景图
            contentDescription = stringResource(R.string.header),
            modifier = Modifier
                .fillMaxWidth()
                .height(headerHeight) // 应用计算出的总高度
                .background(headerColor), // 背景色
            contentScale = ContentScale.Crop // 保持图片比例并填充区域
        )

        // 顶部栏内容行（返回按钮 + 标题）
        Row(
            modifier = Modifier
                .padding(top = topPadding) // 标题避开顶部内边距区域
                .fillMaxWidth()
                .heightIn(min = COLLAPSED_TOP_BAR_HEIGHT),
            horizontalArrangement = Arrangement.Start, // 元素左对齐布局
            verticalAlignment = Alignment.CenterVertically// 元素垂直居中
        ) {
            // 返回按钮
            IconButton(onClick = remember(navigationViewModel) { { navigationViewModel.back() } }) {
                // Tinted with titleColor so the arrow matches the title over the background.
                Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = stringResource(R.string.back),
                    tint = titleColor
                )
            }

            Spacer(modifier = Modifier.width(8.dp)) // 按钮与标题之间的间距

            // 标题文本（显示/隐藏切换动画）
            val isShowingTitlePage = navigationState.value is NavigationState.InputCustomer
                    || navigationState.value is NavigationState.ChatRoomDetail
                    || navigationState.value is NavigationState.ChatRoomHistoryDetail

            // Maps the title's measured height to its starting Y offset, so it begins one full
            // height below its slot. For example, a 28px tall title slides up from +28px.
            val fadeInIntentFloat = remember { { fullHeight: Int -> fullHeight } }
            // plus runs the slide and the fade together, so alpha rises from 0 while the offset
            // shrinks to zero.
            val enterTransition = slideInVertically(initialOffsetY = fadeInIntentFloat).plus(fadeIn(initialAlpha = 0f))

            // Mirrors the enter transition: the title slides down by its full height while fading
            // to alpha 0.
            val leaveTransition = slideOutVertically(targetOffsetY = remember { { fullHeight: Int -> fullHeight } }).plus(fadeOut(targetAlpha = 0f))

            // 显示折叠状态顶部栏标题（当处于特定导航状态时显示）
            AnimatedVisibility(visible = isShowingTitlePage, enter = enterTransition,  exit = leaveTransition, ) {
                // Explicit Text parameters override the matching values in the style, so 20.sp and
                // Bold win over caption1Bold.
                Text(text = collapsedTitle,  color = titleColor, fontSize = 20.sp, fontWeight = FontWeight.Bold,
                    style = caption1Bold)
            }
        }
    }

}
