/*
 * Decides when a paywall dialog should appear while an article is scrolled, and shows it from a
 * stored model. A caller sets wantShowDialog and calls setTemplateModel beforehand.
 * showPaywallDialog then dismisses any current dialog, shows the model's URL with its headers and
 * runs its callback. Both show paths clear wantShowDialog once they act.
 */
package pl.lordator.android.lib.article.paywall

import android.content.Context
import androidx.fragment.app.FragmentManager

class PaywallDialogManager(
    private var paywallDialog: PaywallDialogInterface
) {

    var wantShowDialog = false
    private var dialogModel: DialogModel? = null

    /**
     * Long content needs more than half a screen of scrolling. With displayHeight 1000 and
     * contentHeight 2000 (over 1.5 screens), scrollY must pass 500; with contentHeight 1400, any
     * scrollY above 0 passes.
     */
    fun canShowPaywallDialog(scrollY: Int, displayHeight: Int, contentHeight: Int): Boolean {
        return wantShowDialog &&
                scrollY > 0 &&
                !paywallDialog.isVisible &&
                (contentHeight <= displayHeight * 1.5 || scrollY > displayHeight / 2)
    }

    fun dismissDialogOnInit() {
        paywallDialog.dismiss()
        wantShowDialog = false
    }

    fun setTemplateModel(
        url: String,
        templateHeaders: Map<String, String>?,
        onTemplateShown: (() -> Unit)?
    ) {
        dialogModel = DialogModel(url, templateHeaders, onTemplateShown)
    }

    fun showDialogOnSmallArticle(displayHeight: Int, contentHeight: Int, runnable: Runnable) {
        if (wantShowDialog &&
            !paywallDialog.isVisible &&
            contentHeight <= displayHeight
        ) {
            wantShowDialog = false
            runnable.run()
        }
    }

    fun showPaywallDialog(context: Context, fragmentManager: FragmentManager) {
        dismissDialogOnInit()
        dialogModel?.let { model ->
            if (!paywallDialog.isVisible) {
                paywallDialog.showDialog(context, fragmentManager, model.url, model.headers)
                model.onTemplateShown?.invoke()
            }
            wantShowDialog = false
        }
    }
}
