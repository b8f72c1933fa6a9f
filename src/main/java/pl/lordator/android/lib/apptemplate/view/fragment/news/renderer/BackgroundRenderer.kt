/*
 * Tints a list item's background from the flags on its model. The view is captured in inflate.
 * Each render resets it to transparent, then applies the colour of every configured flag the
 * content carries. When several flags match, the last matching configuration entry wins.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news.renderer

import android.graphics.Color
import android.view.View
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.ColorConfig
import pl.lordator.android.lib.apptemplate.internal.extensions.takeIfTrue
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.DataRenderer

class BackgroundRenderer(appConfiguration: AppTemplateApplicationConfiguration.AppConfiguration) : DataRenderer {

    private var backgroundView: View? = null
    private val listItemsBackground: List<ColorConfig>? = appConfiguration.listItemsBackgroundHighlightColor

    override fun inflate(view: View?) {
        backgroundView = view
    }

    override fun render(content: BaseSneakPeekModel) {
        // Without a prior inflate there is nothing to paint.
        backgroundView ?: return
        // With no configuration the existing background is left untouched rather than reset.
        if (listItemsBackground.isNullOrEmpty()) return
        // Resetting first means a view rendered again for content lacking the flags loses its
        // earlier tint.
        backgroundView?.setBackgroundColor(Color.TRANSPARENT)
        listItemsBackground.forEach { colorConfig ->
            content?.flags
                ?.contains(colorConfig.flag)
                .takeIfTrue()?.let {
                    backgroundView?.let { view ->
                        view.setBackgroundColor(colorConfig.getColorByUiMode(view))
                    }
                }
        }
    }
}
