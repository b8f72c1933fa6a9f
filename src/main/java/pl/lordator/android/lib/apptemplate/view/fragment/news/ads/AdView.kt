/*
 * A vertical layout hosts one ad view from an AdProvider, between a title and a divider, and gives
 * the ad container a placeholder minimum size until the ad has real height. render binds the model
 * and provider, then creates the ad view at once or waits until the container is shown;
 * onAttachedToWindow tries the creation again. Each AdModel state change goes through
 * onAdStateChanged, which may insert a parked view, resizes the container and shows or hides all
 * three children. Lifecycle events and attach or detach forward resume, pause and destroy to the
 * ad when it is an AdManagerAdView or a BannerAdView.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news.ads

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.IdRes
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.appnexus.opensdk.BannerAdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.evrolio.logger.RingLogger

import java.lang.ref.WeakReference

import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.internal.ads.AdProvider
import pl.lordator.android.lib.apptemplate.internal.util.dpToPx
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel.AdState.INIT
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel.AdState.LOADED
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel.AdState.LOADING

class AdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    LifecycleEventObserver {

    /**
     * Shared id given to whatever view the provider returns; adView(), and through it gamView and
     * xandrView, find the ad only by this id.
     */
    @IdRes
    private val adViewId: Int = R.Ids.ad_view

    /**
     * Set only when the constructing context is an Activity; used as a fallback LifecycleOwner.
     */
    private var activity: WeakReference<Context>? = null
    private var adModel: AdModel? = null
    private var adProvider: AdProvider<*, *>? = null
    /**
     * Kept in a field so the same listener object is set on the model again on every attach.
     */
    private val onAdStateChanged: AdModel.AdStateListener = AdModel.AdStateListener { onAdStateChanged(it) }

    private lateinit var adContainer: LinearLayout
    private lateinit var adTitle: View
    private lateinit var divider: View
    /**
     * Holds the ad view while it is kept out of the container, for providers that add it neither
     * before load nor before visibility; until it is inserted, adView() cannot find it and
     * isAdViewDrawn stays false.
     */
    private var sdkAdView: View? = null

    /**
     * Placeholder minimums in pixels, first from dimension resources and then replaced in render
     * by the largest size in the model.
     */
    private var placeholderMinHeight: Int = 0
    private var placeholderMinWidth: Int = 0

    /**
     * Children are added in the order title, container, divider, which is their top-to-bottom
     * order in this vertical layout.
     */
    init {
        if (context is Activity) {
            activity = WeakReference(context)
        }

        setupView()
        addAdvertisementTitle(context)
        addAdvertisementContainer()
        addDivider()

        // A fresh id for each instance, unlike adViewId, which every ad child gets.
        id = generateViewId()

        isScreenReaderFocusable = true
        // When neither a view tree owner nor an Activity owner is found yet, no observer is added
        // here; onAttachedToWindow adds one through the Activity.
        val lifecycleOwner = lifecycle()
        lifecycleOwner?.addObserver(this)
    }

    private fun adView(): View? {
        return findViewById(adViewId)
    }

    /**
     * The view is always tagged with adViewId and returned, whether it goes into the container now
     * or is parked in sdkAdView until LOADED.
     */
    private fun addAdView(adModel: AdModel, adProvider: AdProvider<*, *>): View {
        val adView = adProvider.obtainAdView(this, adModel)
        addLayoutParams(adView)
        adView.contentDescription = adView.context.getString(R.string.accessibility_ad)
        adView.id = adViewId

        if (!adProvider.shouldAddAdViewBeforeLoaded() && !adProvider.shouldAddAdViewBeforeVisible()) {
            this.sdkAdView = adView
        } else {
            adContainer.addView(adView)
        }

        return adView
    }

    private fun addAdvertisementContainer() {
        // attachToRoot is false, so the cast gets the container itself, which is then sized and
        // added after the title.
        adContainer = LayoutInflater.from(context).inflate(
            R.layout.ad_container,
            this,
            false
        ) as LinearLayout
        placeholderMinHeight = resources.getDimensionPixelSize(R.dimen.apptemplate_ad_placeholder_height)
        placeholderMinWidth = resources.getDimensionPixelSize(R.dimen.apptemplate_ad_placeholder_width)
        adContainer.minimumHeight = placeholderMinHeight
        adContainer.minimumWidth = placeholderMinWidth
        adContainer.setBackgroundResource(R.drawable.ad_placeholder_background)
        addView(adContainer)
    }

    private fun addAdvertisementTitle(context: Context) {
        // With this as root the title layout is attached at once, so its id can be found on this
        // view.
        View.inflate(context, R.layout.item_ad_title, this)
        adTitle = findViewById(R.Ids.ad_title)
        adTitle.isFocusable = false
        adTitle.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    private fun addDivider() {
        divider = LayoutInflater.from(context)
            .inflate(pl.lordator.android.lib.sneak.peek.list.R.layout.sneak_peek_item_divider, this, false)
        divider.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        divider.isFocusable = false
        addView(divider)
    }

    private fun addLayoutParams(adView: View) {
        adView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Example: a LOADED ad with height 0 keeps the placeholder size and checks again before the
     * next draw, clearing the minimums if it has height by then; one that is still 0 after
     * AD_DRAW_TIMEOUT hides everything. LOADED with height gives 0 by 0, and any other state gives
     * the placeholder size.
     */
    private fun adjustContainerSize(state: AdModel.AdState) {
        val (height, width) = if (state == LOADED && !isAdViewDrawn()) {
            // Runs once, just before the container's next draw.
            OneShotPreDrawListener.add(adContainer) {
                if (isAdViewDrawn()) {
                    setContainerMinSize(0, 0)
                }
            }
            hideIfAdIsMissing()
            placeholderMinHeight to placeholderMinWidth
        } else if (state == LOADED) {
            0 to 0
        } else {
            placeholderMinHeight to placeholderMinWidth
        }
        setContainerMinSize(height, width)
    }

    private fun gamView(): AdManagerAdView? = adView() as? AdManagerAdView

    private fun hideIfAdIsMissing() {
        adContainer.postDelayed(
            {
                if (!isAdViewDrawn()) {
                    setChildrenVisible(false)
                }
            },
            AD_DRAW_TIMEOUT
        )
    }

    /**
     * The ad view is created only when none with adViewId is in the hierarchy; the model's current
     * state is then replayed, so sizing and visibility match a model that is already LOADED.
     */
    private fun initAdView(adModel: AdModel?, adProvider: AdProvider<*, *>?) {
        if (adModel == null || adProvider == null) {
            RingLogger.debug("AdModel or AdProvider is null")
            return
        }
        if (adView() == null) {
            addAdView(adModel, adProvider)
            val adState = adModel.adState
            onAdStateChanged(adState)
            RingLogger.debug("AdView added id: ${adView()?.id}, state:${adModel.adState}, area: ${adModel.area}, slot: ${adModel.slot}, position: ${adModel.position}}")
        }
    }

    /**
     * A view that is added but not yet laid out has height 0 and counts as not drawn.
     */
    private fun isAdViewDrawn(): Boolean {
        val adView: View? = this.adView()
        val adViewDrawn: Boolean = adView != null && adView.height > 0
        return adViewDrawn
    }

    /**
     * The view tree owner is preferred; the weakly held Activity is used only when it is a
     * LifecycleOwner.
     */
    private fun lifecycle(): Lifecycle? {
        val lifecycleOwner = findViewTreeLifecycleOwner()
            ?: activity?.get() as? LifecycleOwner
        return lifecycleOwner?.lifecycle
    }

    private fun onAdStateChanged(state: AdModel.AdState) {
        adProvider?.let {
            if (state == LOADED && !it.shouldAddAdViewBeforeLoaded()) {
                sdkAdView?.let {
                    // indexOfChild returns -1 when absent, so the parked view is never added
                    // twice.
                    if (-1 == adContainer.indexOfChild(it)) {
                        adContainer.addView(it)
                    }
                }
            }
        }
        RingLogger.debug("onAdStateChanged: adViewId: ${adView()?.id}, (ad id:${adViewId}), adView(${adView()}), state: $state, slot: ${adModel?.slot}, position: ${adModel?.position}}, ")

        adjustContainerSize(state)
        // Any state other than LOADED, INIT or LOADING hides the title, container and divider.
        setChildrenVisible(state in arrayOf(LOADED, INIT, LOADING))
    }

    private fun setChildrenVisible(isVisible: Boolean) {
        val childrenList = listOf(adTitle, adContainer, divider)
        childrenList.forEach { it.visibility = if (isVisible) VISIBLE else GONE }
    }

    /**
     * Skips the setter when the value is unchanged, since setting a minimum requests a new layout.
     */
    private fun setContainerMinHeight(minHeight: Int) {
        if (adContainer.minimumHeight != minHeight) {
            adContainer.minimumHeight = minHeight
        }
    }

    /**
     * Zeros always apply, and nonzero minimums apply only while the ad has no height, so a drawn
     * ad is never pushed back to placeholder size: after the ad is drawn, INIT with the
     * placeholder size changes nothing.
     */
    private fun setContainerMinSize(minHeight: Int, minWidth: Int) =
        if (isAdViewDrawn().not() || (minHeight == 0 || minWidth == 0)) {
            this.setContainerMinHeight(minHeight)
            this.setContainerMinWidth(minWidth)
        } else {
            // Ad is already drawn, keep the current minimum size
        }

    private fun setContainerMinWidth(minWidth: Int) {
        if (adContainer.minimumWidth != minWidth) {
            adContainer.minimumWidth = minWidth
        }
    }

    private fun setupView() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Descendants, the SDK view included, cannot take focus, so focus and screen readers stop
        // at this view.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        setBackgroundResource(R.drawable.ad_background)
    }

    /**
     * Height and width are maximized separately: sizes 320x50 and 300x250 give a placeholder of
     * 250 by 320 dp, converted to pixels. maxOf throws if adSizes is empty.
     */
    private fun updatePlaceholderDefaultMinSize(adModel: AdModel) {
        val maxHeight = adModel.adSizes.maxOf { it.height }
        placeholderMinHeight = maxHeight.dpToPx()
        val maxWidth = adModel.adSizes.maxOf { it.width }
        placeholderMinWidth = maxWidth.dpToPx()
    }

    private fun xandrView(): BannerAdView? = adView() as? BannerAdView

    /**
     * Creates the ad here when render was called while the container was not shown, and restores
     * the listener that was cleared on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initAdView(adModel, adProvider)
        (activity?.get() as? LifecycleOwner)?.lifecycle?.addObserver(this)
        RingLogger.debug("onAttachedToWindow: ${adView()}")
        adModel?.setAdStateListener(onAdStateChanged)
        gamView()?.resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RingLogger.debug("onDetachedFromWindow: ${adView()}")
        // While detached, the model reports no state changes to this view.
        adModel?.setAdStateListener(null)
        gamView()?.pause()
        (activity?.get() as? LifecycleOwner)?.lifecycle?.removeObserver(this)

        sdkAdView = null
    }

    /**
     * BannerAdView receives the activity callbacks and AdManagerAdView its own resume, pause and
     * destroy; on destroy the observer unregisters itself from the source.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            ON_RESUME -> {
                xandrView()?.activityOnResume()
                gamView()?.resume()
            }
            ON_PAUSE -> {
                xandrView()?.activityOnPause()
                gamView()?.pause()
            }
            ON_DESTROY -> {
                xandrView()?.activityOnDestroy()
                gamView()?.destroy()

                source.lifecycle.removeObserver(this)

                sdkAdView = null
            }
            else -> {}
        }
    }

    /**
     * Called when a direct child of this layout is removed, not when the ad is removed from
     * adContainer.
     */
    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)

        xandrView()?.activityOnDestroy()
        lifecycle()?.removeObserver(this)
    }

    /**
     * Does nothing when no ad view is in the hierarchy; otherwise it destroys and removes the ad
     * and resets the model to INIT, so initAdView can create a new one.
     */
    fun releaseAnAd() {
        adView()?.let {
            gamView()?.destroy()
            xandrView()?.destroy()

            adContainer.removeView(it)

            adModel?.updateAdState(AdModel.AdState.INIT)
            sdkAdView = null
        }
    }

    /**
     * Only the first call binds a model and provider, but the arguments of every call are used for
     * the visibility check and initAdView.
     */
    fun render(adModel: AdModel, adProvider: AdProvider<*, *>) {
        if (this.adModel == null) {
            updatePlaceholderDefaultMinSize(adModel)
            this@AdView.adModel?.removeAdStateListener()
            this@AdView.adModel = adModel
            adModel.setAdStateListener(onAdStateChanged)
            this.adProvider = adProvider
            RingLogger.debug("AdView container ${adContainer} isShown: ${adContainer.isShown}, area:${adModel.area} slot:${adModel.slot} position:${adModel.position}}")
        }
        // Providers that want the view before it is visible get it now; the others wait until the
        // container is shown or this view is attached.
        if (
            adProvider.shouldAddAdViewBeforeVisible() ||
            adContainer.isShown
        ) {
            initAdView(adModel, adProvider)
        }
    }

    companion object {
        /**
         * Milliseconds hideIfAdIsMissing waits for the ad to gain height.
         */
        const val AD_DRAW_TIMEOUT = 5000L
    }
}
