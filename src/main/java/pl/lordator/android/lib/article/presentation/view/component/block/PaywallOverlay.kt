/*
 * A FrameLayout that fills its parent and, once it holds a PaywallLockCallback, turns any click on
 * itself into a tryShowPayWall call.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import pl.lordator.android.lib.article.presentation.view.component.callback.PaywallLockCallback

class PaywallOverlay(
    context: Context
) : FrameLayout(context) {

    init {
        // MATCH_PARENT in both directions lets the overlay cover its parent's whole area.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    var paywallLockCallback: PaywallLockCallback? = null
        set(value) {
            field = value
            if (value != null) {
                // The listener reads the property when the click happens, so a later non-null
                // callback takes effect without a new listener.
                setOnClickListener { paywallLockCallback?.tryShowPayWall() }
            } else {
                // Setting null removes the overlay's click handler.
                setOnClickListener(null)
            }
        }
}
