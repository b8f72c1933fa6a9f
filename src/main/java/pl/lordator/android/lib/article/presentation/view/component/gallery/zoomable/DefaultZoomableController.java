/*
 * Keeps one matrix that maps the image onto the view and updates it from touch events. Two or more
 * pointers pinch to scale about their centroid, and once the scale is above the minimum, moves of
 * any pointer count pan. Every change clamps the scale to the min/max range. It then shifts the
 * matrix so the mapped area is centred when smaller than the view, or covers it edge to edge when
 * larger. The view bounds must be set for this clamp to work, and callers draw with the same
 * matrix.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery.zoomable;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * Pinch-to-zoom between a minimum and a maximum scale, and panning while zoomed in, kept within
 * the view: the image never moves away from an edge it covers.
 */
public class DefaultZoomableController implements ZoomableController {

    /**
     * getTransform returns this instance itself, so whoever draws with it sees every change
     * without copying.
     */
    @NonNull
    protected final Matrix transform = new Matrix();
    @NonNull
    private final RectF viewBounds = new RectF();
    private float minScaleFactor = 1f;
    private float maxScaleFactor = 2f;
    /**
     * Span, centroid and pointer count of the previous event; a move acts only when the count
     * matches the previous one, so adding or lifting a finger causes no jump.
     */
    private float lastSpan;
    private final PointF lastFocus = new PointF();
    private int lastPointerCount;

    public float getMinScaleFactor() {
        return minScaleFactor;
    }

    public void setMinScaleFactor(float minScaleFactor) {
        this.minScaleFactor = minScaleFactor;
    }

    public float getMaxScaleFactor() {
        return maxScaleFactor;
    }

    public void setMaxScaleFactor(float maxScaleFactor) {
        this.maxScaleFactor = maxScaleFactor;
    }

    @Override
    public void setViewBounds(@NonNull RectF viewBounds) {
        this.viewBounds.set(viewBounds);
    }

    @Override
    public float getScaleFactor() {
        float[] values = new float[9];
        transform.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @NonNull
    @Override
    public Matrix getTransform() {
        return transform;
    }

    /**
     * Scales about a point of the view, within the limits, and keeps the image over the view.
     */
    public void zoomTo(float scale, @NonNull PointF viewPoint) {
        float target = Math.max(minScaleFactor, Math.min(maxScaleFactor, scale));
        // Scaling is applied as a ratio to the current scale: at 1.5 with a target of 2, delta is
        // 2/1.5 ≈ 1.33, so the matrix ends at exactly 2 while the view point stays fixed.
        float delta = target / getScaleFactor();
        transform.postScale(delta, delta, viewPoint.x, viewPoint.y);
        limitTranslation();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        int count = event.getPointerCount();
        float focusX = 0;
        float focusY = 0;
        for (int i = 0; i < count; i++) {
            focusX += event.getX(i);
            focusY += event.getY(i);
        }
        focusX /= count;
        focusY /= count;
        // Span is the distance between the first two pointers only; with one pointer it is 0, and
        // the pinch step below skips when the previous span was 0.
        float span = count > 1 ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) : 0;
        int action = event.getActionMasked();
        boolean changed = false;
        if (action == MotionEvent.ACTION_MOVE && count == lastPointerCount) {
            if (count > 1 && lastSpan > 0) {
                zoomTo(getScaleFactor() * span / lastSpan, new PointF(focusX, focusY));
                changed = true;
            }
            if (getScaleFactor() > minScaleFactor) {
                transform.postTranslate(focusX - lastFocus.x, focusY - lastFocus.y);
                limitTranslation();
                changed = true;
            }
        }
        // Up, cancel and pointer-up reset the count to 0, so the next move never matches and is
        // skipped, letting the remaining fingers set a fresh focus and span.
        lastPointerCount = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_POINTER_UP ? 0 : count;
        lastSpan = span;
        lastFocus.set(focusX, focusY);
        // Claims the event while pinching or zoomed in; at minimum scale, single-finger gestures
        // are left unclaimed.
        return changed || count > 1 || getScaleFactor() > minScaleFactor;
    }

    private void limitTranslation() {
        RectF image = new RectF(viewBounds);
        transform.mapRect(image);
        float dx = offset(image.left, image.right, viewBounds.left, viewBounds.right);
        float dy = offset(image.top, image.bottom, viewBounds.top, viewBounds.bottom);
        transform.postTranslate(dx, dy);
    }

    private static float offset(float start, float end, float limitStart, float limitEnd) {
        // A side no longer than the limits is centred: an image spanning 0..80 in a view spanning
        // 0..100 shifts by (0+100-0-80)/2 = 10; otherwise an edge gap is closed, so 10..210 in
        // 0..100 shifts by -10.
        if (end - start <= limitEnd - limitStart) {
            return (limitStart + limitEnd - start - end) / 2;
        }
        if (start > limitStart) {
            return limitStart - start;
        }
        if (end < limitEnd) {
            return limitEnd - end;
        }
        return 0;
    }
}
