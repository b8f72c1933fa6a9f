package pl.lordator.android.appcoral.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.DrawableResources;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class MenuIconLoadListener implements RequestListener<Bitmap> {
  public final BottomTabController controller;

  public MenuIconLoadListener(final BottomTabController controller) {
    this.controller = controller;
  }

  @Override
  public boolean onResourceReady(@NonNull final Bitmap resource, @NonNull final Object model,
      final Target<Bitmap> target, @NonNull final DataSource dataSource,
      final boolean isFirstResource) {
    // The icon change is posted to the UI thread, so the menu is only modified there, whatever
    // thread delivers this callback. Returning false lets Glide still notify the target.
    this.controller.activity.runOnUiThread(
        () -> this.controller.bottomNavigation.getMenu()
            .getItem(2)
            .setIcon(new BitmapDrawable(this.controller.activity.getResources(), resource)));
    return false;
  }

  @Override
  public boolean onLoadFailed(@Nullable final GlideException e, final Object model,
      @NonNull final Target<Bitmap> target, final boolean isFirstResource) {
    // Item 2 is the configurable last entry, the same one whose title init() sets. Like the icon
    // above, the fallback is posted to the UI thread. Returning true marks the failure as handled,
    // so the target's own failure callback is skipped.
    this.controller.activity.runOnUiThread(
        () -> this.controller.bottomNavigation.getMenu()
            .getItem(2)
            .setIcon(DrawableResources.ic_bottom_bar_last_item_fallback_icon));
    return true;
  }
}
