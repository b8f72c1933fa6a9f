/*
 * Describes a web-page category: its URL, paywall flags, optional deeplink and display index.
 */
package app.magazine

data class WebCategoryWidget(
    val name: String,
    val url: String,
    val additionalContentActionDeeplink: String?,
    val webContentBehindPaywall: Boolean,
    val webContentPaywallVariantName: String?,
    val displayIndex: Int
) : Category()
