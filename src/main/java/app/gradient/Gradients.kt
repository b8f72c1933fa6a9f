/*
 * Groups one theme's per-surface gradients into a single value, with an empty BrushWrapper default
 * for any surface not supplied.
 */
package app.gradient

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import config.AppConfigs
import app.theme.fromHex

/**
 * The progressIndicator default is evaluated whenever it is omitted: it reads AppConfigs at that
 * moment and sweeps from the primary color at 40% alpha to full opacity.
 */
data class Gradients(
    val collapsedPlayer: BrushWrapper = BrushWrapper(),
    val expandedPlayer: BrushWrapper = BrushWrapper(),
    val contextMenu: BrushWrapper = BrushWrapper(),
    val picker: BrushWrapper = BrushWrapper(),
    val bottomSheet: BrushWrapper = BrushWrapper(),
    val bottomBar: BrushWrapper = BrushWrapper(),
    val poweredByGradient: BrushWrapper = BrushWrapper(),
    val progressIndicator: Brush =
        Brush.sweepGradient(
            listOf(
                Color.fromHex(AppConfigs.uiConfiguration.primaryColor).copy(alpha = 0.4f),
                Color.fromHex(AppConfigs.uiConfiguration.primaryColor),
            ),
        ),
)
