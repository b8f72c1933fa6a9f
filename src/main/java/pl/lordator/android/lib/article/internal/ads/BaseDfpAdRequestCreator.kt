/*
 * Builds an Ad Manager request for one advertisement model, setting targeting from its layout,
 * slot, keywords, consent and login fields. The constructor does all the work: it sets the content
 * URL, adds custom targeting plus a network extras bundle for the AdMob adapter, and then lets the
 * model's own request decorator add to the same builder. create() builds from that shared builder,
 * so anything added to adRequestBuilder between construction and create() also goes into the
 * request.
 */
package pl.lordator.android.lib.article.internal.ads

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import pl.lordator.android.lib.article.presentation.model.block.BaseAdvertisementModel
import pl.lordator.android.lib.article.util.replaceDiacriticChars

open class BaseDfpAdRequestCreator(baseAdvertisementModel: BaseAdvertisementModel) {

    val adRequestBuilder = AdManagerAdRequest.Builder()

    /**
     * The model's decorator runs last, so it sees every base targeting value already on the
     * builder.
     */
    init {
        setCustomParams(baseAdvertisementModel)
        addCustomParams(baseAdvertisementModel)
        baseAdvertisementModel.dfpRequestDecorator?.decorate(baseAdvertisementModel, adRequestBuilder)
    }

    private fun addCustomParams(model: BaseAdvertisementModel) {
        adRequestBuilder.addCustomTargeting(LAYOUT_KEY, model.layout)

        adRequestBuilder.addCustomTargeting(IS_MOBILE_KEY, model.isMobile)

        adRequestBuilder.addCustomTargeting(SLOT_KEY, model.slot ?: "")
        adRequestBuilder.addCustomTargeting(UUID_KEY, model.uuid ?: "")
        adRequestBuilder.addCustomTargeting(ADULT_KEY, if (model.isAdult) "1" else "0")

        // Meta tag names are appended to a copy of model.keywords, so the model stays unchanged.
        val keywords = model.keywords?.toMutableList() ?: mutableListOf()
        model.metaTags?.map { it?.name }?.also { keywords.addAll(it) }
        adRequestBuilder.addCustomTargeting(KEYWORDS_KEY,
            keywords.mapNotNull { it?.replace(" ", "-")?.replaceDiacriticChars() })
        adRequestBuilder.addCustomTargeting(APP_VERSION_KEY, model.appVersion ?: "")
        // The pos key is added only when position is not null, as the text of its integer value.
        model.position?.toInt()?.toString()?.also { adRequestBuilder.addCustomTargeting(POS_KEY, it) }
        // The value is inverted: personalized ads disabled gives "1", enabled gives "0", and a
        // null setting leaves the key out.
        model.personalizedAdsEnabled?.also { adRequestBuilder.addCustomTargeting(NON_PERSONALIZED_ADS, if (!it) "1" else "0") }

        val bundle = Bundle()

        // paid_content goes only into article requests whose slot is not "nativestd".
        if (model.slot != DEFAULT_ARTICLE_NATIVE_SLOT && model.isArticle) {
            bundle.putString(PAID_CONTENT, "${model.isPaidContent}")
        }

        // Adds the test_app entry only while DeepLinkTestApp.testApp is set.
        DeepLinkTestApp.getTestAppEntry().ifPresent { (key, value) -> bundle.putString(key, value) }
        bundle.putString(LOGGED, model.isLogged.toString())

        // Paid content, test app and login flags travel in this adapter bundle instead of the
        // custom targeting.
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
    }

    private fun setCustomParams(baseAdvertisementModel: BaseAdvertisementModel) {
        baseAdvertisementModel.contentUrl?.let { adRequestBuilder.setContentUrl(it) }
    }

    /**
     * Every call builds from the same builder, so each request carries all targeting added so far.
     */
    fun create(): AdManagerAdRequest = adRequestBuilder.build()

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
        const val LOGGED = "logged"
    }
}
