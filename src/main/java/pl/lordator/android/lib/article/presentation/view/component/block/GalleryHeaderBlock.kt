/*
 * Forwards a gallery header model to the delegate's header view and lets callers tag that view
 * with an integer.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.presentation.model.block.GalleryHeaderBlockModel
import pl.lordator.android.lib.article.presentation.view.component.delegate.GalleryHeaderViewDelegate

internal class GalleryHeaderBlock(context: Context, delegate: GalleryHeaderViewDelegate) : BlockView<GalleryHeaderBlockModel, GalleryHeaderViewDelegate>(context, delegate) {

    override fun render(model: GalleryHeaderBlockModel) {
        RingLogger.debug("Render gallery header block with model: $model")
        viewFields.galleryHeaderView?.render(model)
        super.render(model)
    }

    /**
     * The Int is boxed into the header view's View tag; when the delegate has no header view, the
     * value is dropped.
     */
    fun setTag(galleryHeader: Int) {
        viewFields.galleryHeaderView?.tag = galleryHeader
    }
}
