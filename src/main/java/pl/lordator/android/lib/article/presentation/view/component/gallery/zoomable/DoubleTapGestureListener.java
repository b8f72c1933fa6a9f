/*
 * Handles a double tap by reading the view's controller, picking a target scale and starting a 300
 * ms animated zoom about the tapped point, then reporting the chosen direction to the callback.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery.zoomable;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A double tap zooms in to the tapped point, or back out when zoomed in; the listener hears
 * whether the image is now zoomed.
 */
public class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

    private static final long DURATION_MS = 300;

    @NonNull
    private final ZoomableDraweeView draweeView;
    @NonNull
    private final Function1<Boolean, Unit> onZoomChanged;

    public DoubleTapGestureListener(@NonNull ZoomableDraweeView draweeView, @NonNull Function1<Boolean, Unit> onZoomChanged) {
        this.draweeView = draweeView;
        this.onZoomChanged = onZoomChanged;
    }

    @Override
    public boolean onDoubleTap(@NonNull MotionEvent event) {
        // The cast holds because ZoomableDraweeView returns its AnimatedZoomableController field
        // here.
        AnimatedZoomableController controller = (AnimatedZoomableController) draweeView.getZoomableController();
        PointF point = new PointF(event.getX(), event.getY());
        // Below the midpoint of the range zooms in to the maximum, otherwise out to the minimum:
        // with limits 1 and 2, scale 1.4 zooms in and 1.6 zooms out.
        boolean zoomIn = controller.getScaleFactor() < (controller.getMinScaleFactor() + controller.getMaxScaleFactor()) / 2;
        float scale = zoomIn ? controller.getMaxScaleFactor() : controller.getMinScaleFactor();
        controller.zoomToPoint(scale, point, point, 7, DURATION_MS, null);
        // Reports the target state at once, before the animation finishes.
        onZoomChanged.invoke(zoomIn);
        return true;
    }
}
