/*
 * Hosts one advertisement, whose view type depends on the provider, inside a vertical layout that
 * the delegate exposes, and delays the ad request until the block is on screen or close to it.
 * render sizes a placeholder from the largest requested ad size, gets the ad view and data from
 * the provider and subscribes to the model's ad state. Each state change then sets visibility, the
 * requestExecuted flag and the placeholder size. Both the scroll callback and the posted
 * visibility check end in loadAdView, which requests only while ads are enabled and
 * requestExecuted is false. pause, resume and destroy are passed to whichever ad view type is
 * present.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IntRange
import com.appnexus.opensdk.BannerAdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.article.R
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.internal.ads.AfterAdLoadDecoratorHelper
import pl.lordator.android.lib.article.internal.ads.BaseAdData
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel
import pl.lordator.android.lib.article.presentation.view.component.VerticalScrollListener
import pl.lordator.android.lib.article.presentation.view.component.ads.AdProvider
import pl.lordator.android.lib.article.presentation.view.component.ads.AdState
import pl.lordator.android.lib.article.presentation.view.component.ads.AdStateListener
import pl.lordator.android.lib.article.presentation.view.component.delegate.BaseArticleViewDelegate
import pl.lordator.android.lib.article.util.dpToPx

class AdvertisementBlockView(
    context: Context,
    viewDelegate: BaseArticleViewDelegate<AdvertisementModel>
) : BlockView<AdvertisementModel, AdvertisementViewDelegate>(
    context,
    viewDelegate
), VerticalScrollListener {

    /**
     * @Suppress because we don't know if ads will be Gam (AdManagerAdView) or Xandr (BannerAdView)
     * they extend from different parents
     */
    @Suppress("HasPlatformType")
    private var adView: View? = null

    private var adProvider: AdProvider<*, *>? = null
    private var adData: BaseAdData<*, *>? = null
    private var adModel: AdvertisementModel? = null
    /**
     * Set true by the LOADING, ERROR and NO_ADS states and back to false by INIT or reload; while
     * it is true, scrolling and visibility checks send no new request.
     */
    private var requestExecuted = false

    private var advertisementContainer: LinearLayout? = null

    /**
     * Placeholder sizes are in pixels and come from the largest width and height among the model's
     * sizes; loadingOffset lets loading start that many pixels early.
     */
    private var placeholderMinHeight: Int = 0
    private var loadingOffset: Int = 0
    private var placeholderMinWidth: Int = 0

    /**
     * Kept as one instance so the same listener can be attached to a model and later detached by
     * nulling the model's listener.
     */
    private val onAdStateChanged: AdStateListener = AdStateListener { updateOnAdStateChanged(it) }
    private val heightStateRestorer: HeightStateRestorer
    var advertisementConfiguration: ArticleConfiguration.Advertisement? = null
    var layout: LinearLayout? = null

    /**
     * The layout is built here and handed to the delegate as its view, so it exists before any
     * render, restore or scroll call reaches this block.
     */
    init {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        // The restorer is given the layout here; the LOADED state later calls rendered() on it.
        heightStateRestorer = HeightStateRestorer(layout)
        loadingOffset = context.resources.getDimensionPixelOffset(R.dimen.article_ad_loading_offset)
        layout.setBackgroundResource(R.drawable.article_ad_background)
        layout.setPadding(
            0,
            0,
            0,
            layout.resources.getDimension(R.dimen.article_advertisement_padding_bottom).toInt()
        )
        this.layout = layout
        viewDelegate.view = layout
    }

    private fun loadIfVisible() {
        val shouldLoadAdView = !requestExecuted && hasLoadAdView()
        if (shouldLoadAdView) {
            loadAdView()
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        heightStateRestorer.restore(savedInstanceState)
    }

    override fun saveState(outState: Bundle) {
        heightStateRestorer.save(outState)
    }

    /**
     * shouldHideAds is true when the configuration is missing or ads are off, and then the whole
     * block is GONE. sizes must not be empty, because maxOf throws on an empty list. Example:
     * sizes 300x250 and 320x100 give placeholders of 320dp by 250dp, converted to pixels.
     */
    override fun render(advertisementModel: AdvertisementModel) {

        when {
            shouldHideAds() -> layout?.visibility = View.GONE
            else -> {

                placeholderMinHeight = advertisementModel.sizes.maxOf { it.height }.dpToPx()
                placeholderMinWidth = advertisementModel.sizes.maxOf { it.width }.dpToPx()

                adView?.also { if (it.parent == null) advertisementContainer?.addView(it) }

                val advertisementConfig = advertisementConfiguration
                if (advertisementConfig != null) {
                    adModel = advertisementModel
                    initializeView(advertisementModel)
                    // Posted so that the visibility check runs after the new views are laid out
                    // and their positions are known.
                    layout?.post { loadIfVisible() }
                }
            }
        }
    }

    /**
     * Does nothing when adData is null, ads are disabled or a request has already gone out;
     * setShouldRequestForAd is called before requestForAd.
     */
    fun loadAdView() {
        adData?.takeIf {
            val isEnabled = advertisementConfiguration?.adsEnabled == true
            isEnabled && !requestExecuted
        }
            ?.also {
                it.setShouldRequestForAd()
                it.requestForAd()
            }
    }

    override fun onVerticalScrollChanged(scrollY: Int) {
        // The request is posted instead of being sent from inside the scroll callback;
        // requestExecuted is checked again in loadAdView when the post runs.
        val areaForLoadAd = !requestExecuted && isAreaWhereAdCanBeLoad(scrollY)
        if (areaForLoadAd) {
            layout?.post { loadAdView() }
        }
    }

    /**
     * The ad views are destroyed before references are dropped, because after nulling, gamView and
     * xandrView can no longer reach them.
     */
    override fun destroy() {
        gamView()?.destroy()
        xandrView()?.destroy()

        adView = null
        adData = null
        adProvider = null

        advertisementContainer?.setOnLongClickListener(null)
        advertisementContainer?.removeAllViews()
        advertisementContainer = null

        nestedScrollView = null
        layout?.removeAllViews()
    }

    override fun pause() {
        gamView()?.pause()
        xandrView()?.activityOnPause()
    }

    override fun resume() {
        gamView()?.resume()
        xandrView()?.activityOnResume()
    }

    /**
     * Each call inflates the title into the layout and adds a new container. Without a provider it
     * only logs, and no ad view or data is created.
     */
    private fun initializeView(advertisementModel: AdvertisementModel) {
        LayoutInflater.from(context.applicationContext).inflate(R.layout.view_advertisement_title, layout)
        initializeContainer()
        adModel?.adStateListener = null

        adProvider?.let { provider ->
            val newAdData = provider.getAdData(advertisementModel, false)
            adView = newAdData.view()
            advertisementContainer?.addView(adView)
            adData = newAdData
            advertisementModel.adStateListener = onAdStateChanged
            // Applies the model's current state at once, so an ad that was already loading or
            // loaded shows correctly without waiting for the next change.
            updateOnAdStateChanged(advertisementModel.adState)

        } ?: RingLogger.error("AdProvider is null")
    }

    /**
     * Must be called before render, or initializeView finds no provider and creates no ad.
     */
    fun setAdProvider(adProvider: AdProvider<*, *>) {
        this.adProvider = adProvider
    }

    /**
     * The container starts at the placeholder size so that the space is reserved before the ad
     * arrives.
     */
    private fun initializeContainer() {

        val minHeight = placeholderMinHeight
        val minWidth = placeholderMinWidth

        val advertisementContainer = LinearLayout(context.applicationContext)

        advertisementContainer.apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
                .apply {
                    gravity = Gravity.CENTER
                    topMargin = resources.getDimension(R.dimen.article_advertisement_margin_top).toInt()
                    bottomMargin = resources.getDimension(R.dimen.article_advertisement_margin_bottom).toInt()
                }
            this.minimumWidth = minWidth
            this.minimumHeight = minHeight

            this.setBackgroundResource(R.drawable.article_ad_placeholder_background)
        }
        layout?.addView(advertisementContainer)

        this.advertisementContainer = advertisementContainer
    }

    /**
     * Updating placeholder size to match ad size after loading ends
     * because it may be different than placeholder size
     */
    private fun updateSize(loading: Boolean) {
        // While loading, the minimums are the placeholder size, for example 320x250 pixels.
        // Otherwise both become 0, so the container wraps the loaded ad or collapses.
        val minWidth = placeholderMinWidth.takeIf { loading } ?: 0
        advertisementContainer?.minimumWidth = minWidth

        val minHeight = placeholderMinHeight.takeIf { loading } ?: 0
        advertisementContainer?.minimumHeight = minHeight
    }

    private fun isAreaWhereAdCanBeLoad(scrollY: Int): Boolean {
        // The threshold is the block's top in the scroll content minus the scroll view height and
        // the offset, so loading starts shortly before the block comes into view.
        return getViewTopPositionInScrollView() - loadingOffset < scrollY
    }

    private fun hasLoadAdView(): Boolean {
        return isViewVisible() && adModel != null
    }

    /**
     * Returns false when no scroll view is attached. Otherwise getLocalVisibleRect reports whether
     * any part of the layout is visible.
     */
    private fun isViewVisible(): Boolean {
        val scrollView = nestedScrollView ?: return false
        val localVisibleRect = Rect()
        scrollView.getHitRect(localVisibleRect)
        return layout?.getLocalVisibleRect(localVisibleRect) ?: false
    }

    @Suppress("MemberVisibilityCanBePrivate", "unused")
    fun reload() {
        when {
            shouldHideAds() -> layout?.visibility = View.GONE
            hasLoadAdView() -> {
                requestExecuted = false
                loadAdView()
            }
        }
    }

    override fun setTextSizeFactor(@IntRange(-3, 3) factor: Int) {
        // NOP
    }

    /**
     * Gives the block's top within the scroll content minus the viewport height. Example: block at
     * window y 1500, scroll view at window y 100, scrollY 400, height 800 gives 1500-100+400-800 =
     * 1000.
     */
    private fun getViewTopPositionInScrollView(): Int {
        val scrollView = nestedScrollView ?: return 0
        val view = layout ?: return 0
        val viewLocation = IntArray(2)
        val scrollLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)
        scrollView.getLocationInWindow(scrollLocation)
        return viewLocation[1] - scrollLocation[1] + scrollView.scrollY - scrollView.height
    }

    private fun shouldHideAds(): Boolean {
        val adsEnabled = advertisementConfiguration?.adsEnabled == true
        return !adsEnabled
    }

    /**
     * INIT and LOADING reserve the placeholder space; ERROR and NO_ADS hide the block and block
     * further requests until INIT or reload.
     */
    private fun updateOnAdStateChanged(state: AdState) {
        when (state) {
            AdState.INIT -> {
                layout?.visibility = View.VISIBLE
                requestExecuted = false
                updateSize(loading = true)
            }
            AdState.LOADING -> {
                layout?.visibility = View.VISIBLE
                requestExecuted = true
                updateSize(loading = true)
            }
            AdState.LOADED -> {
                layout?.visibility = View.VISIBLE
                heightStateRestorer.rendered()
                updateSize(loading = false)
                gamView()?.let {
                    // Only ad views of the AdManager type are decorated after loading.
                    AfterAdLoadDecoratorHelper.decorate(it, advertisementConfiguration, adModel)
                }
            }
            AdState.ERROR -> {
                layout?.visibility = View.GONE
                requestExecuted = true
                updateSize(loading = false)
            }
            AdState.NO_ADS -> {
                layout?.visibility = View.GONE
                requestExecuted = true
                updateSize(loading = false)
            }
        }
    }

    @Suppress("HasPlatformType")
    private fun gamView() = adView as? AdManagerAdView

    private fun xandrView() = adView as? BannerAdView

    /**
     * Shows the block again after paid content is revealed, unless ads are disabled or there is no
     * configuration.
     */
    override fun showPaidContent() {
        layout?.visibility = when {
            shouldHideAds() -> View.GONE
            else -> View.VISIBLE
        }
    }
}
