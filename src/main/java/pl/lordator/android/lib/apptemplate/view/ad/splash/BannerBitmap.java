/*
 * Holds a banner bitmap with its intended pixel size and draws it onto a canvas, scaled down to
 * fit when too large and centred horizontally at the top. createFrom only stores the bitmap and
 * size. The draw rectangle is computed lazily on the first draw from the canvas size and then
 * reused by later draws and by isPressed, so presses before the first draw are never reported.
 */
package pl.lordator.android.lib.apptemplate.view.ad.splash;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BannerBitmap {

    @Nullable
    private Bitmap mBitmap;

    @Nullable
    private Rect mBitmapDrawRect;

    private int mWidth;

    private int mHeight;

    /**
     * Keeps the aspect ratio when either side overflows; e.g. 800x400 into a 400x400 canvas gives
     * ratio 2 against 1, so the size becomes 400x200.
     */
    private void createDrawRect(@NonNull Bitmap bitmap, int maxWidth, int maxHeight, int height,
            int width) {
        final int mBaseWidth;
        final int mBaseHeight;

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        if (bitmapHeight > maxHeight || bitmapWidth >  maxWidth) {
            float bitmapRatio = (float) bitmapWidth / bitmapHeight;
            float displayRatio = (float) maxWidth / maxHeight;
            if (bitmapRatio > displayRatio) {
                mBaseWidth = maxWidth;
                mBaseHeight = (int) (maxWidth / bitmapRatio);
            } else {
                mBaseWidth = (int) (maxHeight * bitmapRatio);
                mBaseHeight = maxHeight;
            }
        } else {
            // When the bitmap fits, the size passed to createFrom is used, not the bitmap's own
            // dimensions.
            mBaseWidth  = width;
            mBaseHeight = height;
        }

        // Centres horizontally: a 300-wide image on a 400-wide canvas gets offset 50, so the rect
        // spans 50 to 350; the top is always 0.
        int mAddBaseWidth = (maxWidth - mBaseWidth) / 2;

        mBitmapDrawRect = new Rect(mAddBaseWidth, 0, mBaseWidth + mAddBaseWidth, mBaseHeight);
    }

    public void createFrom(@Nullable Bitmap bitmap, int width, int height) {
        mBitmap = bitmap;
        mWidth = width;
        mHeight = height;
    }


    public void draw(Canvas canvas) {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            // Built once; neither createFrom nor a later canvas size change resets it.
            if (mBitmapDrawRect == null) {
                createDrawRect(mBitmap, canvas.getWidth(), canvas.getHeight(), mHeight, mWidth);
            }
            canvas.drawBitmap(mBitmap, null, mBitmapDrawRect, null);
        }
    }

    public boolean isPressed(MotionEvent event) {
        return mBitmapDrawRect != null && event != null && event.getAction() == MotionEvent.ACTION_DOWN
                && mBitmapDrawRect.contains((int) event.getX(), (int) event.getY());
    }

    public void recycle() {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
    }
}
