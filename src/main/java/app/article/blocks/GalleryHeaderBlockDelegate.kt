/*
 * Creates the gallery header block's view: inflate builds the article_block_gallery_header layout,
 * finds the gallery header child inside it and records that the view now exists.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import pl.lordator.android.lib.article.presentation.model.block.GalleryHeaderBlockModel
import pl.lordator.android.lib.article.presentation.view.component.delegate.GalleryHeaderViewDelegate
import app.resources2.IdResources
import app.resources2.LayoutResources

class GalleryHeaderBlockDelegate : GalleryHeaderViewDelegate() {
    override fun render(model: GalleryHeaderBlockModel) {
    }

    override fun inflate(context: Context, parent: ViewGroup?) {
        // attachToRoot is false, so the returned root is the new layout itself and parent only
        // lends its layout params.
        view = LayoutInflater.from(context)
                .inflate(LayoutResources.article_block_gallery_header, parent, false)
        galleryHeaderView = view!!.findViewById(IdResources.gallery_header_block)
        viewCreated = true
    }
}
