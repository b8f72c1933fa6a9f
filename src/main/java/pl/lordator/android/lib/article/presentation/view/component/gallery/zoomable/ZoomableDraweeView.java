/*
 * Draws a Fresco drawee through the controller's matrix. Layout passes the view's size to the
 * controller, and drawing concatenates its transform around the normal drawing. Touches go first
 * to a gesture detector and then to the controller. The controller redraws the view through an
 * invalidator on each animation step. When the controller claims a touch, the parent is asked not
 * to intercept, so a scrolling container does not take over pinches or pans.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

/**
 * A drawee whose image can be zoomed and panned; taps go to the tap listener.
 */
public class ZoomableDraweeView extends DraweeView<GenericDraweeHierarchy> {

    @NonNull
    private final AnimatedZoomableController zoomableController = new AnimatedZoomableController();
    @NonNull
    private final GestureDetector gestureDetector;
    @Nullable
    private ResizeOptions suggestedImageSize;

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomableDraweeView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // FIT_CENTER shows the whole image under the identity transform, so scale 1 is the
        // unzoomed picture.
        setHierarchy(new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build());
        // The detector starts with a listener that does nothing; taps have no effect until
        // setTapListener is called.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        zoomableController.setInvalidator(this::invalidate);
    }

    @NonNull
    public ZoomableController getZoomableController() {
        return zoomableController;
    }

    public void setTapListener(@NonNull GestureDetector.SimpleOnGestureListener tapListener) {
        // The listener receives the detector's double-tap and confirmed single-tap calls; its
        // other callbacks are not wired.
        gestureDetector.setOnDoubleTapListener(tapListener);
    }

    public void setIsLongpressEnabled(boolean enabled) {
        gestureDetector.setIsLongpressEnabled(enabled);
    }

    /**
     * The size the image is decoded at, at most.
     */
    public void setSuggestedImageSize(@Nullable ResizeOptions suggestedImageSize) {
        this.suggestedImageSize = suggestedImageSize;
    }

    @Nullable
    public ResizeOptions getSuggestedImageSize() {
        return suggestedImageSize;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are refreshed on every layout so that clamping and centring use the current size.
        zoomableController.setViewBounds(new RectF(0, 0, getWidth(), getHeight()));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        int saveCount = canvas.save();
        // Save and restore keep the transform from reaching whatever is drawn after this view.
        canvas.concat(zoomableController.getTransform());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        // The detector sees every event, including those the controller then claims, so a double
        // tap is still recognised while zoomed.
        boolean handled = gestureDetector.onTouchEvent(event);
        if (zoomableController.onTouchEvent(event)) {
            handled = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            invalidate();
        }
        // Falls back to the default handling when neither consumed the event.
        return handled || super.onTouchEvent(event);
    }
}
