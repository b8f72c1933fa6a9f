/*
 * Sends paywall, login, registration and purchase analytics events, and adds context about the
 * current article and paywall template to most of them. onArticleChanged captures the article
 * fields. onPianoTemplateShown stores the template id, and onPurchaseButtonClicked stores the
 * product and term ids, all parsed from the given URL. Later events read these fields when they
 * are built. The state lives in this @Singleton-scoped instance and stays until clean runs or a
 * different article replaces it, so the expected order is article shown, template shown, purchase
 * tapped, then the result. Login and registration events carry only a name.
 */
package pl.lordator.android.lib.apptemplate.internal.analytics

import android.text.TextUtils
import io.branch.referral.Branch
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.article.presentation.model.ArticleModel
import pl.lordator.android.lib.paywall.piano.PianoUri
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult
import io.branch.referral.util.BranchEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaywallAnalytics @Inject constructor(private val analytics: OnetAnalytics) {

    var publicationId: String? = null
    private var productId: String? = null
    private var termId: String? = null
    var contentSpaceId: String? = null
    var articleId: String? = null
    var articleUrl: String? = null
    var categoryName: String? = null
    private var templateId: String? = null


    private fun categoryNameFrom(articleModel: ArticleModel): String? =
        articleModel.meta?.categoryName

    /**
     * Returns an unbuilt builder so callers can add parameters. Context fields are passed as they
     * are, so TEMPLATE_ID is null until onPianoTemplateShown has run for the current article.
     */
    private fun buildEvent(event: String, displayMode: String, source: String) = Event.builder()
        .parameter("SOURCE", source)
        .parameter("CATEGORY", categoryName)
        .parameter("TEMPLATE_ID", templateId)
        .parameter("DISPLAY_MODE", displayMode)
        .parameter("ARTICLE_URL", articleUrl)
        .parameter("DETAIL_UUID", articleId)
        .name(event)

    /**
     * PRODUCT_ID is added only when productId is non-null and non-empty, so events sent before
     * onPurchaseButtonClicked, or after an article change, have no product id.
     */
    private fun buildEventWihProductId(event: String, displayMode: String, source: String): Event.EventBuilder {
        val eventBuilder = buildEvent(event, displayMode, source)

        if (!TextUtils.isEmpty(productId)) {
            eventBuilder.parameter("PRODUCT_ID", productId)
        }
        return eventBuilder
    }

    /**
     * Maps an ISO 8601 period code to a day-count label: for example "P3M" gives "90 days". Any
     * other value, including null, gives null.
     */
    private fun getPackageType(period: String?): String? {
        return when(period){
            "P1M" -> "30 days"
            "P3M" -> "90 days"
            "P6M" -> "180 days"
            "P1Y" -> "365 days"
            "P1W" -> "7 days"
            else -> null
        }
    }

    /**
     * Sends a bare event with no article, template or product context.
     */
    private fun trackEventWithName(name: String){
        analytics.trackEvent(Event.builder().name(name).build())
    }
    /**
     * Clearing articleId makes onArticleChanged treat the next article as new, even if its id
     * matches the previous one.
     */
    fun clean(){
        articleId = null
        articleUrl = null
        contentSpaceId = null
        categoryName = null
        templateId = null
        productId = null
        termId = null
    }

    fun onArticleChanged(articleModel: ArticleModel, publicationId: String?) {
        // Only a different article id resets the state. Reporting the same id "a1" twice leaves
        // the second call doing nothing, even if publicationId differs, so the template and
        // product ids captured for it are kept.
        if(this.articleId == null || this.articleId != articleModel.id) {
            this.articleId = articleModel.id
            articleUrl = articleModel.articleUrl
            contentSpaceId = articleModel.contentSpaceId
            categoryName = categoryNameFrom(articleModel)
            templateId = null
            productId = null
            termId = null
            this.publicationId = publicationId
        }
    }

    fun onMenuLoginClicked(){
        trackEventWithName("MENU_LOGIN_CLICK")
    }

    fun onLoginSuccessful(){
        trackEventWithName("LOGIN_SUCCESSFUL")
    }

    fun onLoginUnsuccessful(){
        trackEventWithName("LOGIN_UNSUCCESSFUL")
    }

    fun onRegisterSuccessful(){
        trackEventWithName("REGISTRATION_SUCCESSFUL")
    }

    fun onRegisterUnsuccessful(){
        trackEventWithName("REGISTRATION_UNSUCCESSFUL")
    }

    fun onPianoLoginClicked(source: String) {
        analytics.trackEvent(buildEventWihProductId("PIANO_LOGIN_CLICK", "Inline", source).build())
    }

    fun onPianoRegisterClicked(source: String) {
        analytics.trackEvent(buildEventWihProductId("PIANO_REGISTER_CLICK", "Inline", source).build())
    }

    fun onPianoTemplateClosed(source: String) {
        analytics.trackEvent(buildEventWihProductId("PIANO_TEMPLATE_CLOSED","Modal", source).build())
    }

    fun onPianoTemplateShown(url: String, displayModeInline: String, source: String) {
        val uri = PianoUri(url)
        // The template id is stored before the event is built, so both this event and later ones
        // include it.
        templateId = uri.templateId
        analytics.trackEvent(buildEvent("PIANO_TEMPLATE_SHOWN", displayModeInline, source).build())
    }

    fun onPurchaseButtonClicked(url: String, source: String) {
        val uri = PianoUri(url)
        // These ids must be set before buildEventWihProductId reads productId, or this event would
        // lack PRODUCT_ID.
        productId = uri.productId
        termId = uri.termId
        analytics.trackEvent(buildEventWihProductId("PIANO_PURCHASE_BUTTON_TAPPED", "Inline", source).build())
    }

    fun purchaseSuccessful(subscriptionResult: SubscriptionResult, source: String) {
        // Logs a Branch subscribe event only when a Branch instance and its application context
        // exist. The analytics event below is sent in either case.
        if(Branch.getInstance() != null && Branch.getInstance().applicationContext != null) {
            BranchEvent(BRANCH_STANDARD_EVENT.SUBSCRIBE).logEvent(Branch.getInstance().applicationContext)
        }

        // Adds payment details to the product-id event. PACKAGE_TYPE is null when getPackageType
        // does not recognise the subscription period.
        analytics.trackEvent(buildEventWihProductId("PIANO_PURCHASE_SUCCESSFUL", "Inline", source)
            .parameter("PAYMENT_METHOD", "InApp")
            .parameter("TRANSACTION_ID", subscriptionResult.orderId)
            .parameter("PACKAGE_TYPE", getPackageType(subscriptionResult.subscriptionPeriod))
            .build())
    }

    fun purchaseUnsuccessful(source: String) {
        analytics.trackEvent(buildEventWihProductId("PIANO_PURCHASE_UNSUCCESSFUL", "Inline", source).build())
    }

    fun purchaseCancelled(source: String) {
        analytics.trackEvent(buildEventWihProductId("PIANO_PURCHASE_CANCELLED", "Inline", source).build())
    }
}
