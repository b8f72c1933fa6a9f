/*
 * Creates the view for a VideoBlockModel from article_block_mvp, with the layout root kept as
 * mvpBlockView.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import pl.lordator.android.lib.article.presentation.model.block.VideoBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.MvpBlockView
import pl.lordator.android.lib.article.presentation.view.component.delegate.MvpViewDelegate
import app.resources2.LayoutResources

class MvpBlockDelegate : MvpViewDelegate() {

    override fun render(model: VideoBlockModel) {
    }

    override fun inflate(context: Context, parent: ViewGroup?) {
        view = LayoutInflater.from(context).inflate(LayoutResources.article_block_mvp, parent, false)
        // A root of any other type yields a null mvpBlockView while view still holds the inflated
        // layout.
        mvpBlockView = view as? MvpBlockView
        viewCreated = true
    }
}
