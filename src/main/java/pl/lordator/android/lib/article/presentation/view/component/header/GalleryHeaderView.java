/*
 * Shows an article gallery header made of a Fresco drawee image, a counter and a show button, all
 * found in the inflated layout. render loads the model's image, shows the counter and button only
 * when the gallery has items, then binds clicks. Tapping the whole view passes the drawee and
 * model to the gallery callback, and the button smoothly scrolls the host scroll view down toward
 * the tagged gallery block. The callback must be set before render for the view click to be bound,
 * and the scroll view must be set before the button is tapped.
 */
package pl.lordator.android.lib.article.presentation.view.component.header;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.drawable.ScalingUtils;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.presentation.model.block.GalleryBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.ArticleScrollView;
import pl.lordator.android.lib.article.presentation.view.component.callback.GalleryCallback;
import pl.lordator.android.lib.article.util.DraweeHelper;

public class GalleryHeaderView extends HeaderView<GalleryBlockModel> {

  /**
   * Share of the visible window height added to the gallery's top when scrolling.
   */
  private static final double WINDOW_FACTOR = .65;
  private static final String EMPTY_URL = "";
  @Nullable private SimpleDraweeView draweeView;
  @Nullable private TextView buttonView;
  @Nullable private GalleryCallback galleryCallback;
  @Nullable private TextView counterView;

  /**
   * Set through setNestedScrollView and read only when the show button is tapped.
   */
  private ArticleScrollView nestedScrollView;

  public GalleryHeaderView(Context context) {
    this(context, null);
  }

  public GalleryHeaderView(Context context, @Nullable AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public GalleryHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.view_header_gallery, this);

    // In edit mode the constructor stops after inflating, so every child field stays null and the
    // null checks in the other methods skip them.
    if (isInEditMode()) {
      return;
    }

    draweeView = findViewById(R.id.article_gallery_drawee_view);
    buttonView = findViewById(R.id.article_gallery_textview_show);
    counterView = findViewById(R.id.article_gallery_textview_counter);

    // Starts from the resource-defined ratio; initializeImage replaces it with the model's ratio
    // once a valid image is rendered.
    draweeView.setAspectRatio(getAspectRatio(getResources()));
    draweeView.getHierarchy()
      .setFailureImage(R.drawable.rectangle_placeholder, ScalingUtils.ScaleType.CENTER);

    // Counter and button stay hidden until initializeCounterView sees at least one gallery item.
    setButtonViewVisibility(GONE);
    setCounterVisibility(GONE);
    setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    setDuplicateParentStateEnabled(false);
  }

  /**
   * Returns a scroll distance, not a position: the gallery's top plus 0.65 of the visible frame
   * height, truncated to int. With top 800 and a frame from 0 to 1920, this gives 800 + 1248 =
   * 2048.
   */
  private int getScrollDelta(View galleryView) {
    Rect delta = new Rect();
    getWindowVisibleDisplayFrame(delta);
    return (int) (galleryView.getTop() + ((delta.bottom - delta.top) * WINDOW_FACTOR));
  }

  private void initializeCallbacks(@NonNull GalleryBlockModel galleryBlockModel) {
    // The whole-view click is bound only if the callback was set before this render; a callback
    // set later takes effect on the next render.
    if (galleryCallback != null && draweeView != null) {
      setOnClickListener(v -> galleryCallback.showGallery(draweeView, galleryBlockModel));
    }

    if (buttonView != null) {
      buttonView.setOnClickListener(v -> scrollToGallery());
    }
  }

  private void initializeCounterView(@NonNull GalleryBlockModel galleryBlockModel) {
    // A size of zero or less leaves visibility untouched, so both views stay hidden unless an
    // earlier render showed them.
    if (counterView != null && galleryBlockModel.getGallerySize() > 0) {
      counterView.setText("" + galleryBlockModel.getGallerySize());
      setButtonViewVisibility(VISIBLE);
      setCounterVisibility(VISIBLE);
    }
  }

  private void initializeImage(@NonNull GalleryBlockModel galleryBlockModel) {
    // An invalid image leaves the drawee with its previous ratio and content.
    if (draweeView != null && !galleryBlockModel.isImageInvalid()) {
      draweeView.setAspectRatio(galleryBlockModel.getImageAspectRatio(getResources()));
      DraweeHelper.setUri(draweeView, galleryBlockModel.getImageUrl());
    }
  }

  @Override public void render(@NonNull GalleryBlockModel galleryBlockModel) {
    initializeImage(galleryBlockModel);
    initializeCounterView(galleryBlockModel);
    initializeCallbacks(galleryBlockModel);
  }

  private void scrollToGallery() {
    // the gallery block view is tagged with 19
    View gallery = nestedScrollView.findViewWithTag(19);

    if (gallery != null) {
      nestedScrollView.smoothScrollBy(0, getScrollDelta(gallery));
    }
  }

  private void setButtonViewVisibility(int visibility) {
    if (buttonView != null) {
      buttonView.setVisibility(visibility);
    }
  }

  private void setCounterVisibility(int visibility) {
    if (counterView != null) {
      counterView.setVisibility(visibility);
    }
  }

  @Override
  public void showEmpty() {
    if (draweeView != null) {
      draweeView.setImageURI(EMPTY_URL);
    }
  }

  public void setGalleryCallback(@NonNull GalleryCallback galleryCallback) {
    this.galleryCallback = galleryCallback;
  }

  public void setNestedScrollView(@NonNull ArticleScrollView nestedScrollView) {
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * Later render and showEmpty calls skip the nulled views; counterView and nestedScrollView keep
   * their references.
   */
  @Override
  public void destroy() {
    draweeView = null;
    buttonView = null;
    galleryCallback = null;
  }

  @Override public void pause() {
    // Not implemented
  }

  @Override public void resume() {
    // Not implemented
  }

  /**
   * The float cast avoids integer division: resource values 16 and 9 give about 1.78 rather than
   * 1.
   */
  public float getAspectRatio(Resources resources) {
    return resources.getInteger(R.integer.article_header_image_aspect_ratio_x) /
      (float) resources.getInteger(R.integer.article_header_image_aspect_ratio_y);
  }
}
