/*
 * A delegate that inflates nothing and renders nothing; inflate only marks the view as created,
 * because the advertisement block sets this delegate's view to its own layout.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context
import android.view.ViewGroup
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel
import pl.lordator.android.lib.article.presentation.view.component.delegate.BaseArticleViewDelegate

class AdvertisementViewDelegate(
) : BaseArticleViewDelegate<AdvertisementModel>() {

    override fun inflate(context: Context, container: ViewGroup?) {
        viewCreated = true
    }

    override fun render(model: AdvertisementModel) {
        // NOP
    }
}
