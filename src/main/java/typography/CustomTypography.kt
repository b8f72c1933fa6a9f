/*
 * Builds the audio player's text styles from three font families and one tablet flag, and groups
 * them per screen in small data classes that CustomTypography bundles together.
 * getAudioPlayerTypography makes every style through one local helper, so font family and size are
 * the only things that vary between styles. LocalCustomTypography falls back to a phone-sized set
 * for composables with no provider above them. The primary font is read from AppConfigs when the
 * function runs, so a configured font only appears in typography built after
 * AppConfigs.uiConfiguration holds it.
 */
package typography

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.resources.FontIds
import config.AppConfigs

data class QueueTypography(
    val title: TextStyle,
    val header: TextStyle,
    val description: TextStyle,
    val emptyTitle: TextStyle,
    val action: TextStyle,
    val clearButton: TextStyle,
)

data class CollapsedPlayerTypography(val title: TextStyle, val series: TextStyle)

data class ExpandedPlayerTypography(
    val title: TextStyle,
    val series: TextStyle,
    val date: TextStyle,
    val progress: TextStyle,
    val timeToEnd: TextStyle,
    val sleeper: TextStyle,
)

data class BottomSheetTypography(val title: TextStyle, val subtitle: TextStyle)

/**
 * The player's text styles; read them through AudioPlayerTheme.typography.
 */
data class CustomTypography(
    val queue: QueueTypography,
    val collapsedPlayer: CollapsedPlayerTypography,
    val expandedPlayer: ExpandedPlayerTypography,
    val bottomSheet: BottomSheetTypography,
    val contextMenu: TextStyle,
    val playbackSpeed: TextStyle,
    val roundedButtonBold: TextStyle,
    val betaTestLabel: TextStyle,
    val betaTestButton: TextStyle,
)

/**
 * Fallback for composables with no CustomTypography provided: always phone sizes, never the tablet
 * increase.
 */
val LocalCustomTypography = staticCompositionLocalOf { getAudioPlayerTypography(isTablet = false) }

/**
 * Titles use the configured primary font (Roboto Medium when none is set); tablets get text 2 sp
 * larger.
 */
fun getAudioPlayerTypography(isTablet: Boolean): CustomTypography {
    val primary = FontFamily(Font(AppConfigs.uiConfiguration.primaryFont ?: FontIds.roboto_medium))
    val regular = FontFamily(Font(FontIds.roboto_regular))
    // The bold resource is registered with FontWeight.Bold so the family resolves bold text to it;
    // the other two families use the default weight.
    val bold = FontFamily(Font(FontIds.roboto_bold, FontWeight.Bold))
    val extra = if (isTablet) 2 else 0
    // Every size is shifted by the same amount, not scaled: the expanded player's title is 20 sp
    // on a phone and 22 sp on a tablet, and a 12 sp date becomes 14 sp.
    fun style(family: FontFamily, size: Int): TextStyle = TextStyle(fontFamily = family, fontSize = (size + extra).sp)
    return CustomTypography(
        queue = QueueTypography(
            title = style(primary, 14),
            header = style(primary, 18),
            description = style(regular, 12),
            emptyTitle = style(primary, 16),
            action = style(regular, 14),
            clearButton = style(primary, 14),
        ),
        collapsedPlayer = CollapsedPlayerTypography(title = style(primary, 14), series = style(regular, 12)),
        expandedPlayer = ExpandedPlayerTypography(
            title = style(primary, 20),
            series = style(regular, 14),
            date = style(regular, 12),
            progress = style(regular, 12),
            timeToEnd = style(regular, 12),
            sleeper = style(regular, 12),
        ),
        bottomSheet = BottomSheetTypography(title = style(primary, 18), subtitle = style(regular, 14)),
        contextMenu = style(regular, 16),
        playbackSpeed = style(primary, 20),
        roundedButtonBold = style(bold, 14),
        betaTestLabel = style(regular, 12),
        betaTestButton = style(primary, 12),
    )
}
