/*
 * Converts dp to pixels using the system display metrics, and picks a measured size for a custom
 * view's onMeasure.
 */
package pl.lordator.lib.sponsoring.internal.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View.MeasureSpec;

public class DisplayUtil {

  public static float dpToPixel(float dp) {
    // At density 2.0, 10 dp gives 20.0 pixels, and dpToPixelRound gives 20.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics());
  }

  public static int dpToPixelRound(float dp) {
    return Math.round(dpToPixel(dp));
  }

  public static DisplayMetrics getDisplayMetrics() {
    return Resources.getSystem().getDisplayMetrics();
  }

  @SuppressWarnings("all")
  public static int onMeasureDimension(int defaultValue, int measureSpec, int dimension) {
    int result = defaultValue;
    // measureSpec is compared with the mode constants, so callers pass a mode taken with
    // MeasureSpec.getMode. AT_MOST with default 300 and dimension 200 gives 200. UNSPECIFIED keeps
    // the default.
    switch (measureSpec) {
      case MeasureSpec.AT_MOST:
        result = Math.min(defaultValue, dimension);
        break;
      case MeasureSpec.EXACTLY:
        result = dimension;
        break;
      default:
        break;
    }
    return result;
  }
}
