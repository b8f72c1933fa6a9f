// Stand-in for Hauler's app.futured.hauler.LockableNestedScrollView: a NestedScrollView whose
// scrolling can be switched off.
package app.futured.hauler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * Turning scrolling off makes both touch handlers return false without calling the
 * NestedScrollView ones.
 */
open class LockableNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var scrollEnabled = true

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollEnabled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollEnabled && super.onTouchEvent(ev)
}
