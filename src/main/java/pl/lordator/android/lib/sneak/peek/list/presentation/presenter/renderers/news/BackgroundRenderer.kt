/*
 * Colors a list item's background from its flags: inflate stores the view, and render clears it to
 * transparent, then applies the color of every ColorConfig whose flag the model carries.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news

import android.graphics.Color
import android.view.View
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.DataRenderer

internal class BackgroundRenderer(
    val listItemsBackground: List<ColorConfig>? = null
) : DataRenderer {

    private var backgroundView: View? = null

    override fun inflate(view: View?) {
        backgroundView = view
    }

    override fun render(content: BaseSneakPeekModel) {
        // Without a view or any configs, the view's current color is left as is.
        if (backgroundView == null || listItemsBackground.isNullOrEmpty()) return
        // Clearing first stops a reused view from keeping the previous item's color when no flag
        // matches.
        backgroundView?.setBackgroundColor(Color.TRANSPARENT)
        // Each match overwrites the color, so when several configs match, the last one in the list
        // wins.
        listItemsBackground.forEach { colorConfig ->
            if (content.flags?.contains(colorConfig.flag) == true) {
                backgroundView?.let { backgroundView ->
                    backgroundView.setBackgroundColor(colorConfig.getColorByUiMode(backgroundView))
                }
            }
        }
    }
}
