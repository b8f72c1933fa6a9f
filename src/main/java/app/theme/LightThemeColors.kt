/*
 * Builds the light palette once, on first read, by overriding the Unspecified defaults of
 * AudioPlayerColors with light-theme values and gradients.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import app.gradient.lightThemeGradients

private val lightThemeColorsLazy = lazy { lightThemeColors() }

val lightThemeAudioPlayerColors: AudioPlayerColors
  get() = lightThemeColorsLazy.value

/**
 * Both play/pause colors share one hex value, so active and inactive buttons look the same in this
 * theme.
 */
private fun lightThemeColors() = AudioPlayerColors(
  divider = NEUTRAL_80,
  themelessText = NEUTRAL_90,
  inactiveText = NEUTRAL_80,
  playPauseButtonColor = Color.fromHex("#414246"),
  playPauseInactiveButtonColor = Color.fromHex("#414246"),
  gradients = lightThemeGradients
)
