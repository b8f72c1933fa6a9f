/*
 * Sets a banner view's custom keywords from an advertisement model, using the same keys as the Ad
 * Manager request plus a content URL key. setupView first adds the base keywords, then applies
 * subclass pairs from getCustomKeyWords: each distinct custom key is removed from the view once,
 * which clears whatever the base step put under it, and then every custom pair is added.
 * getCustomKeyWords is called twice, so an override should return the same list each time.
 */
package pl.lordator.android.lib.article.internal.ads

import com.appnexus.opensdk.BannerAdView
import pl.lordator.android.lib.article.presentation.model.block.BaseAdvertisementModel
import pl.lordator.android.lib.article.util.replaceDiacriticChars

open class BaseXandrDetailAdRequestCreator : XandrDetailAdRequestCreator {

    override fun setupView(view: BannerAdView, model: BaseAdvertisementModel) {
        setupBaseParams(view, model)

        // Keys overridden by custom keywords, each listed once
        fun toRemoveKeyword(): List<Pair<String, String>> {
            val set = HashSet<String>()
            val list = mutableListOf<Pair<String, String>>()
            getCustomKeyWords(model).forEach { if (set.add(it.first)) list.add(it) }
            return list
        }
        // Removing before adding makes custom values take the place of base values under the same
        // key, and duplicate custom keys are removed only once.
        toRemoveKeyword().forEach { view.removeCustomKeyword(it.first) }
        getCustomKeyWords(model).forEach { view.addCustomKeywords(it.first, it.second) }
    }

    private fun setupBaseParams(
        view: BannerAdView,
        model: BaseAdvertisementModel
    ) {
        view.addCustomKeywords(LAYOUT_KEY, model.layout)
        view.addCustomKeywords(IS_MOBILE_KEY, model.isMobile)
        view.addCustomKeywords(SLOT_KEY, model.slot)
        view.addCustomKeywords(UUID_KEY, model.uuid)
        view.addCustomKeywords(ADULT_KEY, if (model.isAdult) "1" else "0")

        val keywords = model.keywords?.toMutableList() ?: mutableListOf()
        model.metaTags?.map { it?.name }?.also { keywords.addAll(it) }
        // Each keyword becomes a separate kwrds value; unlike the Ad Manager request, diacritics
        // are replaced before spaces turn into hyphens, and null entries are not dropped.
        keywords
            .map { it?.replaceDiacriticChars()?.replace(" ", "-") }
            .forEach { view.addCustomKeywords(KEYWORDS_KEY, it) }

        view.addCustomKeywords(APP_VERSION_KEY, model.appVersion)
        // pos is added only when position is not null, as its integer value.
        model.position?.toInt()?.also { view.addCustomKeywords(POS_KEY, "$it") }
        // Inverted as in the Ad Manager request: disabled personalized ads gives "1", and null
        // leaves the key out.
        model.personalizedAdsEnabled?.let { view.addCustomKeywords(NON_PERSONALIZED_ADS, if (!it) "1" else "0") }
        view.addCustomKeywords(LOGGED, model.isLogged.toString())
        DeepLinkTestApp.getTestAppEntry().ifPresent { view.addCustomKeywords(it.key, it.value) }
        // paid_content is added only for article slots other than "nativestd".
        if (model.slot != DEFAULT_ARTICLE_NATIVE_SLOT && model.isArticle) {
            view.addCustomKeywords(PAID_CONTENT, model.isPaidContent.toString())
        }
        // The content URL is sent as a keyword here rather than as a request field.
        view.addCustomKeywords(CONTENT_URL_KEY, model.contentUrl)
    }

    /**
     * The default empty list leaves only the base keywords; subclasses override it to replace or
     * add keys.
     */
    open fun getCustomKeyWords(model: BaseAdvertisementModel): List<Pair<String, String>> = listOf()

    companion object {
        const val DEFAULT_ARTICLE_NATIVE_SLOT = "nativestd"

        const val LAYOUT_KEY = "layout"
        const val IS_MOBILE_KEY = "ismobile"
        const val SLOT_KEY = "slot"
        const val UUID_KEY = "ci"
        const val ADULT_KEY = "adl"
        const val KEYWORDS_KEY = "kwrds"
        const val APP_VERSION_KEY = "ver"
        const val POS_KEY = "pos"
        const val NON_PERSONALIZED_ADS = "nonpersonalized"
        const val PAID_CONTENT = "paid_content"
        const val CONTENT_URL_KEY: String = "content_url"
        const val LOGGED = "logged"

        const val CONTENT_TOPIC_KEY = "content_topic"
        const val CONTENT_TAG_KEY = "content_tag"
    }
}
