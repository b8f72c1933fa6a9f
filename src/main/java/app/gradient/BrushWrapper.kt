/*
 * Carries one gradient's colors, stop positions and angle; defaults give no colors.
 */
package app.gradient

import androidx.compose.ui.graphics.Color

data class BrushWrapper(
    val brushColors: List<Color> = emptyList(),
    val stops: List<Float> = listOf(0f, 1f),
    val angle: Float = 0f,
)
