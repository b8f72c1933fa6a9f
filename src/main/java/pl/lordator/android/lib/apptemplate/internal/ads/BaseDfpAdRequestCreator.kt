/*
 * Builds Google Ad Manager ad requests whose custom targeting describes the app, the slot, the
 * login state and the consent choice. Both create overloads start from createBaseBuilder, which
 * sets the shared keys, the content URL and any deep-link test entry. The overload taking an
 * advertisement and an AdModel then adds version, position and keyword targeting before building.
 * The class and createBaseBuilder are open, so a subclass can change the shared targeting for both
 * overloads at once.
 */
package pl.lordator.android.lib.apptemplate.internal.ads

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel
import pl.lordator.android.lib.article.internal.ads.DeepLinkTestApp
import pl.lordator.android.lib.article.util.replaceDiacriticChars

open class BaseDfpAdRequestCreator : DfpAdRequestCreator {

    override fun create(
        advertisement: AppTemplateAdvertisementConfiguration.Advertisement,
        adModel: AdModel,
        isLogged: Boolean
    ): AdManagerAdRequest {
        val slot = adModel.slot
        val descriptionUrl = advertisement.descriptionUrl
        val personalizedAdsEnable = adModel.personalizedAdsEnabled

        val builder = createBaseBuilder(slot, descriptionUrl, personalizedAdsEnable, isLogged)

        RingLogger.info("create() called with: advertisement: $advertisement, dfpAdModel: $adModel")

        advertisement.appVersion?.let {
            builder.addCustomTargeting(APP_VERSION_KEY, it)
        }

        // Position targeting is skipped for the right slot. For any other slot, a non-null
        // position is sent after conversion through toInt().
        if (adModel.slot != RIGHT_SLOT) {
            adModel.position?.let {
                builder.addCustomTargeting(POSITION_KEY, it.toInt().toString())
            }
        }

        // A null or empty keyword sends nothing. Otherwise diacritics are replaced and spaces
        // become hyphens, so a two-word keyword goes out as one hyphenated token.
        adModel.keyword?.takeIf { it.isNotEmpty() }?.replaceDiacriticChars()?.replace(" ", "-")?.let {
            builder.addCustomTargeting(KWRD_KEY, it)
        }

        return builder.build()
    }

    /**
     * Builds a request from plain values with only the shared targeting of createBaseBuilder, so
     * no version, position or keyword keys are sent.
     */
    override fun create(
        slot: String,
        descriptionUrl: String?,
        personalizedAdsEnable: Boolean?,
        isLogged: Boolean
    ): AdManagerAdRequest {
        RingLogger.info(
            "create() called with: slot: $slot, descriptionUrl: $descriptionUrl, " +
                "personalizedAdsEnable: $personalizedAdsEnable"
        )
        val builder = createBaseBuilder(slot, descriptionUrl, personalizedAdsEnable, isLogged)
        return builder.build()
    }

    open fun createBaseBuilder(
        slot: String,
        descriptionUrl: String?,
        personalizedAdsEnable: Boolean?,
        isLogged: Boolean
    ): AdManagerAdRequest.Builder {
        val builder = AdManagerAdRequest.Builder()

        builder.addCustomTargeting(LAYOUT_KEY, LAYOUT_DEFAULT)
        builder.addCustomTargeting(IS_MOBILE_KEY, IS_MOBILE_DEFAULT)
        builder.addCustomTargeting(SLOT_KEY, slot)
        builder.addCustomTargeting(LOGGED, isLogged.toString())

        descriptionUrl?.let(builder::setContentUrl)

        // The flag is inverted for the nonpersonalized key: true sends "0", false sends "1", and
        // null leaves the key out.
        personalizedAdsEnable?.let {
            builder.addCustomTargeting(NON_PERSONALIZED_ADS, if (it) "0" else "1")
        }

        // Adds the test app targeting entry when one was set via deep link
        DeepLinkTestApp.getTestAppEntry().ifPresent { builder.addCustomTargeting(it.key, it.value) }

        return builder
    }

    companion object {
        private const val LAYOUT_KEY = "layout"
        private const val IS_MOBILE_KEY = "ismobile"
        private const val KWRD_KEY = "kwrds"
        private const val APP_VERSION_KEY = "ver"
        private const val POSITION_KEY = "pos"
        private const val RIGHT_SLOT = "right"
        private const val SLOT_KEY = "slot"
        private const val LAYOUT_DEFAULT = "app"
        private const val IS_MOBILE_DEFAULT = "1"
        private const val NON_PERSONALIZED_ADS = "nonpersonalized"
        private const val LOGGED = "logged"
    }
}
