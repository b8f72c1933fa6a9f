/*
 * A section view that fills an AdvertisementBlockView from the injected advertisement
 * configuration and ad provider, then forwards pause, resume, destroy, paid-content and scroll
 * events to it. The block is set with setAdvertisementView, and updateInjections must run before
 * render, since render reads lateinit fields that throw if uninjected. The resumed flag decides
 * who starts loading. The first resume loads the ad; once resumed, each render loads it directly.
 * State saving, restoring and text size are no-ops.
 */
package pl.lordator.android.lib.article.presentation.view.component

import android.os.Bundle
import android.view.View
import androidx.annotation.IntRange
import androidx.core.widget.NestedScrollView
import javax.inject.Inject
import pl.lordator.android.lib.article.R
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.internal.di.component.ArticleComponent
import pl.lordator.android.lib.article.presentation.model.ArticleModel
import pl.lordator.android.lib.article.presentation.view.component.ads.ConfigurableAdProvider
import pl.lordator.android.lib.article.presentation.view.component.block.AdvertisementBlockView

public class AdvertisementRenderer @Inject constructor() : SectionView<ArticleModel> {
    private var advertisementView: AdvertisementBlockView? = null

    @Inject
    public lateinit var advertisement: ArticleConfiguration.Advertisement

    /**
     * Set true on the first resume call, even with no block, and never cleared, since pause leaves
     * it alone.
     */
    private var resumed: Boolean = false

    @Inject
    internal lateinit var configurableAdProvider: ConfigurableAdProvider

    /**
     * When set, this replaces any scroll view the block already holds.
     */
    private var nestedScrollView: NestedScrollView? = null

    override fun render(articleModel: ArticleModel) {
        val advertisementModel = articleModel.advertisement
        // Nothing is rendered unless a scroll view is set on the renderer or on the block.
        advertisementView?.let { block ->
            if (nestedScrollView != null || block.nestedScrollView != null) {
                block.setAdProvider(configurableAdProvider.adProvider)
                // Sizes and slot from the configuration overwrite whatever the model carried.
                advertisementModel.sizes = advertisement.bannerSizes.toTypedArray()
                advertisementModel.slot = advertisement.bannerSlot
                // Top padding falls back to 0 when the block has no layout or resources.
                block.layout?.setPadding(0, getTopPadding(block), 0, 0)
                block.advertisementConfiguration = advertisement
                block.nestedScrollView = nestedScrollView ?: block.nestedScrollView
                // The layout is hidden on every render, including re-renders of an already shown
                // ad.
                block.layout?.visibility = View.GONE
                block.render(advertisementModel!!)

                // Before the first resume, loading is left to resume so the ad is not loaded
                // twice.
                if (resumed) {
                    block.loadAdView()
                }
            }
        }
    }

    private fun getTopPadding(block: AdvertisementBlockView): Int {
        return block.layout?.resources?.getDimensionPixelSize(R.dimen.article_advertisement_title_margin_top) ?: 0
    }

    public fun setAdvertisementView(advertisementView: AdvertisementBlockView?) {
        this.advertisementView = advertisementView
    }

    /**
     * Fills the lateinit fields and pushes them onto an already attached block, so a block set
     * before injection still gets configured.
     */
    public override fun updateInjections(articleComponent: ArticleComponent) {
        articleComponent.inject(this)
        advertisementView?.advertisementConfiguration = advertisement
        advertisementView?.setAdProvider(configurableAdProvider.adProvider)
    }

    public override fun restoreState(state: Bundle?) {
    }

    public override fun saveState(state: Bundle) {
    }

    public override fun showPaidContent() {
        advertisementView?.showPaidContent()
    }

    public override fun setTextSizeFactor(@IntRange(from = -3, to = 3) textSizeFactor: Int) {
    }

    public override fun pause() {
        advertisementView?.pause()
    }

    /**
     * Only the first resume triggers loadAdView. Later ones just resume the block.
     */
    public override fun resume() {
        advertisementView?.let { block ->
            block.resume()
            if (!resumed) {
                block.loadAdView()
            }
        }
        resumed = true
    }

    /**
     * After this, the block reference is null, so every forwarding method does nothing until a new
     * block is set.
     */
    public override fun destroy() {
        advertisementView?.let { block ->
            block.destroy()
            advertisementView = null
        }
    }

    /**
     * An ArticleScrollView is accepted and stored as a NestedScrollView. It takes effect on the
     * next render.
     */
    public fun setNestedScrollView(articleScrollView: ArticleScrollView) {
        nestedScrollView = articleScrollView
    }

    public fun onVerticalScrollChanged(scrollY: Int) {
        advertisementView?.onVerticalScrollChanged(scrollY)
    }
}
