/*
 * Hides the article's main views from accessibility while the paywall is shown, and moves
 * accessibility focus to the paywall web view.
 */
package pl.lordator.android.lib.apptemplate.paywall.dialog

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.webkit.WebView
import pl.lordator.android.lib.apptemplate.R

internal object PaywallDialogAccessibility {

    fun articleImportantForAccessibility(paywallDialogFragment: PaywallDialogFragment, enable: Boolean) {
        val importantForAccessibility = when (enable) {
            true -> View.IMPORTANT_FOR_ACCESSIBILITY_YES
            // NO_HIDE_DESCENDANTS hides each listed view and its children from accessibility
            // services; views missing from the root are skipped.
            false -> View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
        paywallDialogFragment.view?.rootView?.apply {
            listOf(R.Ids.detail_pager, R.Ids.fab, R.Ids.audioPlayerContainer)
                .forEach {
                    findViewById<View>(it)?.importantForAccessibility = importantForAccessibility
                }
        }
    }

    fun requestAccessibilityFocus(webview: WebView?, animationDurationMillis: Long) {
        // Sends the focus events after the given duration plus 500 ms, so a value of 250 gives 750
        // ms. A null web view does nothing.
        webview?.postDelayed({
            webview.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            webview.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, animationDurationMillis + 500L)
    }
}
