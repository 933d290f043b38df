/*
 * Declares the weighted font family and the Material typography that the theme hands to
 * MaterialTheme.
 */
package com.quavilio.insomnia.livechat.libs.uikit.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.quavilio.insomnia.livechat.R

/**
 * Each file is registered under a weight, so a style's fontWeight selects the matching file.
 */
val InsOmniaFont = FontFamily(
    Font(R.font.plus_jakarta_sans_regular, FontWeight.Normal),
    Font(R.font.plus_jakarta_sans_bold, FontWeight.Bold),
    Font(R.font.plus_jakarta_sans_semibold, FontWeight.SemiBold),
)

/**
 * Only titleLarge and bodyMedium are replaced, and the other slots keep Material defaults.
 * bodyMedium sets only a size, so InsOmniaFont is not applied there.
 */
val InsOmniaTypography = Typography(
    titleLarge = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = InsOmniaFont
    ),
    bodyMedium = TextStyle(
        fontSize = 16.sp
    )
)
