/*
 * Adapts a PaywallDialog to the article library's PaywallDialogInterface. Dismissal, the existence
 * check, the visibility flag and show requests go unchanged to the wrapped dialog, and the URL and
 * nullable headers are passed through as given.
 */
package pl.lordator.android.lib.apptemplate.paywall.delegate

import android.content.Context
import androidx.fragment.app.FragmentManager
import pl.lordator.android.lib.apptemplate.paywall.dialog.PaywallDialog
import pl.lordator.android.lib.article.paywall.PaywallDialogInterface

class ArticlePaywallDialogDelegate(private val dialog: PaywallDialog) : PaywallDialogInterface {
    override fun dismiss() {
        dialog.dismiss()
    }

    override fun exist(): Boolean {
        return dialog.exist()
    }

    override val isVisible: Boolean
        get() = dialog.isVisible

    override fun showDialog(
        context: Context,
        fragmentManager: FragmentManager,
        url: String,
        headers: Map<String, String>?
    ) {
        dialog.showDialog(context, fragmentManager, url, headers)
    }
}
