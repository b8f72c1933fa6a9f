package audioconfig

import androidx.annotation.FontRes

/**
 * The player's look, set once through [uiConfiguration] before the player is set up.
 */
class UiConfiguration {
    var isProgressBarInCollapsedPlayerOnTop: Boolean = false
    var is11LabsLogoVisible: Boolean = false
    var actionButtonTextColor: String = "#FFFFFF"
    var primaryColor: String = "#E30613"
    @FontRes
    var primaryFont: Int? = null
}

fun uiConfiguration(configure: (UiConfiguration) -> Unit): UiConfiguration =
    UiConfiguration().also(configure)
