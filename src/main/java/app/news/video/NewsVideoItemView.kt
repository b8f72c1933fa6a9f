/*
 * Shows a news video entry in the sneak-peek list using the item_news_video data-binding layout.
 * inflate passes the layout's root, player container, share, title and authors views to the
 * VideoItemView base, and the icon getters supply 20dp podcast, video and gallery drawables.
 * inflate must run before setViewModel, because the binding it fills is lateinit.
 */
package app.news.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.SneakPeekVideoBinding
import app.resources2.DrawableResources
import app.resources2.LayoutResources
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import pl.lordator.android.lib.sneak.peek.list.presentation.view.VideoItemView

class NewsVideoItemView : VideoItemView() {

    /**
     * Assigned only in inflate; reading it before then, as setViewModel does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SneakPeekVideoBinding

    override fun getPodcastIcon(): Int =
        DrawableResources.ic_podcast_20dp

    override fun getVideoIcon(): Int =
        DrawableResources.ic_video_20dp

    override fun getGalleryIcon(): Int =
        DrawableResources.ic_gallery_20dp

    override fun render(model: SneakPeekVideoModel) {

    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) {
        // attachToRoot is false, so parent only supplies layout params and the inflated view is
        // not added to it here.
        val binding = DataBindingUtil.inflate<SneakPeekVideoBinding>(inflater, LayoutResources.item_news_video, parent, false)
        view = binding.root
        this.binding = binding
        playerContainer = this.binding.videoContainer
        share = this.binding.share
        title = this.binding.title
        authors = this.binding.authors
    }

    override fun setViewModel(model: BaseSneakPeekModel) {
        // The cast throws ClassCastException if any BaseSneakPeekModel other than a
        // SneakPeekVideoModel is passed.
        binding.setViewModel(model as SneakPeekVideoModel)
    }
}
