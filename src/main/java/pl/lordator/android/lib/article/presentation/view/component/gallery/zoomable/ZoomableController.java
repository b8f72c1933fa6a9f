package pl.lordator.android.lib.article.presentation.view.component.gallery.zoomable;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * Turns touches on an image into the transform it is drawn with: pinch to zoom, drag to pan.
 */
public interface ZoomableController {

    void setViewBounds(@NonNull RectF viewBounds);

    float getScaleFactor();

    @NonNull
    Matrix getTransform();

    boolean onTouchEvent(@NonNull MotionEvent event);
}
