/*
 * An abstract base for ad back ends, generic over the ad view type V and an ad data type D bound
 * to that same V. Subclasses create the view from an AdvertisementModel, build its ad data, load
 * the ad into the view and apply one or several AdSize values. The base only holds the context and
 * the advertisement configuration. The context is a var, so it can be swapped after construction.
 */
package pl.lordator.android.lib.article.presentation.view.component.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.internal.ads.BaseAdData
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel

public abstract class AdProvider<D : BaseAdData<V, *>, V : View>(
    context: Context,
    public val advertisement: ArticleConfiguration.Advertisement
) {
    /**
     * Null until a caller assigns it. The base class never sets it.
     */
    public var defaultArea: String? = null

    public var context: Context = context

    public abstract fun adViewOnDestroy(adView: V?)

    public abstract fun createAd(adModel: AdvertisementModel): V

    public abstract fun getAdData(
        adModel: AdvertisementModel,
        shouldRequestForAd: Boolean
    ): D

    public abstract fun loadAd(
        view: V,
        adModel: AdvertisementModel,
        forceReload: Boolean
    ): Boolean?

    public abstract fun setAdSize(
        view: V,
        adSize: AdSize
    )

    public abstract fun setAdSizes(
        view: V,
        adSizes: Array<AdSize>
    )

    private fun removeViewFromParent(view: View): Unit? {
        return (view.parent as ViewGroup?)?.removeView(view)
    }
}
