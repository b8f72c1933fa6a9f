// Stand-in for Hauler's app.futured.hauler.HaulerView (swipe to dismiss an activity): drags that
// its scrolling child passes on past its top or bottom move the content; let go beyond a quarter
// of the height, it reports the dismissal, else the content springs back.
package app.futured.hauler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

open class HaulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onDragDismissedListener: OnDragDismissedListener? = null
    private var onDragActivityListener: OnDragActivityListener? = null
    private var totalDrag = 0f

    fun setOnDragDismissedListener(listener: OnDragDismissedListener?) {
        onDragDismissedListener = listener
    }

    fun setOnDragActivityListener(listener: OnDragActivityListener?) {
        onDragActivityListener = listener
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean =
        nestedScrollAxes and View.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // While dragged, scrolling back towards the rest position moves the content first.
        if ((totalDrag > 0 && dy > 0) || (totalDrag < 0 && dy < 0)) {
            val used = if (abs(dy) > abs(totalDrag)) -totalDrag.toInt() else -dy
            drag(used.toFloat())
            consumed[1] = -used
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        if (dyUnconsumed != 0) drag(-dyUnconsumed.toFloat())
    }

    override fun onStopNestedScroll(child: View) {
        if (abs(totalDrag) > height / 4f && height > 0) {
            onDragDismissedListener?.onDismissed(if (totalDrag > 0) DragDirection.DOWN else DragDirection.UP)
        } else {
            totalDrag = 0f
            getChildAt(0)?.animate()?.translationY(0f)?.start()
            onDragActivityListener?.onDrag(0f, 0f)
        }
    }

    private fun drag(distance: Float) {
        totalDrag += distance
        getChildAt(0)?.translationY = totalDrag
        onDragActivityListener?.onDrag(totalDrag, totalDrag)
    }
}
