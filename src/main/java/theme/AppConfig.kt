/*
 * Sets up the audio player theme. Colors follow the system dark-mode setting, and typography takes
 * its tablet form on wide screens. Both are provided as composition locals around a MaterialTheme
 * that wraps the content. getUiConfiguration reads the UI configuration from a shared holder.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import app.theme.darkThemeAudioPlayerColors
import app.theme.lightThemeAudioPlayerColors
import app.theme.localExtendedColors
import audioconfig.UiConfiguration
import core.ComposableHolder
import typography.LocalCustomTypography
import typography.getAudioPlayerTypography

@Composable
fun AudioPlayerTheme(content: @Composable () -> Unit) {
    val colors = if (isSystemInDarkTheme()) {
        darkThemeAudioPlayerColors
    } else {
        lightThemeAudioPlayerColors
    }
    // The comparison is strict: a 600 dp wide screen counts as not a tablet, while 601 dp counts
    // as one.
    val isTablet = LocalConfiguration.current.screenWidthDp > 600
    // The locals wrap all of the content, so composables inside it can read these values through
    // the AudioPlayerTheme object.
    CompositionLocalProvider(
        localExtendedColors provides colors,
        LocalCustomTypography provides getAudioPlayerTypography(isTablet)
    ) {
        MaterialTheme(content = content)
    }
}

fun getUiConfiguration(): UiConfiguration =
    ComposableHolder.shared.uiConfiguration
