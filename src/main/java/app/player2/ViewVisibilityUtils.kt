/*
 * Extension helpers: one checks how much of a player view is on screen, and the other narrows a
 * Long to an Int only when it fits.
 */
package app.player2

import android.graphics.Rect
import com.evrolio.player.internal.EvroLioPlayerView

internal fun EvroLioPlayerView.isVisibleOnScreenWithRequiredPercentage(): Boolean {
    val rect = Rect()
    val visible = getGlobalVisibleRect(rect)
    val visibleHeight: Int = rect.bottom - rect.top
    // A view 1000 px tall showing 300 px gives 30% and passes. A measuredHeight of 0 with no
    // visible height gives NaN and fails.
    return visible && ((visibleHeight / measuredHeight.toFloat()) * 100) >= 30f
}

/**
 * Returns null outside the Int range, so 3_000_000_000L yields null.
 */
internal fun Long.toIntOrNull(): Int? {
    if (this >= Int.MIN_VALUE && this <= Int.MAX_VALUE) {
        return toInt()
    }
    return null
}
