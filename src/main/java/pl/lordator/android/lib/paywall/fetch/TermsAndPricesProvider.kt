package pl.lordator.android.lib.paywall.fetch

import com.evrolio.logger.RingLogger
import javax.inject.Inject
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.piano.model.BundleResources
import pl.lordator.android.lib.paywall.piano.model.Term
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences

/**
 * Turns the paywall terms into the product lists and maps that the paywall keeps: the product
 * names to ask the store about, the resources each product grants (bundle members included) and
 * the products that unlock each configured functionality.
 */
class TermsAndPricesProvider @Inject constructor(
    private val paywallPreferences: PaywallPreferences,
    private val pianoConfiguration: PaywallConfiguration
) {

    /**
     * True once product names and their store prices are both known.
     */
    fun haveActualProductsAndPrices(): Boolean =
        paywallPreferences.readProductsNames().isNotEmpty() && paywallPreferences.readProductsPrices().isNotEmpty()

    fun saveProductsFromTermsToPreferences(terms: List<Term>, bundles: List<BundleResources>) {
        val productsToResources = linkedMapOf<String, MutableList<String>>()
        terms.forEach { term ->
            val productId = term.productId ?: return@forEach
            val resources = productsToResources.getOrPut(productId) { mutableListOf() }
            term.resource?.let { resource ->
                resources.add(resource.rid)
                bundles.filter { it.bundleId == resource.rid }
                    .forEach { bundle -> bundle.resources?.forEach { member -> resources.add(member.rid) } }
            }
        }
        val productsToResourcesMap = productsToResources.mapValues { it.value.distinct() }
        val functionalityProductsIdMap = pianoConfiguration.functionalityResourcesIdMap.mapValues { (_, resourceIds) ->
            productsToResourcesMap.filterValues { resources -> resources.any { it in resourceIds } }.keys.toList()
        }
        RingLogger.info(
            "Save products ${productsToResourcesMap.keys}, functionality products $functionalityProductsIdMap",
            logCategory
        )
        paywallPreferences.setTerms(terms)
        paywallPreferences.setProductsNames(productsToResourcesMap.keys.toList())
        paywallPreferences.setProductsToResourcesMap(productsToResourcesMap)
        paywallPreferences.setFunctionalityProductsIdMap(functionalityProductsIdMap)
    }
}
