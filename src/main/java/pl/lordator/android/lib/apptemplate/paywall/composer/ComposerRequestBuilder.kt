/*
 * Assembles the parameters for a paywall composer request in two ways: by merging caller-supplied
 * ComposerData with optional PaywallViewData, or by deriving all values from an ArticleModel.
 * buildFromArticle gathers flags, tags, authors, category, creation date and paywall status from
 * the article and adds the account's resource variables. buildViewDataFromArticle runs
 * buildFromArticle and copies its request fields into a PaywallViewData, which build can then use
 * as its fallback source. Hard paywall flags are copied from configuration once, at construction,
 * and are only read after that.
 */
package pl.lordator.android.lib.apptemplate.paywall.composer

import com.evrolio.logger.RingLogger

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Date
import java.util.Optional

import javax.inject.Inject

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.article.presentation.model.ArticleModel
import pl.lordator.android.lib.paywall.composer.data.ComposerParams
import pl.lordator.android.lib.paywall.composer.data.ComposerRequestParams

class ComposerRequestBuilder @Inject constructor(
    private val paidContentVerifier: PaidContentVerifier,
    private val account: Account,
    private val pianoConfiguration: AppTemplateApplicationConfiguration.PianoConfiguration,
    private val appConfiguration: AppTemplateApplicationConfiguration.AppConfiguration,
) {

    /**
     * Shared prefix for the flag keys in custom variables and for the premium kind tag, so flag
     * code "x" becomes "tp_paid_x".
     */
    private val premiumKindTagPrefix = "tp_paid_"

    /**
     * Filled only in init and empty when the configured list is null or empty, in which case
     * isBehindHardPaywall is false for every article.
     */
    private val hardPaywallFlags = mutableListOf<String>()

    init {
        pianoConfiguration.hardPaywallFlags?.let {
            if (it.isNotEmpty()) hardPaywallFlags.addAll(it)
        }
    }

    private val publishDateFormat = SimpleDateFormat(DATE_FORMAT)

    private fun articleParamWithPrefix(param: String) = "$premiumKindTagPrefix$param"

    /**
     * Maps each flag code to a prefixed key with the value "true", so duplicate codes collapse
     * into one entry, and a missing meta or missing flags gives an empty map. The result is a
     * mutable HashMap because buildFromArticle later adds account and decorator variables to it.
     */
    private fun createArticleFlags(article: ArticleModel): HashMap<String, String> {
        val additionalArticleParams = HashMap<String, String>()
        val flags = article.meta?.flags?.map { it.code }.orEmpty()
        flags.forEach {
            val key = articleParamWithPrefix(it)
            additionalArticleParams[key] = "true"
        }
        return additionalArticleParams
    }

    /**
     * Fills a new map through PianoUserResources from the current account; build merges this map
     * last, so its keys overwrite same-named entries from composer or view data.
     */
    private fun getAccountResourcesCustomVariables(): Map<String, String> =
        HashMap<String, String>().apply { PianoUserResources.addToCustomVariables(account, this) }

    /**
     * Keeps tag names in first-seen order with duplicates removed, then appends the prefixed kind
     * code only when the verifier asks for the premium tag and the article has a kind. For
     * example, tags ["a","a","b"] with kind code "k" give ["a","b","tp_paid_k"]. A null meta gives
     * an empty list.
     */
    private fun getArticleTags(article: ArticleModel): List<String> {
        val result = ArrayList<String>()
        if (article.meta != null) {
            val articleTags = article.meta.tags?.map { it.name }
            if (!articleTags.isNullOrEmpty()) {
                articleTags.forEach { tag ->
                    if (!result.contains(tag)) {
                        result.add(tag)
                    }
                }
            }
            if (paidContentVerifier.shouldSendPremiumTag(article)) {
                Optional.ofNullable(article.kind).ifPresent { kind ->
                    val kindTag = "$premiumKindTagPrefix${kind.code}"
                    if (!result.contains(kindTag)) {
                        result.add(kindTag)
                    }
                }
            }
        }
        return result
    }

    /**
     * Splits on a comma followed by a space and drops trailing empty pieces, so "A, B" gives
     * ["A","B"], "A, " gives ["A"] and "" gives an empty list.
     */
    private fun getAuthors(article: ArticleModel): List<String> {
        return if (article.meta != null && article.meta.authors != null) {
            listOf(*article.meta.authors.split(", ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
        } else {
            ArrayList()
        }
    }

    private fun getCategoryName(article: ArticleModel): String? {
        return if (article.meta != null) {
            article.meta.categoryName
        } else null
    }

    /**
     * Instant.parse expects an ISO-8601 instant ending in a zone designator. Converting through
     * the system zone and back returns the same instant, so the device zone does not shift the
     * date. A parse failure is logged and yields null instead of throwing.
     */
    private fun getDateCreation(article: ArticleModel): Date? {
        val publishDate = article.publishDate ?: return null
        return runCatching {
            Date.from(Instant.parse(publishDate).atZone(ZoneId.systemDefault()).toInstant())
        }.getOrElse {
            RingLogger.error("Parse article publishDate exception ${it.message}")
            null
        }
    }

    /**
     * Checks if hard paywall flags are configured and the article flags contain one of them
     */
    private fun isBehindHardPaywall(article: ArticleModel): Boolean {
        return if (article.meta != null) {
            val flags = article.meta.flags?.map { it.code }.orEmpty()
            // The tag name is only checked for presence here. Each flag code is lowercased and
            // trimmed of spaces and control characters before lookup, but the configured flags are
            // compared as stored, so they match only if they are already lowercase.
            if (pianoConfiguration.hardPaywallTagName != null
                && hardPaywallFlags.isNotEmpty()
                && flags.isNotEmpty()
            ) {
                flags.forEach { tag ->
                    if (hardPaywallFlags.contains(tag.lowercase().trim { it <= ' ' })) {
                        // Non-local return from the inline forEach, so the first matching flag
                        // ends the whole method with true.
                        return true
                    }
                }
            }
            return false
        } else false
    }

    /**
     * Uses the same verifier decision as the premium kind tag in getArticleTags, but that tag is
     * added only when the article also has a kind.
     */
    private fun isBehindPaywall(article: ArticleModel): Boolean {
        return if (article.meta != null) {
            paidContentVerifier.shouldSendPremiumTag(article)
        } else false
    }

    /**
     * Removes trailing slashes and takes the text after the last slash, so "a/b/123/" gives "123";
     * a null url or a string without any slash gives null.
     */
    private fun urlToPublicationId(url: String?) = url?.let { urlResponse ->
        urlResponse.trimEnd('/')
            .takeIf { it.contains('/') }
            ?.let { it.substring(it.lastIndexOf('/') + 1) }
    }

    /**
     * Values from composerData win and viewData fills the gaps for id, url, category and both
     * paywall flags. Creation date and authors come only from viewData, and publicationId only
     * from composerData. A missing flag becomes false and a missing id becomes an empty string.
     */
    fun build(composerData: ComposerData, viewData: PaywallViewData?): ComposerParams {

        val id = composerData.id ?: viewData?.id
        val url = composerData.url ?: viewData?.url
        val category = composerData.category ?: viewData?.category
        val dateCreation = viewData?.dateCreation
        val authors = viewData?.authors ?: ArrayList()
        val publicationId = composerData.publicationId

        val closurePercentage: Int? = composerData.closurePercentage
        val targetPromotionCampaignCode = composerData.targetPromotionCampaignCode

        // The caller's own list is modified: viewData tags that are not already present are
        // appended, so repeated calls with the same ComposerData build on earlier results.
        val tags = composerData.tags
        viewData?.tags?.forEach {
            if (!tags.contains(it)) {
                tags.add(it)
            }
        }

        // Also the caller's own map: viewData entries overwrite same keys, then account variables
        // overwrite both.
        val customVariables = composerData.customVariables
        viewData?.customVariables?.let {
            customVariables.putAll(it)
        }

        customVariables.putAll(getAccountResourcesCustomVariables())

        val forceExperienceReload = composerData.resetExperienceStep
        val appFunctionalityIdentifier = composerData.appFunctionalityIdentifier.orEmpty()
        val isBehindPaywall = composerData.isBehindPaywall ?: viewData?.isBehindPaywall
        val isBehindHardPaywall =
            composerData.isBehindHardPaywall ?: viewData?.isBehindHardPaywall

        val requestParams = ComposerRequestParams(
            id = id.orEmpty(),
            publicationId = publicationId,
            url = url,
            category = category,
            dateCreation = dateCreation,
            authors = authors,
            tags = tags,
            customVariables = customVariables,
            isBehindPaywall = isBehindPaywall ?: false,
            isBehindHardPaywall = isBehindHardPaywall ?: false,
            closurePercentage = closurePercentage,
            targetPromotionCampaignCode = targetPromotionCampaignCode,
            contentSpaceId = composerData.contentSpaceId.orEmpty()
        )

        return ComposerParams(
            requestParams = requestParams,
            functionalityId = appFunctionalityIdentifier,
            resetExperienceStep = forceExperienceReload ?: false,
        )
    }

    /**
     * Requires a non-null article id, because the !! below throws otherwise. The functionality id
     * is always "PREMIUM_CONTENT", and the closure percentage and campaign code are always null.
     */
    fun buildFromArticle(
        article: ArticleModel,
        resetExperienceStep: Boolean,
        customCategory: String?,
        composerDecoratorCustomVariables: Map<String, String>? = null,
    ): ComposerParams {

        val additionalArticleParams = createArticleFlags(article)
        // Account variables go in after the flag keys, so on a key collision the account value
        // replaces the flag's "true".
        PianoUserResources.addToCustomVariables(account, additionalArticleParams)
        val tags = getArticleTags(article)
        val isBehindPaywall: Boolean = isBehindPaywall(article)
        val isBehindHardPaywall: Boolean = isBehindHardPaywall(article)
        val articleId = article.id
        val articleCategory = customCategory ?: getCategoryName(article)
        // In URL mode the publication id can be null when the article URL is null or has no slash.
        val idParam =
            if (appConfiguration.shouldUseUrlBasedPublicationId()) {
                urlToPublicationId(article.articleUrl)
            } else {
                articleId
            }

        // Applied last, so decorator entries override both flag keys and account variables on
        // collision.
        if (composerDecoratorCustomVariables?.isNotEmpty() == true) {
            additionalArticleParams.putAll(composerDecoratorCustomVariables)
        }

        val requestParams = ComposerRequestParams(
            id = articleId!!,
            publicationId = idParam,
            url = article.articleUrl,
            category = articleCategory,
            dateCreation = getDateCreation(article),
            authors = getAuthors(article),
            tags = tags,
            null,
            customVariables = additionalArticleParams,
            isBehindPaywall = isBehindPaywall,
            isBehindHardPaywall = isBehindHardPaywall,
            closurePercentage = null,
            targetPromotionCampaignCode = null,
            contentSpaceId = article.contentSpaceId.orEmpty(),
        )

        return ComposerParams(
            requestParams = requestParams,
            functionalityId = "PREMIUM_CONTENT",
            resetExperienceStep = resetExperienceStep,
        )
    }

    /**
     * Builds with no experience reset and no custom category. functionalityId, resetExperienceStep
     * and contentSpaceId are not carried into the view data.
     */
    fun buildViewDataFromArticle(article: ArticleModel): PaywallViewData {
        val composerParams = buildFromArticle(
            article = article,
            resetExperienceStep = false,
            customCategory = null,
        )

        with(composerParams.requestParams) {
            return PaywallViewData(
                id = id,
                url = url,
                category = category,
                dateCreation = dateCreation,
                authors = authors,
                tags = tags,
                customVariables = customVariables,
                isBehindPaywall = isBehindPaywall,
                isBehindHardPaywall = isBehindHardPaywall,
                publicationId = publicationId,
                closurePercentage = closurePercentage,
                targetPromotionCampaignCode = targetPromotionCampaignCode
            )
        }
    }

    companion object {

        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }
}
