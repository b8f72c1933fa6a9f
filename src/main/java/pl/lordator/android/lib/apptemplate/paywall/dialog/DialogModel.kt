/*
 * Carries a paywall dialog's settings; because it is Serializable, it travels in the fragment's
 * arguments bundle.
 */
package pl.lordator.android.lib.apptemplate.paywall.dialog

import java.io.Serializable

class DialogModel(
    val url: String,
    val headers: Map<String, String>?,
    val campaignName: String?,
    val isStickyBanner: Boolean = false,
    val minHeight: Int,
    val maxHeight: Int,
    val isDarkOverlayEnabled: Boolean = false
) :
    Serializable {

    /**
     * Any non-null campaign name counts as a bottom banner.
     */
    fun isBottomBanner(): Boolean {
        return campaignName != null
    }
}
