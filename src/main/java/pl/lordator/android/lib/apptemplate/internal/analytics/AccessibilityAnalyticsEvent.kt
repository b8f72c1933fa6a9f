/*
 * Holds the string constants for an accessibility settings analytics event: the event name and the
 * keys of the values it reports.
 */
package pl.lordator.android.lib.apptemplate.internal.analytics

internal object AccessibilityAnalyticsEvent {
    object Name {
        const val SETTINGS = "accessibilitySettings"
    }

    object Value {
        const val TOUCH_EXPLORATION_ENABLED = "androidAccTouchExploration"
        const val FONT_SCALE = "androidAccFontScale"
        const val ENABLED = "androidAccEnabled"
    }
}
