/*
 * Renderer for news list items: SneakPeekRenderer behavior unchanged, with NewsItemView as the
 * view class and clone made public for copying.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers

import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration
import pl.lordator.android.lib.sneak.peek.list.presentation.view.NewsItemView

internal class NewsRenderer(config: SneakPeekListConfiguration) : SneakPeekRenderer(config) {

    public override fun clone(): Any = super.clone()

    override fun getViewClass(): Class<NewsItemView> = NewsItemView::class.java
}
