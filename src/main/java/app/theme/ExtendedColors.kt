package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * This is a static local, so providing a new value recomposes everything below the provider.
 */
private val localColors = staticCompositionLocalOf { AudioPlayerColors() }
val localExtendedColors: ProvidableCompositionLocal<AudioPlayerColors>
  get() = localColors

// Parses a color string such as "#RRGGBB" into a Compose color
fun Color.Companion.fromHex(hex: String): Color = Color(android.graphics.Color.parseColor(hex))
