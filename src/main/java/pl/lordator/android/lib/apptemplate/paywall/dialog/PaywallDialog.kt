/*
 * Creates and shows a paywall bottom sheet for a URL and optional headers, keeping a reference to
 * the current sheet and its model so callers can query or dismiss it. Calling dismiss clears the
 * reference even when the sheet was never added, so exist then returns false.
 */
package pl.lordator.android.lib.apptemplate.paywall.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.evrolio.logger.RingLogger

/**
 * Manages paywall bottom sheet dialog.
 */
class PaywallDialog(
    private val dialogMinHeight: Int,
    private val dialogMaxHeightPercent: Int,
) {

    private var dialog: PaywallBottomSheetDialog? = null
    private var model: DialogModel? = null

    fun exist(): Boolean = dialog != null

    val isVisible: Boolean
        get() = dialog != null && dialog?.isAdded == true

    fun dismiss() {
        if (dialog != null && dialog?.isAdded == true) {
            // Dismissing while allowing state loss lets this run after the host has saved its
            // instance state.
            dialog?.dismissAllowingStateLoss()
        }
        dialog = null
    }

    fun showDialog(
        context: Context,
        fragmentManager: FragmentManager,
        url: String,
        headers: Map<String, String>?,
    ) {
        RingLogger.debug("Paywall dialog show start")
        // The maximum height is a truncated percentage of the screen's pixel height. For example,
        // 80 percent of 2000 px gives 1600. It falls back to 0 when resources are unavailable.
        val height = (context.resources?.displayMetrics?.run { (dialogMaxHeightPercent / 100.0 * heightPixels).toInt() } ?: 0)
        model = DialogModel(url, headers)
        dialog = PaywallBottomSheetDialog(
            model = requireNotNull(model),
            dialogMinHeight = dialogMinHeight,
            dialogMaxHeight = height,
        )
        RingLogger.debug("Paywall dialog show")
        dialog?.show(fragmentManager, "PaywallDialogManager")
    }
}
