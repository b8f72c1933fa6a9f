/*
 * Holds the color palette the player UI reads. Defaults come from the configured primary color and
 * the neutral constants. primary, primaryTransparent and primarySurface all parse the same hex
 * string, at full alpha, 0.1 and 0.4. Fields that default to Unspecified get real values from the
 * dark and light palette builders.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Unspecified
import config.AppConfigs
import app.gradient.Gradients

@Immutable
data class AudioPlayerColors(
  val primary: Color = Color.fromHex(AppConfigs.uiConfiguration.primaryColor),
  val primaryTransparent: Color = Color.fromHex(AppConfigs.uiConfiguration.primaryColor)
    .copy(alpha = 0.1f),
  val primarySurface: Color = Color.fromHex(AppConfigs.uiConfiguration.primaryColor)
    .copy(alpha = 0.4f),
  val primaryTextColor: Color = NEUTRAL_10,
  val secondaryTextColor: Color = NEUTRAL_50,
  val icon: Color = NEUTRAL_20,
  val iconInactive: Color = NEUTRAL_20.copy(alpha = 0.05f),
  val bottomSheetHighlight: Color = NEUTRAL_10.copy(alpha = 0.3f),
  val poweredByText: Color = Color.fromHex("#9E9E9E"),
  val divider: Color = Unspecified,
  val themelessText: Color = Unspecified,
  val inactiveText: Color = Unspecified,
  val playPauseButtonColor: Color = Unspecified,
  val playPauseInactiveButtonColor: Color = Unspecified,
  val gradients: Gradients = Gradients()
)
