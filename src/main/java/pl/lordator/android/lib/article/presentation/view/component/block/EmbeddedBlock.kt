/*
 * Drives an embedded block: it configures the delegate's embedded view and forwards render,
 * destroy, pause and resume to that view before the base class. It does nothing to that view when
 * the delegate lacks one.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context

import com.evrolio.logger.RingLogger

import dagger.Lazy

import pl.lordator.android.lib.article.interactor.GetEmbededHtmlUseCase
import pl.lordator.android.lib.article.presentation.model.block.EmbededBlockModel
import pl.lordator.android.lib.article.presentation.view.component.callback.BlocksCallback
import pl.lordator.android.lib.article.presentation.view.component.callback.WebCallback
import pl.lordator.android.lib.article.presentation.view.component.delegate.EmbeddedViewDelegate

internal class EmbeddedBlock(context: Context, delegate: EmbeddedViewDelegate) : BlockView<EmbededBlockModel, EmbeddedViewDelegate>(context, delegate) {

    override fun render(model: EmbededBlockModel) {
        RingLogger.debug("Render embedded block with model: $model")
        // The advertisement configuration is applied before render so the embedded view has it
        // when the model is drawn; with no articleConfiguration or advertisement, nothing is set.
        articleConfiguration?.advertisement?.let { config ->
            viewFields.embeddedBlockView?.setAdvertisementConfiguration(config)
        }
        viewFields.embeddedBlockView?.render(model)
        super.render(model)
    }

    override fun destroy() {
        viewFields.embeddedBlockView?.destroy()
        super.destroy()
    }

    override fun pause() {
        viewFields.embeddedBlockView?.pause()
        super.pause()
    }

    override fun resume() {
        viewFields.embeddedBlockView?.resume()
        super.resume()
    }

    /**
     * Returns null instead of Unit when the delegate has no embedded view.
     */
    fun setPaywallLockCallback(blocksCallback: BlocksCallback): Unit? =
        viewFields.embeddedBlockView?.setPaywallLockCallback(blocksCallback)

    /**
     * dagger Lazy defers building the use case until get() is called on it.
     */
    fun setUseCase(getEmbeddedHtmlUseCase: Lazy<GetEmbededHtmlUseCase>) {
        viewFields.embeddedBlockView?.setUseCase(getEmbeddedHtmlUseCase)
    }

    fun setWebCallback(webCallback: WebCallback): Unit? =
        viewFields.embeddedBlockView?.setWebCallback(webCallback)
}
