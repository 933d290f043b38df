/*
 * Draws a background of the given color, shaped by rounded corners whose radius is cornerRadius in
 * dp, and returns the chained Modifier.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object QuestionBoxBackground {
    /**
     * For example, cornerRadius = 8 gives each corner an 8.dp radius. The modifier comes second in
     * the parameter list, not first.
     */
    @JvmStatic
    fun roundedBackground(cornerRadius: Float, modifier: Modifier, color: Color): Modifier =
        modifier.background(color, RoundedCornerShape(cornerRadius.dp))
}

/**
 * The same rounded fill chained onto this modifier.
 */
fun Modifier.roundedBackground(cornerRadius: Float, backgroundColor: Color): Modifier =
    QuestionBoxBackground.roundedBackground(cornerRadius, this, backgroundColor)
