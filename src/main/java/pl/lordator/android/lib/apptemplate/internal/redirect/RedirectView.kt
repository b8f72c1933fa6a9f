/*
 * Screen contract for redirects: it can follow a URL, open a detail model, and show or hide a
 * progress indicator.
 */
package pl.lordator.android.lib.apptemplate.internal.redirect

import pl.lordator.android.lib.apptemplate.model.DetailModel
import pl.lordator.android.lib.baseui.view.UiView

interface RedirectView: UiView {
    fun redirect(url: String)
    fun openDetail(model: DetailModel)
    fun showProgress()
    fun hideProgress()
}
