/*
 * Renders an image inside a group by forwarding the model, an image callback, the lazy-loading
 * flag and the parent GroupBlockView to the delegate's image view. Every setter does nothing when
 * the delegate has no image view.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel
import pl.lordator.android.lib.article.presentation.view.component.callback.BlocksCallback
import pl.lordator.android.lib.article.presentation.view.component.delegate.GroupImageViewDelegate

internal class GroupImageBlock(context: Context, delegate: GroupImageViewDelegate) : BlockView<ImageBlockModel, GroupImageViewDelegate>(context, delegate) {

    override fun render(model: ImageBlockModel) {
        RingLogger.debug("Render image block with model: ${model.description}")
        viewFields.imageBlockView?.render(model)
        super.render(model)
    }

    fun setImageCallback(blocksCallback: BlocksCallback) {
        viewFields.imageBlockView?.setImageCallback(blocksCallback)
    }

    fun setLazyLoadingImage(lazyLoad: Boolean) {
        viewFields.imageBlockView?.setLazyLoadingImage(lazyLoad)
    }

    /**
     * Passes the enclosing GroupBlockView itself, and the image view decides what it takes from
     * it.
     */
    fun setParentViewPosition(groupBlockView: GroupBlockView) {
        viewFields.imageBlockView?.setParentViewPosition(groupBlockView)
    }
}
