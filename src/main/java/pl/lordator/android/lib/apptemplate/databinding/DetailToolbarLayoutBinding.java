/*
 * Wraps the logo view of detail_toolbar_layout. inflate creates the view and passes it to bind,
 * and bind checks it for null and casts it, so the root and appLogo are the same ImageView.
 */
package pl.lordator.android.lib.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lordator.android.lib.apptemplate.R;

/**
 * View binding for detail_toolbar_layout, the detail toolbar's logo. The root is the logo itself.
 */
public final class DetailToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView appLogo;

  private DetailToolbarLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView appLogo) {
    this.rootView = rootView;
    this.appLogo = appLogo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // this method does the adding itself. attachToParent true with a null parent throws
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.detail_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailToolbarLayoutBinding bind(@NonNull View rootView) {
    // The check runs even though the parameter is marked @NonNull, so a null fails here with the
    // message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root carries the app_logo id; a root that is not an ImageView fails with
    // ClassCastException.
    ImageView appLogo = (ImageView) rootView;

    return new DetailToolbarLayoutBinding((ImageView) rootView, appLogo);
  }
}
