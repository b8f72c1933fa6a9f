/*
 * Renders a standalone image block the same way as GroupImageBlock. The model, image callback,
 * lazy-loading flag and parent GroupBlockView all go to the delegate's image view, and each call
 * is skipped when the delegate has none.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel
import pl.lordator.android.lib.article.presentation.view.component.callback.BlocksCallback
import pl.lordator.android.lib.article.presentation.view.component.delegate.ImageViewDelegate

internal class ImageBlock(context: Context, delegate: ImageViewDelegate) : BlockView<ImageBlockModel, ImageViewDelegate>(context, delegate) {

    override fun render(model: ImageBlockModel) {
        RingLogger.debug("Render image block with model: ${model.description}")
        viewFields.imageBlockView?.render(model)
        super.render(model)
    }

    fun setImageCallback(blocksCallback: BlocksCallback) {
        viewFields.imageBlockView?.setImageCallback(blocksCallback)
    }

    /**
     * The flag is passed through unchanged, and the image view decides when loading starts.
     */
    fun setLazyLoadingImage(lazyLoad: Boolean) {
        viewFields.imageBlockView?.setLazyLoadingImage(lazyLoad)
    }

    fun setParentViewPosition(view: GroupBlockView) {
        viewFields.imageBlockView?.setParentViewPosition(view)
    }
}
