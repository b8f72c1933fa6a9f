/*
 * Builds the template URL with price query parameters for every stored product. For each product
 * it merges the template's offer context variables into that product's saved plans and writes the
 * plans back. It then picks the stored prices that match each plan and appends them to one shared
 * URL builder.
 */
package pl.lordator.android.lib.paywall.price.helper

import android.net.Uri
import javax.inject.Inject
import pl.lordator.android.lib.paywall.composer.data.ComposerResult
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences

class PriceUrlAdder @Inject constructor(private val paywallPreferences: PaywallPreferences) {

    fun addPricesWithIntroductoryToTemplateUrl(template: ComposerResult.ShowTemplate): String {
        val builderUrl = Uri.parse(template.url).buildUpon()

        for (productName in paywallPreferences.readProductsNames()) {
            // Context keys lose everything up to "offer_", and a matching key without that prefix
            // is kept whole; template values overwrite saved ones.
            val oldProductPlans = paywallPreferences.readProductPlans(productName)?.toMutableMap() ?: mutableMapOf()
            template.contextVariables
                .filter { it.key.contains("offer") }
                .forEach { entry ->
                    oldProductPlans[entry.key.substringAfter("offer_")] = entry.value.toString()
                }
            oldProductPlans.ifEmpty {
                //TODO dodać info
            }
            paywallPreferences.setProductPlans(productName, oldProductPlans)
            val pricesWithIntroductoryParametersToAdd = mutableMapOf<String, String>()
            paywallPreferences.readProductsPrices()
                .forEach { priceEntry ->
                    oldProductPlans.forEach { planEntry ->
                        if (planEntry.value.isEmpty() && priceEntry.key.startsWith("${productName}_${planEntry.key}_price"))
                            pricesWithIntroductoryParametersToAdd[priceEntry.key] = priceEntry.value
                        else if (planEntry.value.isNotEmpty() && priceEntry.key.startsWith("${productName}_${planEntry.key}_${planEntry.value}_"))
                            pricesWithIntroductoryParametersToAdd[priceEntry.key.replace("${planEntry.value}_", "")] = priceEntry.value
                    }
                }
            pricesWithIntroductoryParametersToAdd.forEach { priceEntry ->
                builderUrl.appendQueryParameter(priceEntry.key, priceEntry.value)
            }
        }
        return builderUrl.build().toString()
    }
}
