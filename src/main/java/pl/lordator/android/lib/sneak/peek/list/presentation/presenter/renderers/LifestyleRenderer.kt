/*
 * Renderer for lifestyle list items: SneakPeekRenderer behavior unchanged, with LifestyleItemView
 * as the view class and clone made public for copying configured instances.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers

import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration
import pl.lordator.android.lib.sneak.peek.list.presentation.view.LifestyleItemView

internal class LifestyleRenderer(config: SneakPeekListConfiguration) : SneakPeekRenderer(config) {

    public override fun clone(): Any = super.clone()

    override fun getViewClass(): Class<LifestyleItemView> = LifestyleItemView::class.java
}
