/*
 * A WebView that takes part in AndroidX nested scrolling as a child, so a scrolling parent can
 * consume vertical drags before and after the page scrolls. onTouchEvent starts a nested scroll on
 * down and offers each move's delta to the parent first. It then lets the WebView handle the
 * adjusted event, calls dispatchNestedScroll with the remaining delta, and stops the nested scroll
 * on up or cancel. The NestedScrollingChild methods forward to a NestedScrollingChildHelper, which
 * holds the link to the parent. The offset fields carry this view's shift in the window between
 * events of one gesture.
 */
package pl.lordator.android.webview.presentation.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.MotionEventCompat
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

@SuppressLint("ClickableViewAccessibility")
class NestedScrollableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr), NestedScrollingChild {

    /**
     * A reused output array. The helper writes this view's window shift from a nested dispatch
     * into index 1.
     */
    private val offsetInWindow = IntArray(2)
    /**
     * The total y shift of this view during one gesture. It is reset on ACTION_DOWN and added to
     * every later event, so the WebView sees steady coordinates while the view itself moves.
     */
    private var nestedScrollOffset = 0
    /**
     * A reused output array for dispatchNestedPreScroll. Index 1 holds the y pixels the parent
     * consumed.
     */
    private val consumedNested = IntArray(2)
    private val nestedScrollingHelper = NestedScrollingChildHelper(this)

    /**
     * The raw y of the previous event, used to compute each move's delta.
     */
    private var lastMotionY = 0

    init {
        // This runs after nestedScrollingHelper is created, because init blocks follow the
        // property initializers above it. It goes through the overridden setter and so enables the
        // helper.
        isNestedScrollingEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {

        // Works on a copy because the location is shifted below. The caller's event stays
        // untouched, and the copy is recycled before returning.
        val eventCopy = MotionEvent.obtain(ev)

        val action = MotionEventCompat.getActionMasked(eventCopy)
        if (action == MotionEvent.ACTION_DOWN) {
            nestedScrollOffset = 0
        }

        // y is read before the offset is applied, so deltas use raw event coordinates while the
        // WebView gets the shifted copy.
        val y = eventCopy.y.toInt()
        eventCopy.offsetLocation(0f, nestedScrollOffset.toFloat())
        val result = when (action) {
            MotionEvent.ACTION_DOWN -> {
                val superResult = super.onTouchEvent(eventCopy)
                lastMotionY = y
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                superResult
            }
            MotionEvent.ACTION_MOVE -> {
                var deltaY = lastMotionY - y
                // Example: the last y is 500 and the new y is 470, so deltaY is 30. If the parent
                // consumes 20 and this view moves up 20, making offsetInWindow[1] equal to -20,
                // then 10 remains and lastMotionY becomes 490.
                if (dispatchNestedPreScroll(0, deltaY, consumedNested, offsetInWindow)) {
                    deltaY -= consumedNested[1]
                    lastMotionY = y - offsetInWindow[1]
                    eventCopy.offsetLocation(0f, -offsetInWindow[1].toFloat())
                    nestedScrollOffset += offsetInWindow[1]
                } else {
                    lastMotionY = y
                }
                val superResult = super.onTouchEvent(eventCopy)
                // This runs after the WebView has handled the move and passes the remaining deltaY
                // as unconsumed. Any further window shift is folded into the offsets the same way.
                if (dispatchNestedScroll(0, offsetInWindow[1], 0, deltaY, offsetInWindow)) {
                    eventCopy.offsetLocation(0f, offsetInWindow[1].toFloat())
                    nestedScrollOffset += offsetInWindow[1]
                    lastMotionY -= offsetInWindow[1]
                }
                superResult
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                val superResult = super.onTouchEvent(eventCopy)
                // Ends the nested scroll on both release and cancel, after the WebView has seen
                // the event.
                stopNestedScroll()
                superResult
            }
            else -> {
                // Other masked actions, such as secondary-pointer events, are passed to the WebView
                // as they are.
                super.onTouchEvent(eventCopy)
            }
        }
        // Returns the obtained copy to the pool, so it must not be touched after this line.
        eventCopy.recycle()
        return result
    }

    /**
     * Stores the flag in the helper, whose start and dispatch calls do nothing while it is off.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled() = nestedScrollingHelper.isNestedScrollingEnabled

    /**
     * Returns true only when an ancestor accepts the vertical axis. Later dispatches go to that
     * parent.
     */
    override fun startNestedScroll(axes: Int) = nestedScrollingHelper.startNestedScroll(axes)

    override fun stopNestedScroll() = nestedScrollingHelper.stopNestedScroll()

    override fun hasNestedScrollingParent() = nestedScrollingHelper.hasNestedScrollingParent()

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY)
    }
}
