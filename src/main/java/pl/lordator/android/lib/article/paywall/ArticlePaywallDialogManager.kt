/*
 * Drives an article's paywall dialog through a delegate. setTemplateModel stores a composer
 * template and builds a DialogModel from it. preloadPaywallDialog then shows the dialog without
 * auto-expanding, and showPaywallDialog shows it expanded and runs the template's shown hook.
 * Before each show the manager registers itself as the delegate's callback, and it unregisters on
 * close or dismiss. It forwards those events with the campaign name to the capping manager and can
 * ask the presenter to scroll to the top. dismissDialogOnInit resets the delegate and clears the
 * request flags.
 */
package pl.lordator.android.lib.article.paywall

import androidx.fragment.app.FragmentActivity
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.article.presentation.presenter.isDarkOverlayEnabled
import pl.lordator.android.lib.article.presentation.presenter.isTemplateModeTypeStickyDetailBanner
import pl.lordator.android.lib.paywall.composer.data.ComposerResult

class ArticlePaywallDialogManager(
    private var paywallDialog: ArticlePaywallDialogDelegate,
    private var cappingManager: CappingManager,
    private val articlePresenterCallback: ArticlePresenterCallback? = null,
) : ArticlePaywallDialogCallback {
    /**
     * Set by showPaywallDialog even when no model is stored; dismissDialogOnInit leaves it
     * unchanged.
     */
    var dialogShownOnThisArticle = false

    var isDialogStickyBanner = false
    private var preloadingDialogCalled = false
    /**
     * The setter logs every assignment, including one that repeats the current value.
     */
    var wantShowDialog = false
        set(value) {
            if (value) {
                RingLogger.debug("Paywall dialog is requested to show")
            } else {
                RingLogger.debug("Paywall dialog is requested to hide")
            }
            field = value
        }
    var wantPreloadDialog = false
    private var template: ComposerResult.ShowTemplate? = null
    private var dialogModel: DialogModel? = null
    var preloadMode = false

    fun isPreloadMode(): Boolean {
        return preloadMode
    }

    fun isPreloadingDialogCalled(): Boolean {
        return preloadingDialogCalled
    }

    fun isWantShowPaywallDialog(): Boolean {
        return wantShowDialog
    }

    /**
     * Null when no template is set, when the key is absent, or when its value is not a String.
     */
    private fun getCampaignName(): String? {
        return template?.contextVariables?.get(
            "campaignName"
        ) as? String
    }

    fun setTemplateModel(template: ComposerResult.ShowTemplate) {
        this.template = template
        isDialogStickyBanner = template.isTemplateModeTypeStickyDetailBanner()
        // Replaces any previous model. The show methods read only this model, and go back to the
        // template only for the campaign name.
        dialogModel =
            DialogModel(
                template.url,
                template.headers,
                template.onTemplateShown,
                isDialogStickyBanner,
                template.isDarkOverlayEnabled()
            )
    }

    fun dismissDialogOnInit() {
        if (paywallDialog.isVisible) {
            paywallDialog.dismiss()
        }
        // Reset runs whether or not the dialog was visible, and the request flags are cleared with
        // it.
        paywallDialog.reset()
        wantShowDialog = false
        wantPreloadDialog = false
        preloadingDialogCalled = false
    }

    fun isDialogShownOnThisArticle(): Boolean {
        return dialogShownOnThisArticle
    }

    fun isDialogVisible(): Boolean {
        return paywallDialog.isVisible
    }

    fun preloadPaywallDialog(activity: FragmentActivity) {
        preloadingDialogCalled = true
        // Without a stored model nothing is shown, but preloadingDialogCalled has already become
        // true.
        dialogModel?.let {
            paywallDialog.setCallback(this)
            // Passes false for autoExpand, where showPaywallDialog passes true.
            paywallDialog.showDialog(
                activity,
                it.url,
                it.headers,
                getCampaignName(),
                it.isStickyBanner,
                it.isDarkOverlayEnabled,
                false
            )
        }
    }

    fun showPaywallDialog(activity: FragmentActivity) {
        // The request flags are cleared before showing, so a pending show or preload request is
        // consumed here even if no model exists.
        wantShowDialog = false
        wantPreloadDialog = false
        dialogShownOnThisArticle = true
        dialogModel?.let {
            paywallDialog.setCallback(this)
            paywallDialog.showDialog(
                activity,
                it.url,
                it.headers,
                getCampaignName(),
                it.isStickyBanner,
                it.isDarkOverlayEnabled,
                true
            )
            // Runs as soon as showDialog returns, not when the delegate later reports
            // onDialogShown.
            it.onTemplateShown?.invoke()
        }
    }

    override fun onDialogShown() {
        // The campaign name comes from the current template, so it reflects the latest
        // setTemplateModel call.
        cappingManager.onDialogShown(getCampaignName())
    }

    override fun onDialogClose(scrollToTop: Boolean) {
        // Unregistering stops later delegate events from reaching this manager until a show method
        // registers it again.
        paywallDialog.setCallback(null)
        cappingManager.onDialogClose(getCampaignName())
        if (scrollToTop) {
            articlePresenterCallback?.scrollArticleToTop()
        }
    }

    override fun onDialogDismiss(scrollToTop: Boolean) {
        paywallDialog.setCallback(null)
        // Dismissal is reported to capping only if the delegate still reports the dialog as
        // visible at this point.
        if (paywallDialog.isVisible) {
            cappingManager.onDialogDismiss(getCampaignName())
        }
        if (scrollToTop) {
            articlePresenterCallback?.scrollArticleToTop()
        }
    }
}
