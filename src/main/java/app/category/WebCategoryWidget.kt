/*
 * Widget kind backed by a web Url, with a paywall flag and an optional paywall variant name.
 */
package app.category

import io.ktor.http.Url

data class WebCategoryWidget(
    override val name: String,
    val url: Url,
    val additionalContentActionDeeplink: String?,
    val isWebContentBehindPaywall: Boolean,
    val webContentPaywallVariantName: String?,
): CategoryWidget()
