/*
 * Provides a zoomable Drawee view that stops its lockable parent scroll view from scrolling while
 * the image is zoomed in. Each touch goes to the zoomable base first. The resulting scale is then
 * compared with the scale stored from the previous event, and a change is reported through
 * onZoomChanged. The controller is cast to DefaultZoomableController throughout.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery.zoomable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.futured.hauler.LockableNestedScrollView

internal class IgnoredZoomableDraweeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ZoomableDraweeView(context, attrs, defStyleAttr) {

    internal var parentScrollView: LockableNestedScrollView? = null
    internal var onZoomChanged: (Boolean) -> Unit = {}

    private var previousScaleFactor: Float = 0f

    init {
        // Starting from the minimum scale means a first touch at rest reports no zoom change.
        previousScaleFactor = (zoomableController as DefaultZoomableController).minScaleFactor
    }

    private val scaleFactor: Float
        get() = (zoomableController as DefaultZoomableController).scaleFactor
    private val isScaleFactorChange: Boolean
        get() = scaleFactor != previousScaleFactor
    private val isScrollEnabled: Boolean
        get() = scaleFactor <= (zoomableController as DefaultZoomableController).run { minScaleFactor + 0.01f }

    private fun setPreviousScaleFactor(): Float {
        previousScaleFactor = scaleFactor
        return previousScaleFactor
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val parentHandled = super.onTouchEvent(event)
        val scrollEnabled = isScrollEnabled

        if (parentHandled && isScaleFactorChange) {
            // The callback receives true when the view is zoomed past the tolerance and false when
            // it is back near the minimum.
            onZoomChanged.invoke(scrollEnabled.not())
        }

        // The scale is stored on every event, whether handled or not, so the next comparison uses
        // this event's scale.
        setPreviousScaleFactor()

        when {
            parentHandled && scrollEnabled.not() -> {
                // User is performing a zooming gesture
                if (parentScrollView != null) {
                    parentScrollView!!.setScrollEnabled(false)
                }
            }
            // On finger lift, parent scrolling is set to match the zoom state, unless the
            // zoomed-gesture branch above has already run.
            event?.action == MotionEvent.ACTION_UP -> {
                // Restore parent scrolling depending on the current zoom
                parentScrollView?.run {
                    setScrollEnabled(scrollEnabled)
                }

            }
        }

        return parentHandled
    }

}
