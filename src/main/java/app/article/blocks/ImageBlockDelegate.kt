/*
 * Creates the standalone image block's view from article_block_image, keeping the root as
 * imageBlockView when it is an ImageBlockView.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.ImageBlockView
import pl.lordator.android.lib.article.presentation.view.component.delegate.ImageViewDelegate
import app.resources2.LayoutResources

class ImageBlockDelegate : ImageViewDelegate() {

    override fun render(model: ImageBlockModel) {
    }

    override fun inflate(context: Context, parent: ViewGroup?) {
        view = LayoutInflater.from(context).inflate(LayoutResources.article_block_image, parent, false)
        imageBlockView = view as? ImageBlockView
        // Set even when the cast gave null, so viewCreated only reports that inflation finished.
        viewCreated = true
    }
}
