/*
 * Tracks one paywall bottom-sheet fragment hosted in the activity's dialog_container view and
 * decides whether to create, refresh or expand it. It acts as the article's dialog delegate and
 * also as the callback handed to each fragment. It collapses the container, then passes close and
 * dismiss events on to the article callback; shown events pass straight through. The container's
 * height is the shared visible state: MATCH_PARENT means expanded and 1 pixel means collapsed, and
 * both isVisible and showDialog read it.
 */
package pl.lordator.android.lib.apptemplate.paywall.dialog

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.FragmentActivity
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.article.paywall.ArticlePaywallDialogCallback
import pl.lordator.android.lib.article.paywall.ArticlePaywallDialogDelegate

class ApptemplatePaywallDialog(private val minHeight: Int, private val maxHeightPercent: Int, private val onetAnalytics: OnetAnalytics) :
    ArticlePaywallDialogDelegate, ArticlePaywallDialogCallback {

    /**
     * Receives the events this class relays; while null, they are dropped.
     */
    private var articleCallback: ArticlePaywallDialogCallback? = null

    /**
     * Latest fragment created here. It stays set after dismissal until reset() clears it, and
     * exist() reports exactly that.
     */
    private var dialogFragment: PaywallDialogFragment? = null

    override fun dismiss() {
        dismiss(false)
    }

    /**
     * Collapses the container before asking the fragment to collapse, with closedByUser false so
     * the fragment sends no dismiss callback.
     */
    fun dismiss(scrollToTop: Boolean = false) {
        dialogFragment?.activity?.let { hideDialogContainer(it) }
        dialogFragment?.dismiss(scrollToTop, false, false)
    }

    /**
     * Example: 80 percent of a 2000-pixel display gives 1600; missing display metrics give 0.
     */
    private fun calculateMaxHeightByMaxSizePercent(activity: FragmentActivity): Int {
        return activity.resources?.displayMetrics?.let {
            (maxHeightPercent / 100.0 * (it.heightPixels)).toInt()
        } ?: 0
    }

    /**
     * The replace transaction is committed asynchronously, so the new fragment has no view yet
     * when it becomes dialogFragment; it applies isAutoExpand in its own onViewCreated.
     */
    private fun createNewDialogThenReplace(model: DialogModel, isAutoExpand: Boolean, activity: FragmentActivity) {
        PaywallDialogFragment.newInstance(model, this, onetAnalytics, isAutoExpand)
            .also { newDialog ->
                activity.supportFragmentManager
                    .beginTransaction()
                    .replace(R.Ids.dialog_container, newDialog)
                    .commit()
                RingLogger.debug("Paywall dialog created and show with isAutoExpand: $isAutoExpand")
                dialogFragment = newDialog
            }
    }

    private fun hideDialogContainer(activity: FragmentActivity) {
        setDialogContainerHeight(activity, 1)
    }

    private fun isDialogContainerExpanded(activity: FragmentActivity?): Boolean {
        val layoutParams = activity?.findViewById<ViewGroup>(R.Ids.dialog_container)?.layoutParams
        val dialogContainerHeight = layoutParams?.height ?: 0
        // A collapsed height of 1 or WRAP_CONTENT counts as not expanded, as does a missing
        // activity or view, which reads as 0.
        return dialogContainerHeight > 1 || dialogContainerHeight == MATCH_PARENT
    }

    private fun setDialogContainerHeight(activity: FragmentActivity?, newHeight: Int) {
        activity?.findViewById<ViewGroup>(R.Ids.dialog_container)?.let { dialogContainer ->
            dialogContainer.layoutParams?.let { layoutParams ->
                layoutParams.height = newHeight
            }
            dialogContainer.requestLayout()
        }
    }

    private fun showDialogContainer(activity: FragmentActivity) {
        setDialogContainerHeight(activity, MATCH_PARENT)
    }

    override fun exist(): Boolean {
        return dialogFragment != null
    }

    /**
     * True only when the fragment is added and the container is expanded; a fragment collapsed to
     * 1 pixel reports false.
     */
    override val isVisible: Boolean
        get() = dialogFragment?.let { it.isAdded && isDialogContainerExpanded(it.activity) } ?: false

    override fun onDialogClose(scrollToTop: Boolean) {
        // The container is collapsed before the article callback runs, so isVisible already reads
        // false inside it.
        dialogFragment?.activity?.let { hideDialogContainer(it) }
        articleCallback?.onDialogClose(scrollToTop)
    }

    override fun onDialogDismiss(scrollToTop: Boolean) {
        dialogFragment?.activity?.let { hideDialogContainer(it) }
        articleCallback?.onDialogDismiss(scrollToTop)
    }

    override fun onDialogShown() {
        articleCallback?.onDialogShown()
    }

    override fun reset() {
        dialogFragment = null
    }

    override fun setCallback(callback: ArticlePaywallDialogCallback?) {
        articleCallback = callback
    }

    override fun showDialog(
        activity: FragmentActivity,
        url: String,
        headers: Map<String, String>?,
        campaignName: String?,
        isStickyBanner: Boolean,
        isDarkOverlayEnabled: Boolean,
        autoExpand: Boolean
    ) {
        RingLogger.debug("Paywall dialog start decide to create and show or expand dialog. isAutoExpand:$autoExpand")
        val maxHeight = calculateMaxHeightByMaxSizePercent(activity)
        val model = DialogModel(url, headers, campaignName, isStickyBanner, minHeight, maxHeight, isDarkOverlayEnabled)

        dialogFragment.apply {
            // Here isVisible is the fragment's own Fragment.isVisible, not this class's property,
            // so an existing fragment that is not currently shown gets replaced.
            if (this == null || !this.isVisible) {
                RingLogger.debug("Paywall dialog is null, creating new instance")
                if (autoExpand) {
                    // The container is sized before the fragment is added, so the new fragment
                    // opens either expanded or collapsed to 1 pixel.
                    showDialogContainer(activity)
                } else {
                    hideDialogContainer(activity)
                }
                createNewDialogThenReplace(model, autoExpand, activity)
            } else {
                RingLogger.debug("Paywall dialog already exists, updating model")
                // The existing fragment re-renders with the new URL and headers; if the container
                // is already expanded, nothing else happens.
                this.updateModel(model)

                if (!isDialogContainerExpanded(activity)) {
                    when (autoExpand) {
                        true -> {
                            RingLogger.debug("Paywall dialog already exists, Expand dialog")
                            showDialogContainer(activity)
                            this.expandLoadingOrContentInDialog(model)
                        }

                        false -> {
                            // The new fragment is not attached yet, so it is created expanding
                            // and expands itself once its view exists.
                            createNewDialogThenReplace(model, true, activity)
                            RingLogger.debug("Paywall dialog already exists, Refresh webview")
                        }
                    }
                }
            }
        }
    }
}
