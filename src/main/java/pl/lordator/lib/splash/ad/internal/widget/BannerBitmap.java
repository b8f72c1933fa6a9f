/*
 * Keeps a banner bitmap together with the rectangle it is drawn into, draws it on a canvas, and
 * tests whether a touch lands inside that rectangle. The rectangle is built in createFrom once
 * onLayout has supplied the view size; otherwise draw builds it lazily from the canvas size.
 */
package pl.lordator.lib.splash.ad.internal.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BannerBitmap{
    @Nullable
    private Bitmap mBitmap;
    @Nullable
    private Rect mBitmapDrawRect;
    private int mViewWidth;
    private int mViewHeight;
    private int mWidth;
    private int mHeight;

    /**
     * A bitmap that fits the canvas gets the banner size. A larger one is scaled to fit while
     * keeping its aspect ratio, then centred horizontally and aligned to the top. Example: a
     * 2000x1000 bitmap on a 1000x1500 canvas has ratio 2, above 0.67, giving width 1000, height
     * 500 and margin 0.
     */
    private void createDrawRect( @NonNull Bitmap bitmap,
                                 int canvasWidth,
                                 int canvasHeight,
                                 int bannerHeight,
                                 int viewWidth) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        boolean bitmapBiggerThanView = bitmapWidth > canvasWidth
                || bitmapHeight > canvasHeight;

        int width = viewWidth;
        int height = bannerHeight;

        if (bitmapBiggerThanView) {
            float ratio = (float) bitmapWidth / (float) bitmapHeight;
            float canvasRatio = (float) canvasWidth / (float) canvasHeight;

            if (ratio > canvasRatio){
                width = canvasWidth;
                height = (int) ((float) width / ratio);
            } else {
                width = (int) ((float) canvasHeight * ratio);
                height = canvasHeight;
            }
        }

        int horizontalMargin = (canvasWidth - width) / 2;
        mBitmapDrawRect = new Rect(horizontalMargin,
                                   0,
                                   width + horizontalMargin,
                                   height
        );
    }

    public void createFrom(@Nullable Bitmap banner, int bannerWidth, int bannerHeight) {
        mBitmap = banner;
        mWidth = bannerWidth;
        mHeight = bannerHeight;
        if (mBitmap != null) {
            // Without a known view size the rectangle is cleared, so draw builds it from the
            // canvas.
            if (mViewWidth > 0 && mViewHeight > 0) {
                createDrawRect(mBitmap, mViewWidth, mViewHeight, bannerHeight, bannerWidth);
            } else {
                mBitmapDrawRect = null;
            }
        }
    }

    public void draw(Canvas canvas) {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            if (mBitmapDrawRect == null) {
                createDrawRect(mBitmap, canvas.getWidth(), canvas.getHeight(),
                               mHeight, mWidth
                );
            }
            // A null source rectangle draws the whole bitmap, scaled into the target rectangle.
            canvas.drawBitmap(mBitmap, null, mBitmapDrawRect, null);
        }
    }

    public boolean isPressed(MotionEvent event) {
        // Only ACTION_DOWN counts, so moves and releases inside the banner return false.
        return mBitmapDrawRect != null
                && event != null
                && event.getAction() == MotionEvent.ACTION_DOWN
                && mBitmapDrawRect
                .contains((int) event.getX(), (int) event.getY());
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Sizes stored here take effect on the next createFrom; an existing rectangle is kept as
        // it is.
        if (changed) {
            mViewWidth = right - left;
            mViewHeight = bottom - top;
        }
    }

    /**
     * The reference is kept after recycling, and draw skips a recycled bitmap.
     */
    public void recycle() {
        if ( mBitmap != null && !mBitmap.isRecycled() ) {
            mBitmap.recycle();
        }
    }
}
