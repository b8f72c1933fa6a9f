/*
 * Contract for a view that can take a paywall lock callback and hide its paywall overlay.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import pl.lordator.android.lib.article.presentation.view.component.callback.PaywallLockCallback

interface PaywallOverlayControl {
    fun setPaywallLockCallback(paywallLockCallback: PaywallLockCallback)
    fun hidePaywallOverlay()
}
