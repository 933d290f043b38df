/*
 * Builds a screen frame: a Material 3 Scaffold shows GeneralHeader as its top bar, and below it a
 * column gives all leftover height to a centered box for the caller's content, with WaterMark
 * under that box. The two colors only reach the header.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.quavilio.insomnia.livechat.features.welcomechat.component.footer.WaterMark
import com.quavilio.insomnia.livechat.features.welcomechat.component.header.GeneralHeader

@Composable
fun GeneralContent(
    backgroundColor: Color,
    textColor: Color?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The Scaffold's innerPadding goes on the Column so the content starts below the top bar
    // instead of under it.
    Scaffold(modifier = modifier,
        topBar = { GeneralHeader(backgroundColor, textColor) }
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) lets the box take whatever height remains after WaterMark is measured, so
            // the content is centered in that space and WaterMark stays at the column's bottom.
            Box(
                modifier = Modifier
                    .weight(weight = 1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                content.invoke()
            }
            // Watermark sits below the content area, outside the weighted box
            WaterMark()
        }
    }
}
