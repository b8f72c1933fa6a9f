/*
 * Fresco postprocessor that tints decoded images with a mask color read from resources. process
 * lets the base class copy the source into the destination, then redraws the source through a
 * SRC_ATOP color filter. That blends the mask color over the pixels while keeping their alpha, and
 * a color of 0 skips the tint.
 */
package pl.lordator.android.lib.article.presentation.view.component.header;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;

import pl.lordator.android.lib.article.R;

public class ImageDarkerMaskPostProcessor extends com.facebook.imagepipeline.request.BasePostprocessor {
  private static final String COLOR_NAME = "color=";

  private int colorMask;

  public ImageDarkerMaskPostProcessor(@NonNull Context context) {
    super();

    colorMask = ContextCompat.getColor(context, R.color.article_image_mask);
  }

  private void drawMask(Bitmap destBitmap, Bitmap sourceBitmap) {
    // Draws onto the destination, which already holds the base-class copy, at the origin with
    // antialiasing.
    Canvas canvas = new Canvas(destBitmap);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    PorterDuffColorFilter filter = new PorterDuffColorFilter(colorMask, PorterDuff.Mode.SRC_ATOP);
    paint.setColorFilter(filter);
    canvas.drawBitmap(sourceBitmap, 0, 0, paint);
  }

  @Override
  public String getName() {
    return getClass().getSimpleName();
  }

  @Override
  public CacheKey getPostprocessorCacheKey() {
    // The key contains the color, so results made with different mask colors are cached apart.
    return new SimpleCacheKey(COLOR_NAME + colorMask);
  }

  @Override
  public void process(Bitmap destBitmap, Bitmap sourceBitmap) {
    super.process(destBitmap, sourceBitmap);

    // Color 0 is fully transparent, and SRC_ATOP with it would leave every pixel unchanged, so the
    // copy is kept as is.
    if (colorMask == 0) {
      return;
    }

    drawMask(destBitmap, sourceBitmap);
  }
}
