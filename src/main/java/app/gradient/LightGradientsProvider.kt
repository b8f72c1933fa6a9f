/*
 * Builds the light-theme gradient set with the same structure as the dark provider: one lazily
 * created Gradients value assembled from per-surface BrushWrapper instances. Several surfaces here
 * share identical gradient values.
 */
package app.gradient

import androidx.compose.ui.graphics.Color
import app.theme.NEUTRAL_10
import app.theme.NEUTRAL_20
import app.theme.NEUTRAL_30
import app.theme.fromHex

/**
 * Built on first access and cached, so every later read returns that same instance.
 */
val lightThemeGradients: Gradients by lazy {
    buildLightGradients()
}

private fun buildLightGradients(): Gradients {
    // The list is passed positionally as brushColors. With two equal colors the result is a flat
    // fill, and stops and angle keep their defaults of 0 and 1 and 0 degrees.
    val collapsedPlayer =
        BrushWrapper(
            listOf(NEUTRAL_10, NEUTRAL_10),
        )
    val expandedPlayer =
        BrushWrapper(
            brushColors =
                listOf(
                    Color.fromHex("#555860"),
                    Color.fromHex("#2A2C31"),
                ),
            stops = listOf(-0.1268f, 0.9424f),
            angle = 172.58f,
        )
    // The context menu and bottom sheet repeat the expanded player's values exactly, so changing
    // one surface means editing each copy.
    val contextMenu =
        BrushWrapper(
            brushColors =
                listOf(
                    Color.fromHex("#555860"),
                    Color.fromHex("#2A2C31"),
                ),
            stops = listOf(-0.1268f, 0.9424f),
            angle = 172.58f,
        )
    // Alpha rises from 0.01 at both ends to 0.1 at stop 0.5.
    val picker =
        BrushWrapper(
            brushColors =
                listOf(
                    NEUTRAL_10.copy(alpha = 0.01f),
                    NEUTRAL_10.copy(alpha = 0.1f),
                    NEUTRAL_10.copy(alpha = 0.01f),
                ),
            stops = listOf(0f, 0.5f, 1f),
            angle = 180f,
        )
    val bottomSheet =
        BrushWrapper(
            brushColors =
                listOf(
                    Color.fromHex("#555860"),
                    Color.fromHex("#2A2C31"),
                ),
            stops = listOf(-0.1268f, 0.9424f),
            angle = 172.58f,
        )
    val bottomBar =
        BrushWrapper(
            brushColors =
                listOf(
                    NEUTRAL_20.copy(alpha = 0.3f),
                    NEUTRAL_10.copy(alpha = 0.3f),
                ),
            stops = listOf(0.3206f, 0.9731f),
            angle = 91.87f,
        )
    val poweredByGradient =
        BrushWrapper(
            brushColors =
                listOf(
                    NEUTRAL_30.copy(alpha = 0f),
                    NEUTRAL_30.copy(alpha = 0.8f),
                ),
            stops = listOf(0f, 1f),
            angle = 0f,
        )
    // No progressIndicator is given, so the default primary-color sweep from Gradients applies.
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
