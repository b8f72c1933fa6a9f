package pl.lordator.android.lib.article.presentation.view.component.gallery.zoomable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A zoomable controller whose zoom to a point can run as an animation.
 */
public class AnimatedZoomableController extends DefaultZoomableController {

    @Nullable
    private Runnable invalidator;

    /**
     * The view to redraw on each step of an animation.
     */
    public void setInvalidator(@Nullable Runnable invalidator) {
        this.invalidator = invalidator;
    }

    /**
     * Zooms to the scale about viewPoint, over durationMs (at once when 0).
     *
     * @param imagePoint  unused: the zoom is about viewPoint
     * @param limitFlags  unused: the transform is always kept within the view
     */
    public void zoomToPoint(float scale, @NonNull PointF imagePoint, @NonNull PointF viewPoint, int limitFlags,
                            long durationMs, @Nullable Runnable onAnimationComplete) {
        if (durationMs <= 0) {
            zoomTo(scale, viewPoint);
            redraw();
            if (onAnimationComplete != null) {
                onAnimationComplete.run();
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(getScaleFactor(), scale);
        animator.setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            zoomTo((float) animation.getAnimatedValue(), viewPoint);
            redraw();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onAnimationComplete != null) {
                    onAnimationComplete.run();
                }
            }
        });
        animator.start();
    }

    private void redraw() {
        if (invalidator != null) {
            invalidator.run();
        }
    }
}
