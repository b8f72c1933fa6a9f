/*
 * Runs composer requests and intercepts their results: each show-template result in modal display
 * mode opens the injected paywall dialog on the composer's current activity, and the rest go to an
 * optional caller callback. compose passes the results through unchanged only when there is no
 * modal template; otherwise it passes on only the non-modal wall templates, together with the
 * original actions. composeGlobal first dismisses and resets the shared dialog, copies the generic
 * fields into a ComposerData, shows the modal templates and then passes every result on. In both
 * paths, errors are logged and handed to the caller.
 */
package pl.lordator.android.lib.apptemplate.paywall.composer

import com.evrolio.logger.RingLogger
import javax.inject.Inject
import pl.lordator.android.lib.apptemplate.paywall.dialog.ApptemplatePaywallDialog
import pl.lordator.android.lib.paywall.composer.data.ComposerResult
import pl.lordator.android.lib.paywall.composer.data.ComposerResults
import pl.lordator.android.lib.paywall.composer.data.DisplayMode

class GenericComposerManager @Inject constructor(
    private val composer: Composer,
    private val apptemplatePaywallDialog: ApptemplatePaywallDialog
) {

    /**
     * A null result does nothing; otherwise onTemplateShown fires before the activity check, so
     * the hook still runs when no activity exists and only an error is logged.
     */
    internal fun showModalTemplate(composerResult: ComposerResult.ShowTemplate?) {
        composerResult?.let { template ->
            template.onTemplateShown?.invoke()
            composer.activity?.let { activity ->
                val stickyBannerFooter = composerResult.isTemplateModeTypeStickyDetailBanner
                val isDarkOverlayEnable = composerResult.isDarkOverlayEnabled
                apptemplatePaywallDialog.showDialog(
                    activity,
                    template.url,
                    template.headers,
                    null,
                    stickyBannerFooter,
                    isDarkOverlayEnable,
                    true,
                )
            } ?: run {
                RingLogger.error("Activity is null")
            }
        }
    }

    /**
     * The callback is optional; when it is null, results and errors are only logged.
     */
    fun compose(composerData: ComposerData, customerCallback: ComposerCallback? = null) {
        val composerCallback = object : ComposerCallback {
            override fun onComposerResults(composerResults: ComposerResults) {
                RingLogger.debug("Composer results: $composerResults")
                val showTemplate = composerResults.listResults
                    .filterIsInstance<ComposerResult.ShowTemplate>()
                val displayModalResults = showTemplate
                    .filter { it.displayMode == DisplayMode.MODAL }
                // With no modal template, the caller gets the original results object untouched,
                // including non-template results and non-wall templates.
                if (displayModalResults.isEmpty()) {
                    customerCallback?.onComposerResults(composerResults)
                } else {
                    // Each modal template is shown in list order through the one injected dialog
                    // instance.
                    displayModalResults.forEach { modalResult ->
                        showModalTemplate(modalResult)
                    }
                    // Example: results of a modal template, a non-modal wall template, a non-modal
                    // non-wall template and a non-template result leave only the wall template,
                    // while listActions is carried over as it is.
                    val nonModalResultsWall = composerResults.listResults.filter {
                        it is ComposerResult.ShowTemplate &&
                            it.displayMode != DisplayMode.MODAL &&
                           it.isTemplateModeTypeWall
                    }
                    customerCallback?.onComposerResults(
                        ComposerResults(
                            nonModalResultsWall.toMutableList(),
                            composerResults.listActions
                        )
                    )
                }
            }

            override fun onError(error: Throwable) {
                RingLogger.debug("Composer result error: $error")
                customerCallback?.onError(error)
            }
        }
        composer.compose(composerData, composerCallback)
    }

    fun composeGlobal(genericComposerData: GenericComposerData, customerCallback: ComposerCallback? = null) {
        // Clearing the dialog before the request removes any dialog left from an earlier call;
        // compose does not do this.
        resetDialog()
        val data = ComposerData().apply {
            id = genericComposerData.id
            url = genericComposerData.url
            category = genericComposerData.category
            tags = genericComposerData.tags
            customVariables = genericComposerData.customVariables
        }
        val composerCallback = object : ComposerCallback {
            override fun onComposerResults(composerResults: ComposerResults) {
                RingLogger.debug("Composer results: $composerResults")
                val results = composerResults.listResults
                    .filterIsInstance<ComposerResult.ShowTemplate>()
                val modalResults = results
                    .filter { it.displayMode == DisplayMode.MODAL }
                modalResults.forEach { modalResult ->
                    showModalTemplate(modalResult)
                }
                // Unlike compose, the caller receives every result here, modal ones included, even
                // after they have been shown.
                customerCallback?.onComposerResults(composerResults)
            }

            override fun onError(error: Throwable) {
                RingLogger.debug("Composer result error: $error")
                customerCallback?.onError(error)
            }
        }
        composer.compose(data, composerCallback)
    }

    fun dismissDialog() {
        // The visibility check means dismiss is only called on a dialog that is currently shown.
        if (apptemplatePaywallDialog.isVisible) {
            apptemplatePaywallDialog.dismiss(true)
        }
    }

    fun resetDialog() {
        // Dismissal runs first, so reset acts on a dialog that is no longer visible.
        dismissDialog()
        apptemplatePaywallDialog.reset()
    }
}
