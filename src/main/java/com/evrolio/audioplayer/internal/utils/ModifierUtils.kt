package com.evrolio.audioplayer.internal.utils

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.gradient.BrushWrapper
import kotlin.math.cos
import kotlin.math.sin

/**
 * Shows the ripple of a press on this element without adding a click of its own.
 */
internal fun Modifier.rippleEffect(): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(interactionSource = interactionSource, indication = ripple(), enabled = false) {}
}

/**
 * Paints the wrapper's colours at its stops along a line at its angle (degrees, 0 = left to
 * right). Fewer than two colours paint nothing.
 */
internal fun Modifier.gradientBackground(gradient: BrushWrapper): Modifier {
    if (gradient.brushColors.size < 2) return this
    val radians = Math.toRadians(gradient.angle.toDouble())
    val x = cos(radians).toFloat()
    val y = sin(radians).toFloat()
    val colorStops = gradient.brushColors.mapIndexed { index, color ->
        (gradient.stops.getOrNull(index) ?: index.toFloat() / (gradient.brushColors.size - 1)) to color
    }.toTypedArray()
    return this.then(Modifier.background(object : androidx.compose.ui.graphics.ShaderBrush() {
        override fun createShader(size: androidx.compose.ui.geometry.Size): androidx.compose.ui.graphics.Shader {
            val center = Offset(size.width / 2, size.height / 2)
            val half = (kotlin.math.abs(size.width * x) + kotlin.math.abs(size.height * y)) / 2
            return androidx.compose.ui.graphics.LinearGradientShader(
                from = center - Offset(x * half, y * half),
                to = center + Offset(x * half, y * half),
                colors = colorStops.map { it.second },
                colorStops = colorStops.map { it.first },
            )
        }
    }))
}

/**
 * Blurs by [radius] where the platform can (API 31 and up); below it the image is blurred when
 * it is decoded (see [BlurTransformation]).
 */
internal fun Modifier.apiAwareBlur(radius: Dp): Modifier =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) blur(radius) else this

@Composable
internal fun pxToDp(px: Int): Float = px / LocalDensity.current.density
