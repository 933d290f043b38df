/*
 * Draws the inside of the error widget's button: a warning icon, a 4 dp gap and a caption label,
 * all placed side by side.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1SemiBold
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert

/**
 * Because it extends RowScope, it can only be called inside a Row, and that Row lays out the three
 * children horizontally.
 */
@Composable
fun RowScope.errorWidgetButtonContent() {
    // The icon's content description reuses the label string, so screen readers announce the same
    // words that appear on screen.
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_warning_widget),
        contentDescription = stringResource(R.string.widget_error),
        modifier = Modifier.wrapContentSize()
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = stringResource(R.string.widget_error),
        style = caption1SemiBold.copy(
            color = colorTextInvert,
            fontWeight = FontWeight.Medium
        )
    )
}
