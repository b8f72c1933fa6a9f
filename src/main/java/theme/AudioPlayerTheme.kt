package theme

import androidx.compose.runtime.Composable
import app.theme.AudioPlayerColors
import colors.LocalExtendedColors
import typography.CustomTypography
import typography.LocalCustomTypography

/**
 * Getters are composable, so they only work inside composition under the theme.
 */
object AudioPlayerTheme {
    val colors: AudioPlayerColors
        @Composable
        get() = LocalExtendedColors.current

    val typography: CustomTypography
        @Composable get() = LocalCustomTypography.current
}
