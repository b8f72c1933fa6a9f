/*
 * Takes a snapshot of the device's accessibility state. It gets the system AccessibilityManager,
 * reads the enabled and touch-exploration flags, checks for enabled spoken-feedback services and
 * adds the font scale. It logs the result and returns it, or null when no manager is available.
 */
package pl.lordator.android.lib.apptemplate.internal.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.internal.StabilityInferred
import com.evrolio.logger.RingLogger
import javax.inject.Inject

@StabilityInferred(parameters = 0)
internal class AccessibilityFeatureDetector @Inject constructor(
    private val context: Context
) {

    /**
     * The nullable cast turns a missing service into null, not an exception.
     */
    private fun getAccessibilityManager(): AccessibilityManager? =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?

    private fun isServiceEnabled(accessibilityManager: AccessibilityManager, feedbackType: Int): Boolean =
        accessibilityManager.isEnabled && accessibilityManager.getEnabledAccessibilityServiceList(feedbackType).isNotEmpty()

    /**
     * True for any enabled service that gives spoken feedback, so a screen reader other than
     * TalkBack also makes this true.
     */
    private fun isTalkbackEnabled(accessibilityManager: AccessibilityManager): Boolean =
        isServiceEnabled(accessibilityManager, AccessibilityServiceInfo.FEEDBACK_SPOKEN)

    /**
     * fontScale is the user's text-size multiplier; for example, 1.3 means text 30% larger than
     * the default.
     */
    fun getAccessibilityFeatures(): AccessibilitySettings? =
        getAccessibilityManager()?.let { accessibilityManager ->
            AccessibilitySettings(
                enabled = accessibilityManager.isEnabled,
                touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled,
                isTalkbackEnabled = isTalkbackEnabled(accessibilityManager),
                fontScale = context.resources.configuration.fontScale
            ).also { RingLogger.info("Accessibility Feature Detected: $it") }
        }
}
