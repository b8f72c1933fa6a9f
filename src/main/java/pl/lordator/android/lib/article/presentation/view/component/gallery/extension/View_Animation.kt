/*
 * Provides view helpers for the gallery's surrounding controls and its zoom. One pair fades views
 * in or out, and setDistractingFreeMode chooses between them. animateResetZoom finds the current
 * page by a tag equal to its position and animates that page's zoom back to its minimum scale.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PointF
import android.view.View
import androidx.viewpager.widget.ViewPager
import pl.lordator.android.lib.article.presentation.view.component.gallery.zoomable.AnimatedZoomableController
import pl.lordator.android.lib.article.presentation.view.component.gallery.zoomable.ZoomableDraweeView

fun View.animateHide() {
    this.apply {
        animate()
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // GONE is set only after the fade finishes, so the view stays visible
                        // while its alpha drops.
                        visibility = View.GONE
                    }
                })
    }
}

fun View.animateShow() {
    this.apply {
        // The view must be made visible before fading in, because a view hidden by animateHide is
        // GONE and would not be drawn.
        visibility = View.VISIBLE
        animate()
                .alpha(1f)
                .setListener(null)
    }
}

fun ViewPager.animateResetZoom() {
    // If no page carries this tag, or its controller is not an AnimatedZoomableController, the
    // call does nothing.
    val view: ZoomableDraweeView? = findViewWithTag(currentItem)
    (view?.zoomableController as? AnimatedZoomableController)
            ?.apply {
                zoomToPoint(
                        minScaleFactor,
                        PointF(),
                        PointF(),
                        7,
                        300,
                        null
                )
            }
}

/**
 * For example, true fades alpha to 0 and then sets GONE, while false sets VISIBLE and fades alpha
 * to 1.
 */
fun View.setDistractingFreeMode(visibility: Boolean) = when (visibility) {
    true -> animateHide()
    else -> animateShow()
}
