/*
 * Shows and hides a floating action button as the page scrolls. The Social configuration decides
 * at construction whether the controller acts at all; if it disables the button, setFab stores
 * nothing and the other methods return without effect. onVerticalScrolled compares the scroll
 * offset with the button's height to show it after scrolling past the top and hide it near either
 * end, and onPageSelected hides it when the page changes.
 */
package pl.lordator.android.lib.apptemplate.view.activity.detail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import javax.inject.Inject;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;

public class FabController {

  @Nullable
  private FloatingActionButton fab;
  /**
   * Defaults to true when no Social configuration is injected.
   */
  private boolean fabVisibility;

  @Inject
  public FabController(@Nullable AppTemplateViewConfiguration.Social social) {
    if (social != null) {
      fabVisibility = social.isFabVisibility();
    } else {
      fabVisibility = true;
    }
  }

  /**
   * Shows only a hidden button, only once the offset exceeds one button height, and never within
   * one button height of the end.
   */
  private boolean canShowFab(@NonNull FloatingActionButton fab, boolean isScrollingDown, boolean isBottom) {
    return isFabHidden(fab) && isScrollingDown && !isBottom;
  }

  /**
   * Hides a visible button at the bottom, or hides whenever the offset is within one button height
   * of the top, whatever the current visibility.
   */
  private boolean canHideFab(@NonNull FloatingActionButton fab, boolean isScrollingDown, boolean isBottom) {
    return (isFabVisible(fab) && isBottom) || !isScrollingDown;
  }

  /**
   * Both INVISIBLE and GONE count as hidden, so either state lets the button be shown again.
   */
  private boolean isFabHidden(@NonNull FloatingActionButton fab) {
    return fab.getVisibility() == View.INVISIBLE || fab.getVisibility() == View.GONE;
  }

  private boolean isFabVisible(@NonNull FloatingActionButton fab) {
    return fab.getVisibility() == View.VISIBLE;
  }

  private void hide() {
    if (fab == null) {
      return;
    }

    // Once the hide animation finishes, the button is set to INVISIBLE.
    fab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
      @Override
      public void onHidden(FloatingActionButton fab) {
        super.onHidden(fab);
        fab.setVisibility(View.INVISIBLE);
      }
    });
  }

  public void onPageSelected() {
    if (fab != null && isFabVisible(fab)) {
      hide();
    }
  }

  /**
   * Example with a 56 px button and scrollRange 1000: scrollY 100 is scrolling down and not bottom
   * (100 ≤ 944), so a hidden button shows; scrollY 950 is bottom, so a visible button hides;
   * scrollY 30 is not scrolling down, so hide runs.
   */
  public void onVerticalScrolled(int scrollY, int scrollRange) {
    if (fab == null) {
      return;
    }

    int height = fab.getHeight();
    boolean isScrollingDown = scrollY > height;
    boolean isBottom = scrollY > scrollRange - height;
    if (canShowFab(fab, isScrollingDown, isBottom)) {
      fab.show();
    } else if (canHideFab(fab, isScrollingDown, isBottom)) {
      hide();
    }
  }

  /**
   * Keeps the reference only when the button is enabled; otherwise fab stays null.
   */
  public void setFab(@NonNull FloatingActionButton fab) {
    if (fabVisibility) {
      this.fab = fab;
    }
  }
}
