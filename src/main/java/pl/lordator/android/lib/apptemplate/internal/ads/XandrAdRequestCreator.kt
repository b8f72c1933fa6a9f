/*
 * Hook run last in XandrAdProvider.createAd that lets the app adjust a configured banner view for
 * a model and login state.
 */
package pl.lordator.android.lib.apptemplate.internal.ads

import com.appnexus.opensdk.BannerAdView
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration.Advertisement
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel

interface XandrAdRequestCreator {

    fun setupView(
        view: BannerAdView,
        advertisement: Advertisement,
        model: AdModel,
        isLogged: Boolean,
    )
}
