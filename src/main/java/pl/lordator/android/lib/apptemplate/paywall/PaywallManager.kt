/*
 * Keeps the paywall state and the toolbar buy button in step. It publishes the subscription status
 * through LiveData and shows, restyles or hides the button depending on which functionalities are
 * active. Observers are attached only when the paywall configuration has a non-empty application
 * id. After that, each change of active functionality and each onResume runs checkState, and login
 * events are forwarded to the paywall. Both showPaywall overloads register a protected-content
 * handler with PaidActivity before starting it. isSubscriptionUrl matches a URL's host plus path
 * against configured regex patterns.
 */
package pl.lordator.android.lib.apptemplate.paywall

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.evrolio.logger.RingLogger
import javax.inject.Inject
import javax.inject.Singleton
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.internal.account.AccountEvent
import pl.lordator.android.lib.apptemplate.internal.account.UserLoggedIn
import pl.lordator.android.lib.apptemplate.paywall.plugin.PaywallProtectedContent
import pl.lordator.android.lib.apptemplate.view.activity.PaidActivity
import pl.lordator.android.lib.paywall.Paywall
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import pl.lordator.android.lib.typeface.cache.CustomTypefaceCache

@Singleton
class PaywallManager @Inject constructor(
    private val configuration: AppTemplateApplicationConfiguration.AppConfiguration,
    private val paywall: Paywall,
    private val paywallConfiguration: PaywallConfiguration,
    account: Account
) {

    /**
     * Filled with postValue from checkState, so it can be updated from a thread other than the
     * main one.
     */
    val subscriptionStatus = MutableLiveData<SubscriptionStatus>()
    /**
     * A single stateless handler, reused by each call to the two-argument showPaywall.
     */
    private val paywallProtectedContent = DefaultPaywallProtectedContent()

    /**
     * Passed unchanged to PaidActivity.start by both showPaywall overloads, and stays null until a
     * caller sets it.
     */
    var variantName: String? = null

    /**
     * Setting a non-null button applies the bold typeface and makes a click open the paywall.
     * Setting null only clears the reference. Visibility and colours are decided later, in
     * checkState.
     */
    var buySubscriptionButton: Button? = null
        set(value) {
            if (value != null) {
                // If the typeface asset cannot be loaded, the button keeps its current font.
                CustomTypefaceCache.getFromAssets(value.context, value.resources.getString(pl.lordator.android.lib.sneak.peek.list.R.string.sneak_peek_typeface_bold))?.let {
                    value.setTypeface(it, Typeface.BOLD)
                }
                value.setOnClickListener {
                    // The fixed text is passed as targetPromotionCampaignCode to the two-argument
                    // overload.
                    showPaywall(it.context, "app_buySubscription_button")
                }
            }
            field = value
        }

    /**
     * Without an application id nothing is observed, and onResume also skips checkState, so this
     * class never posts a status or changes the button's visibility.
     */
    init {
        if (isPayable()) {
            // observeForever needs no lifecycle owner, so this stays registered for as long as the
            // LiveData lives.
            paywall.activeFunctionalityLiveData.observeForever { checkState(it) }
            account.accountEvent.observeForever { event: AccountEvent ->
                if (event is UserLoggedIn<*>) {
                    // Only UserLoggedIn events are forwarded; every other account event is
                    // ignored.
                    paywall.onLoggedIn()
                }
            }
        }
    }

    fun showPaywall(context: Context, detailUuid: String?, articleUrl: String?, targetPromotionCampaignCode: String?, afterShowContent: Runnable) {
        // The anonymous subclass first calls the default initialize, which finishes the given
        // activity, and then runs afterShowContent.
        PaidActivity.setPaywallProtectedContent(object : DefaultPaywallProtectedContent() {
            override fun initialize(activity: Activity?) {
                super.initialize(activity)
                afterShowContent.run()
            }
        })
        PaidActivity.start(context, Functionality.PREMIUM_CONTENT, variantName, true, detailUuid, articleUrl, targetPromotionCampaignCode)
    }

    /**
     * The null default for targetPromotionCampaignCode is passed on unchanged.
     */
    fun showPaywall(context: Context, targetPromotionCampaignCode: String? = null) {
        PaidActivity.setPaywallProtectedContent(paywallProtectedContent)
        PaidActivity.start(context, Functionality.PREMIUM_CONTENT, variantName, true, targetPromotionCampaignCode = targetPromotionCampaignCode)
    }

    /**
     * The when branches are checked in order, and the first match sets the visibility. Example: a
     * map holding one external-type entry and no in-app entry hides the button, while a map
     * holding one in-app entry that covers only some of the configured names shows the alternative
     * style.
     */
    private fun checkState(activeFunctionality: Map<String, SubscriptionStatus>) {
        this.subscriptionStatus.postValue(paywall.subscriptionStatus)
        buySubscriptionButton?.run {
            visibility = when {
                // This configuration flag overrides any subscription state.
                !configuration.isBuySubscriptionButtonOnToolbar -> View.GONE
                hasExternalSubscriptionOnly(activeFunctionality) || hasAllFunctionalityActive(activeFunctionality) -> View.GONE
                // When no functionality is active, the button uses the primary buy style.
                activeFunctionality.isEmpty() -> {
                    setText(R.string.buy_a_subscription)
                    setBackgroundResource(R.drawable.apptemplate_toolbar_buy_background)
                    setTextColor(ContextCompat.getColor(context, R.color.apptemplate_toolbar_buy_text_color))
                    View.VISIBLE
                }
                else -> {
                    setText(R.string.buy_a_subscription_alternative)
                    setBackgroundResource(R.drawable.apptemplate_toolbar_buy_background_alternative)
                    setTextColor(ContextCompat.getColor(context, R.color.apptemplate_toolbar_buy_text_color_alternative))
                    View.VISIBLE
                }
            }
        }
    }

    private fun getSubscriptionLinkPattern(): List<String> {
        return configuration.getBuySubscriptionFromLinkPattern()
    }

    /**
     * If the configured list is empty, containsAll returns true, so the button is hidden every
     * time.
     */
    private fun hasAllFunctionalityActive(activeFunctionality: Map<String, SubscriptionStatus>): Boolean =
        activeFunctionality.keys.containsAll(configuration.getNonUpdateableFunctionalitiesConfig().map { it.name })

    /**
     * Returns true when at least one status is external and none is in-app. An empty map gives
     * false.
     */
    private fun hasExternalSubscriptionOnly(activeFunctionality: Map<String, SubscriptionStatus>) =
        activeFunctionality.filter { it.value.isExternalType() }.isNotEmpty()
                && activeFunctionality.filter { it.value.isInAppType() }.isEmpty()

    private fun isPayable() = paywallConfiguration.applicationId.isNotEmpty()

    /**
     * Drops the scheme, query and fragment. For example, host h with path /p and a query becomes
     * "h/p". Returns true at the first pattern whose Regex matches that whole string.
     */
    fun isSubscriptionUrl(uri: String): Boolean {
        if (getSubscriptionLinkPattern().isNullOrEmpty() || uri.isEmpty()) {
            RingLogger.warning("PianoDeepLinksHandler on check isBuySubscriptionLink() for url " + uri + " subscriptionLinkPattern is empty!")
            return false
        }
        val parsedUri: Uri = Uri.parse(uri)
        val preparedUri = parsedUri.host + parsedUri.path

        // Each pattern string is compiled into a new Regex on every call.
        for (pattern in getSubscriptionLinkPattern()) {
            if (pattern.toRegex().matches(preparedUri)) {
                RingLogger.warning("PianoDeepLinksHandler on check isBuySubscriptionLink() for url " + uri + " match pattern " + pattern)
                return true
            }
        }

        RingLogger.warning("PianoDeepLinksHandler on check isBuySubscriptionLink() for url " + uri + " not match any pattern")
        return false
    }

    /**
     * Declared open so that the first showPaywall overload can extend initialize. Every instance
     * reports the category "landingPage" and an empty tag.
     */
    open class DefaultPaywallProtectedContent: PaywallProtectedContent {

        override fun getCategory(): String = "landingPage"
        override fun getTag() = ""

        override fun initialize(activity: Activity?) {
            activity?.finish()
        }

    }

    /**
     * Releases the button so that the singleton does not keep the view, or its context, alive.
     */
    fun onDestroy(){
        buySubscriptionButton = null
    }

    /**
     * Rebuilds the status and the button from the paywall's current map, for example after a new
     * button was assigned.
     */
    fun onResume(){
        if(isPayable()) {
            checkState(paywall.activeFunctionality)
        }
    }

}
