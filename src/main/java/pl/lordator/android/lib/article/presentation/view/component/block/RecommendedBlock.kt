/*
 * Renders a RecommendedBlockModel through viewFields.recommendedBlockView and hands that inner
 * view its RecommendedPresenter and RelatedCallback. Each setter forwards with a safe call, so
 * while recommendedBlockView is null the presenter and callback are dropped rather than kept for
 * later.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.presentation.model.block.RecommendedBlockModel
import pl.lordator.android.lib.article.presentation.presenter.RecommendedPresenter
import pl.lordator.android.lib.article.presentation.view.component.callback.RelatedCallback
import pl.lordator.android.lib.article.presentation.view.component.delegate.RecommendedViewDelegate

class RecommendedBlock(
    context: Context,
    delegate: RecommendedViewDelegate
) : BlockView<RecommendedBlockModel, RecommendedViewDelegate>(context, delegate) {

    override fun render(model: RecommendedBlockModel) {
        RingLogger.debug("Render recommended block with model: ${model.type}")
        // The inner view renders before the base render runs.
        viewFields.recommendedBlockView?.render(model)
        super.render(model)
    }

    fun setRecommendedPresenter(recommendedPresenter: RecommendedPresenter) {
        viewFields.recommendedBlockView?.setRecommendedPresenter(recommendedPresenter)
    }

    fun setRelatedCallback(relatedCallback: RelatedCallback) {
        viewFields.recommendedBlockView?.setRelatedCallback(relatedCallback)
    }
}
