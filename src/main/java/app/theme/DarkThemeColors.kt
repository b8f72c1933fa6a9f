/*
 * Builds the dark palette once, on first read, by overriding the Unspecified defaults of
 * AudioPlayerColors with darker-theme values.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import app.gradient.darkThemeGradients

/**
 * Kotlin's default lazy is synchronized, so concurrent first reads still build exactly one
 * instance.
 */
private val darkThemeColorsLazy = lazy { darkThemeColors() }

val darkThemeAudioPlayerColors: AudioPlayerColors
  get() = darkThemeColorsLazy.value

private fun darkThemeColors() = AudioPlayerColors(
  divider = NEUTRAL_90,
  themelessText = NEUTRAL_10,
  inactiveText = NEUTRAL_10,
  playPauseButtonColor = Color.White,
  playPauseInactiveButtonColor = Color.fromHex("#4A4C51"),
  gradients = darkThemeGradients
)
