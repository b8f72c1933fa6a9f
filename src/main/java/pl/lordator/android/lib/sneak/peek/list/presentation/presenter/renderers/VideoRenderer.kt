/*
 * Renderer for video list items: SneakPeekRenderer behavior unchanged, with VideoItemView as the
 * view class and clone made public for copying.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers

import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration
import pl.lordator.android.lib.sneak.peek.list.presentation.view.VideoItemView

internal class VideoRenderer(config: SneakPeekListConfiguration) : SneakPeekRenderer(config) {

    public override fun clone(): Any = super.clone()

    override fun getViewClass(): Class<VideoItemView> = VideoItemView::class.java
}
