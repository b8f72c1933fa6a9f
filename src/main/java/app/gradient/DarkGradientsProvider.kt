/*
 * Builds the dark-theme gradient set and exposes it through a lazily created top-level value. The
 * builder makes one BrushWrapper per UI surface from hex colors and the shared neutral palette,
 * then packs them into a Gradients, leaving the progress indicator brush at its default.
 */
package app.gradient

import androidx.compose.ui.graphics.Color
import app.theme.NEUTRAL_10
import app.theme.NEUTRAL_100
import app.theme.NEUTRAL_80
import app.theme.NEUTRAL_90
import app.theme.fromHex

/**
 * Initialized on first read and then reused, so later reads return the same instance without
 * rebuilding.
 */
val darkThemeGradients: Gradients by lazy {
    buildDarkGradients()
}

private fun buildDarkGradients(): Gradients {
    val collapsedPlayer =
        BrushWrapper(
            brushColors =
                listOf(
                    Color.fromHex("#35393E"),
                    Color.fromHex("#010000"),
                ),
            stops = listOf(-0.1201f, 1.3717f),
            angle = 96.79f,
        )
    // The context menu below uses exactly the same colors, stops and angle as this one.
    val expandedPlayer =
        BrushWrapper(
            brushColors =
                listOf(
                    Color.fromHex("#2C2E35"),
                    NEUTRAL_100,
                ),
            stops = listOf(0.257f, 1.0916f),
            angle = 315.33f,
        )
    val contextMenu =
        BrushWrapper(
            brushColors =
                listOf(
                    Color.fromHex("#2C2E35"),
                    NEUTRAL_100,
                ),
            stops = listOf(0.257f, 1.0916f),
            angle = 315.33f,
        )
    // Three colors over stops 0, 0.5 and 1 are transparent at both ends and 10% alpha at the
    // middle, so the band is strongest at the center.
    val picker =
        BrushWrapper(
            brushColors =
                listOf(
                    NEUTRAL_100.copy(alpha = 0.0f),
                    NEUTRAL_10.copy(alpha = 0.1f),
                    NEUTRAL_100.copy(alpha = 0.0f),
                ),
            stops = listOf(0f, 0.5f, 1f),
            angle = 180f,
        )
    val bottomSheet =
        BrushWrapper(
            brushColors =
                listOf(
                    NEUTRAL_100,
                    NEUTRAL_80,
                ),
            stops = listOf(-0.0895f, 1.113f),
            angle = 190.52f,
        )
    val bottomBar =
        BrushWrapper(
            brushColors =
                listOf(
                    NEUTRAL_10.copy(alpha = 0.07f),
                    NEUTRAL_10.copy(alpha = 0.14f),
                ),
            stops = listOf(-0.0274f, 1.0643f),
            angle = 92.48f,
        )
    // Same color at both ends, fading from fully transparent at stop 0 to 80% alpha at stop 1.
    val poweredByGradient =
        BrushWrapper(
            brushColors =
                listOf(
                    NEUTRAL_90.copy(alpha = 0f),
                    NEUTRAL_90.copy(alpha = 0.8f),
                ),
            stops = listOf(0f, 1f),
            angle = 0f,
        )
    // progressIndicator is not passed, so its default sweep brush built from the configured
    // primary color is used.
    return Gradients(
        collapsedPlayer = collapsedPlayer,
        expandedPlayer = expandedPlayer,
        contextMenu = contextMenu,
        picker = picker,
        bottomSheet = bottomSheet,
        bottomBar = bottomBar,
        poweredByGradient = poweredByGradient,
    )
}
