/*
 * Gives composables short access to the current theme colors and typography. Both are read from
 * the composition locals that the AudioPlayerTheme function provides.
 */
package theme

import androidx.compose.runtime.Composable
import app.theme.AudioPlayerColors
import app.theme.localExtendedColors
import typography.CustomTypography
import typography.LocalCustomTypography

object AudioPlayerTheme {
    val colors: AudioPlayerColors
        @Composable
        get() = localExtendedColors.current

    val typography: CustomTypography
        @Composable get() = LocalCustomTypography.current
}
