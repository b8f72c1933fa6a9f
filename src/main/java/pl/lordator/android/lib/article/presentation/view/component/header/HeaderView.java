/*
 * Base frame for article header views, typed by the block model they render. It marks itself
 * focusable for screen readers and applies the shared header background. It offers helpers that
 * turn the resource-defined aspect ratio into a height for a given width, and leaves the text-size
 * and state hooks of the section contract empty for subclasses to override.
 */
package pl.lordator.android.lib.article.presentation.view.component.header;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.android.lib.article.presentation.view.component.HeaderSectionView;

public abstract class HeaderView<M extends BlockModel> extends FrameLayout implements HeaderSectionView<M> {

  public HeaderView(Context context) {
    this(context, null);
  }

  public HeaderView(Context context, @Nullable AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public HeaderView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    setScreenReaderFocusable(true);
    setBackgroundResource(R.drawable.article_header_background);
  }

  public float getAspectRatio() {
    return getResources().getInteger(R.integer.article_header_image_aspect_ratio_x) /
      (float) getResources().getInteger(R.integer.article_header_image_aspect_ratio_y);
  }

  /**
   * Rounds to the nearest pixel; with resource values 16 and 9, width 1600 gives 1600 / 1.777… =
   * 900.
   */
  public int getPanoramicAspectRatioHeight(float width) {
    return Math.round(width / getAspectRatio());
  }

  /**
   * Before measuring, the measured width is 0, so the full display width from system metrics is
   * used instead.
   */
  public int getScreenWidth() {
    int screenWidth = getMeasuredWidth();

    if (screenWidth > 0) {
      return screenWidth;
    } else {
      return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
  }

  @Override
  public void setTextSizeFactor(@IntRange(from = -3, to = 3) int textSizeFactor) {
    // do nothing
  }


  @Override
  public void restoreState(@Nullable Bundle savedInstanceState) {
    // do nothing
  }

  @Override
  public void saveState(@NonNull Bundle outState) {
    // do nothing
  }
}
