/*
 * Immutable snapshot built by AccessibilityFeatureDetector. Its data-class equality lets two
 * snapshots be compared field by field.
 */
package pl.lordator.android.lib.apptemplate.internal.util

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
internal data class AccessibilitySettings(
    val enabled: Boolean,
    val touchExplorationEnabled: Boolean,
    val isTalkbackEnabled: Boolean,
    val fontScale: Float
)
