/*
 * Holds a banner bitmap with its intended size and draws the whole bitmap scaled into a rectangle
 * of that size at the canvas origin. createFrom or the setters supply the bitmap and size. draw
 * rebuilds the target rectangle from the stored size on every call, so a size change shows on the
 * next draw.
 */
package pl.lordator.lib.sponsoring.internal.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BannerBitmap {
    private static final String TAG = "BannerBitmap";
    @Nullable
    private Bitmap mBitmap;
    private int mWidth;
    private int mHeight;

    private int mViewWidth;
    private int mViewHeight;

    /**
     * Reused target rectangle, always set to (0, 0, width, height); a 320 by 50 banner gives (0,
     * 0, 320, 50).
     */
    private Rect mBitmapDrawRect = new Rect();

    private void createDrawRect(@NonNull Bitmap bitmap, int width, int height, int bitmapHeight, int bitmapWidth) {
        int x1 = 0;
        int y1 = 0;
        int x2 = bitmapWidth;
        int y2 = bitmapHeight;
        mBitmapDrawRect.set(x1, y1, x2, y2);
    }

    public void createFrom(@Nullable Bitmap bitmap, int width, int height) {
        mBitmap = bitmap;
        mWidth = width;
        mHeight = height;
        if (bitmap != null) {
            createDrawRect(bitmap, mViewWidth, mViewHeight, height, width);
        }
    }

    public void draw(Canvas canvas) {
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();

        // A recycled bitmap can't be drawn, so a recycled bitmap is skipped just like a missing
        // one.
        if (mBitmap == null || mBitmap.isRecycled()) {
            return;
        }

        createDrawRect(mBitmap, canvas.getWidth(), canvas.getHeight(), mHeight, mWidth);
        // A null source rectangle scales the whole bitmap into the target rectangle.
        canvas.drawBitmap(mBitmap, null, mBitmapDrawRect, null);
    }

    @Nullable
    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public int getmHeight() {
        return mHeight;
    }

    public int getmWidth() {
        return mWidth;
    }

    public void recycle() {
        // Recycles only while the shared use counter reports zero, so a bitmap still counted as in
        // use is left alone.
        if (mBitmap != null && !mBitmap.isRecycled() && BitmapRefCounter.getBitmapUsesCounter() == 0) {
            mBitmap.recycle();
        }
    }

    public void setmBitmap(@Nullable Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public void setmHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    public void setmWidth(int mWidth) {
        this.mWidth = mWidth;
    }
}
