package com.evrolio.logger

/**
 * Used to map package names to output logs friendly module names
 * @property ringModuleMapping a map for Ring products with the name and their module name
 * @property customModuleMapping a map with custom module names
 */
open class RingModuleNameMapper {

    /**
     * Entries are tried in this order and the first key found anywhere in the input wins. A longer
     * key must stay above any key it contains, as ...paywall.subscription.status does above
     * ...paywall. For example, "pl.lordator.android.lib.paywall.ui" maps to "Paywall".
     */
    private val ringModuleMapping: Map<String, String> = mapOf(
        "pl.lordator.android.lib.onetkonto" to "Onet Konto",
        "pl.lordator.android.lib.paywall.subscription.status" to "Paywall Subscription Status",
        "pl.lordator.android.lib.paywall" to "Paywall",
        "pl.lordator.android.lib.user.agent" to "User Agent",
        "pl.lordator.android.lib.apptemplate" to "App Template",
        "pl.lordator.android.lib.sneak.peek.list" to "Sneak Peek",
        "pl.lordator.android.lib.article" to "Article",
        "pl.lordator.android.lib.basic" to "Toolkit Basic",
        "pl.lordator.android.lib.domain" to "Toolkit Domain",
        "pl.lordator.android.lib.ioc" to "Toolkit IOC",
        "pl.lordator.android.lib.labeltextview" to "Label TextView",
        "pl.lordator.android.lib.typeface" to "Typeface",
        "pl.lordator.android.lib.baseui" to "Base UI",
        "pl.lordator.android.lib.converter.jsonrpc" to "JSON RPC",
        "pl.lordator.android.lib.data.onet" to "Data Onet",
        "pl.lordator.android.lib.domain.article" to "Domain Article",
        "pl.lordator.android.lib.domain.onet" to "Domain Onet",
        "pl.lordator.android.lib.pdfshelf" to "PDF Shelf",
        "pl.lordator.android.lib.analytics.onet" to "Analytics Onet",
        "pl.lordator.android.lib.audioplayer" to "Audio Player",
        "pl.lordator.android.lib.widget" to "Widget",
        "pl.lordator.android.webview" to "WebView",
        "pl.lordator.android.comments" to "Comments",
        "pl.lordator.android.ocdn" to "OCDN",
        "pl.lordator.lib.api.onet" to "API Onet",
        "pl.lordator.lib.splash.ad" to "Splash AD",
        "pl.lordator.lib.sponsoring.banner" to "Sponsoring Banner",
        "pl.lordator.errorview" to "Error View",
        "pl.lordator.dailyneeds" to "Daily Needs",
        "com.evrolio.tracking" to "Tracking",
        "com.evrolio.gdpr" to "GDPR",
        "com.evrolio.player" to "Video Player"
    )

    /**
     * Subclasses override this to add names. A key equal to a built-in key replaces its name but
     * keeps its built-in position. Input that matches no key is returned unchanged.
     */
    open val customModuleMapping: Map<String, String> = mapOf()

    /**
     * Maps the input to the first matching friendly module name, or returns the input unchanged
     */
    fun map(input: String): String = (ringModuleMapping + customModuleMapping)
        .filterKeys { input.contains(it) }
        .values
        .toList()
        .getOrElse(0) { input }

}
