/*
 * Wraps a view delegate so each article block is inflated once, rendered and torn down through the
 * SectionView contract. Subclasses push the model into their own child view from viewFields, then
 * call super.render, which hands it to the delegate.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.presentation.model.Model
import pl.lordator.android.lib.article.presentation.view.component.SectionView
import pl.lordator.android.lib.article.presentation.view.component.delegate.BaseArticleViewDelegate

/**
 * Base class for all block views.
 * [M] is the model type, which extends Model.
 * [D] is the delegate type, which extends BaseArticleViewDelegate.
 */
abstract class BlockView<M : Model, D : BaseArticleViewDelegate<M>>(
    val context: Context,
    val viewDelegate: BaseArticleViewDelegate<M>
) : SectionView<M> {

    var articleConfiguration: ArticleConfiguration? = null
    var nestedScrollView: ViewGroup? = null
    val view: View?
        get() = viewDelegate.view

    /**
     * The cast is unchecked, so a delegate that is not really a D fails only when a D member is
     * used; subclasses therefore pass their own D-typed delegate.
     */
    @Suppress("UNCHECKED_CAST")
    val viewFields: D
        get() = viewDelegate as D

    open fun inflate(parent: ViewGroup?) {
        // The viewCreated check keeps repeated calls from inflating the delegate a second time.
        if (!viewDelegate.viewCreated) {
            viewDelegate.inflate(context, parent)
        }
    }

    override fun render(model: M) {
        viewDelegate.render(model)
    }

    override fun destroy() {
        RingLogger.debug("Destroying block view: ${this.javaClass.simpleName}")
        viewDelegate.textBlockView?.destroy()
        super.destroy()
    }

    fun onDetailSwiped() {}

    fun onVerticalScrollStopped() {}
}
