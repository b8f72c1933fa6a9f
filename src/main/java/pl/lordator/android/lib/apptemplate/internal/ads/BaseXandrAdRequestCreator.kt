/*
 * Writes targeting keywords onto an AppNexus BannerAdView from the advertisement configuration and
 * an AdModel, using the same key names as the DFP request creator plus a content URL key.
 * setupView first adds version, position, keyword and content URL values. setupBaseParams then
 * adds the shared layout, slot, login, consent and test-app keys, and the pairs from
 * getCustomKeywords are applied last. Subclasses extend the result by overriding getCustomKeywords
 * or setupBaseParams.
 */
package pl.lordator.android.lib.apptemplate.internal.ads

import com.appnexus.opensdk.BannerAdView
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel
import pl.lordator.android.lib.article.internal.ads.DeepLinkTestApp
import pl.lordator.android.lib.article.util.replaceDiacriticChars

open class BaseXandrAdRequestCreator : XandrAdRequestCreator {

    override fun setupView(
        view: BannerAdView,
        advertisement: AppTemplateAdvertisementConfiguration.Advertisement,
        model: AdModel, isLogged: Boolean
    ) {
        RingLogger.info("create() called with: advertisement: $advertisement, dfpAdModel: $model")

        advertisement.appVersion?.also {
            view.addCustomKeywords(APP_VERSION_KEY, it)
        }

        if (model.slot != RIGHT_SLOT) {
            model.position?.also { position ->
                view.addCustomKeywords(POSITION_KEY, position.toInt().toString())
            }
        }

        model.keyword?.takeIf { it.isNotEmpty() }?.replaceDiacriticChars()?.replace(" ", "-")?.also {
            view.addCustomKeywords(KWRD_KEY, it)
        }

        // The content URL key is always written, and a null articleUrl sends an empty string.
        view.addCustomKeywords(CONTENT_URL_KEY, model.articleUrl ?: "")

        setupBaseParams(view, model.slot, model.personalizedAdsEnabled, isLogged)

        // Clear earlier values of each custom key before adding the current ones
        getCustomKeywords(model).distinctBy { it.first }.forEach { pair ->
            view.removeCustomKeyword(pair.first)
        }

        // getCustomKeywords is called twice, so an override must return the same pairs each time.
        // Because their keys were cleared first, subclass pairs replace values added above under
        // the same key, and every pair that repeats a key is still added.
        getCustomKeywords(model).forEach {
            view.addCustomKeywords(it.first, it.second)
        }
    }

    /**
     * Returns no pairs by default, so setupView adds nothing after the base keywords unless a
     * subclass overrides this.
     */
    open fun getCustomKeywords(model: AdModel): List<Pair<String, String>> = emptyList()

    open fun setupBaseParams(
        view: BannerAdView,
        slot: String,
        personalizedAdsEnable: Boolean?,
        isLogged: Boolean
    ) {
        view.addCustomKeywords(LAYOUT_KEY, LAYOUT_DEFAULT)
        view.addCustomKeywords(IS_MOBILE_KEY, IS_MOBILE_DEFAULT)
        view.addCustomKeywords(SLOT_KEY, slot)
        view.addCustomKeywords(LOGGED, isLogged.toString())
        // true sends "0", false sends "1", and null leaves the nonpersonalized key out.
        personalizedAdsEnable?.let {
            view.addCustomKeywords(NON_PERSONALIZED_ADS, if (it) "0" else "1")
        }
        // Adds the test app keyword when one was set via deep link
        DeepLinkTestApp.getTestAppEntry().ifPresent { (key, value) ->
            view.addCustomKeywords(key, value)
        }
    }

    companion object {
        const val LAYOUT_KEY = "layout"
        const val IS_MOBILE_KEY = "ismobile"
        const val KWRD_KEY = "kwrds"
        const val APP_VERSION_KEY = "ver"
        const val POSITION_KEY = "pos"
        const val RIGHT_SLOT = "right"
        const val SLOT_KEY = "slot"
        const val LAYOUT_DEFAULT = "app"
        const val IS_MOBILE_DEFAULT = "1"
        const val NON_PERSONALIZED_ADS = "nonpersonalized"
        const val LOGGED = "logged"
        const val CONTENT_URL_KEY = "content_url"
        const val CONTENT_TOPIC_KEY = "content_topic"
        const val CONTENT_TAG_KEY = "content_tag"
    }
}
