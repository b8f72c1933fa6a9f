package pl.lordator.android.lib.article.presentation.view.component.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup

import pl.lordator.android.lib.article.presentation.view.component.block.TextBlockView

/**
 * Delegate that can be inflated and render a model. Base for all the delegates.
 */
abstract class BaseArticleViewDelegate<T> {
    /**
     * This starts as false, and nothing in this class changes it.
     */
    @get:JvmName("isViewCreated")
    var viewCreated: Boolean = false

    /**
     * This must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    var textBlockView: TextBlockView? = null

    /**
     * Inflates [view] with all elements of block view skeleton.
     *
     * @param context [Context]
     * @param parent parent view group (if any)
     */
    abstract fun inflate(context: Context, parent: ViewGroup?)

    /**
     * Renders [view] with delivered model.
     *
     * @see [inflate]
     */
    abstract fun render(model: T)
}
