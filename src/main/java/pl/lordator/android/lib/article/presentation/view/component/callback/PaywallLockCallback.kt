package pl.lordator.android.lib.article.presentation.view.component.callback

/**
 * Specifies how paywall lock should be handled.
 */
interface PaywallLockCallback {

    /**
     * Paywall lock handler.
     */
    fun tryShowPayWall()
}
