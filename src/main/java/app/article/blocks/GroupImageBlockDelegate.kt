/*
 * Creates the view for an image block shown inside a group, inflating
 * view_image_block_context_in_group and keeping its root as imageBlockView.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.ImageBlockView
import pl.lordator.android.lib.article.presentation.view.component.delegate.GroupImageViewDelegate
import app.resources2.LayoutResources

class GroupImageBlockDelegate : GroupImageViewDelegate() {

    override fun render(model: ImageBlockModel) {
    }

    override fun inflate(context: Context, parent: ViewGroup?) {
        view = LayoutInflater.from(context)
                .inflate(LayoutResources.view_image_block_context_in_group, parent, false)
        // The root itself must be an ImageBlockView; unlike the as? casts in other delegates here,
        // this cast throws if it is not.
        imageBlockView = view as ImageBlockView
        viewCreated = true
    }
}
