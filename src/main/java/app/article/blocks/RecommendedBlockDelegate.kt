/*
 * Creates the recommended block's view from the article_block_recommneded layout and keeps its
 * root as recommendedBlockView.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import pl.lordator.android.lib.article.presentation.model.block.RecommendedBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.RecommendedBlockView
import pl.lordator.android.lib.article.presentation.view.component.delegate.RecommendedViewDelegate
import app.resources2.LayoutResources

class RecommendedBlockDelegate : RecommendedViewDelegate() {

    override fun render(model: RecommendedBlockModel) {
    }

    override fun inflate(context: Context, parent: ViewGroup?) {
        // The layout is inflated without attaching to parent, so its root, not parent, is what
        // lands in view.
        view = LayoutInflater.from(context).inflate(LayoutResources.article_block_recommneded, parent, false)
        recommendedBlockView = view as? RecommendedBlockView
        // Comes last so the flag follows both view assignments.
        viewCreated = true
    }
}
