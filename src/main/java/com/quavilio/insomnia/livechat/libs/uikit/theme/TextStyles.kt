/*
 * Builds the kit's named text styles from one base style. Each style copies TextRegular and
 * overrides colour, size, weight and usually line height, so changing the base font changes every
 * style at once. The colours come from Color.kt.
 */
package com.quavilio.insomnia.livechat.libs.uikit.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.quavilio.insomnia.livechat.R

/**
 * Base style with only a font family set. Its single Font carries no explicit weight, so the
 * copies rely on fontWeight alone for bold or semibold rendering.
 */
val TextRegular = TextStyle(
    fontFamily = FontFamily(
        Font(R.font.plus_jakarta_sans),
    )
)

/**
 * Line height is 1.2 times the size: 24 × 1.2 = 28.8.
 */
val heading2Bold = TextRegular.copy(
    color = colorLightPrimary,
    fontSize = 24.sp,
    fontWeight = FontWeight.Bold,
    lineHeight = 28.8.sp
)

/**
 * Body styles use 1.4 times the size: 16 × 1.4 = 22.4.
 */
val body2Regular = TextRegular.copy(
    color = colorLightPrimary,
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 22.4.sp
)

val body2Bold = TextRegular.copy(
    color = colorTextPrimary,
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold,
    lineHeight = 22.4.sp,
)

val caption1Bold = TextRegular.copy(
    color = colorTextPrimary,
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    lineHeight = 19.6.sp
)
val caption1SemiBold = TextRegular.copy(
    color = colorTextInvert,
    fontSize = 14.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 19.6.sp
)

/**
 * Negative letter spacing tightens the glyphs. The line height matches the 14 sp captions rather
 * than following 1.4 × 12.
 */
val caption2SemiBold = TextRegular.copy(
    color = colorTextInvert,
    fontSize = 12.sp,
    letterSpacing = (-1).sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 19.6.sp
)

val caption1Regular = TextRegular.copy(
    color = colorDarkPrimary,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 19.6.sp
)

/**
 * No line height is set, so it keeps whatever TextRegular has.
 */
val caption2Regular = TextRegular.copy(
    color = colorTextSecondary,
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
)
