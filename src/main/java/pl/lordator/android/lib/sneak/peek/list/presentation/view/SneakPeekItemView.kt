/*
 * Base for list item views: it holds optional references to item widgets, with empty hooks to
 * inflate a layout and render a model of type T.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import pl.lordator.android.lib.labeltextview.LabelTextView
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.UrlDrawView
import pl.lordator.android.lib.typeface.TypefaceTextView

abstract class SneakPeekItemView<T : BaseSneakPeekModel> {

    abstract fun getPodcastIcon(): Int
    abstract fun getGalleryIcon(): Int
    abstract fun getVideoIcon(): Int

    /**
     * Reading view before a subclass assigns it throws UninitializedPropertyAccessException, and
     * the default inflate never assigns it.
     */
    lateinit var view: View
    /**
     * Each widget reference is nullable and starts null, so a layout may lack any of them and
     * callers must null-check.
     */
    var authors: TextView? = null
    var category: TextView? = null
    var date: TextView? = null
    var share: View? = null
    var dek: TextView? = null
    var image: UrlDrawView? = null
    var lead: TextView? = null
    var logoImage: UrlDrawView? = null
    var logoName: TypefaceTextView? = null
    var plusContent: View? = null
    var galleryImage: ImageView? = null
    var playerContainer: ViewGroup? = null
    var title: LabelTextView? = null
    var selector: View? = null

    open fun inflate(inflater: LayoutInflater, parent: ViewGroup) {}

    /**
     * Unlike render, which only takes T, this accepts any BaseSneakPeekModel.
     */
    abstract fun setViewModel(model: BaseSneakPeekModel)

    open fun render(model: T) {}
}
