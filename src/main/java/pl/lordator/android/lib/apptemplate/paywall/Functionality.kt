/*
 * Lists the functionalities a subscription can unlock; PaywallManager opens the paywall with
 * PREMIUM_CONTENT.
 */
package pl.lordator.android.lib.apptemplate.paywall

enum class Functionality {
    PREMIUM_CONTENT, NO_ADS
}
