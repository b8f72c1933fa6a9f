/*
 * Contract for configuring an AppNexus BannerAdView from an advertisement model.
 */
package pl.lordator.android.lib.article.internal.ads

import com.appnexus.opensdk.BannerAdView
import pl.lordator.android.lib.article.presentation.model.block.BaseAdvertisementModel

interface XandrDetailAdRequestCreator {

    fun setupView(view: BannerAdView, model: BaseAdvertisementModel)
}
