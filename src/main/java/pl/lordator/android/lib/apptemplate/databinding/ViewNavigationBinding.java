/*
 * Holds direct references to the views of view_navigation, whose root is a NestedScrollView.
 * inflate builds the hierarchy and hands it to bind. bind resolves five required children by id
 * and either returns the holder or throws a NullPointerException naming the first missing id.
 * Nothing changes after construction; all fields are final.
 */
package pl.lordator.android.lib.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.lordator.android.lib.apptemplate.R;

public final class ViewNavigationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton closeNavBarAccessibilityButton;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final LinearLayout logoContainer;

  @NonNull
  public final LinearLayout navBarContainer;

  @NonNull
  public final RecyclerView navigationRecyclerView;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ViewNavigationBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton closeNavBarAccessibilityButton, @NonNull FrameLayout headerContainer,
      @NonNull LinearLayout logoContainer, @NonNull LinearLayout navBarContainer,
      @NonNull RecyclerView navigationRecyclerView) {
    this.rootView = rootView;
    this.closeNavBarAccessibilityButton = closeNavBarAccessibilityButton;
    this.headerContainer = headerContainer;
    this.logoContainer = logoContainer;
    this.navBarContainer = navBarContainer;
    this.navigationRecyclerView = navigationRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached: with no parent, the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. When attachToParent
    // is true, the root is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. The order of the
    // checks decides which view is reported when several are absent.
    missingId: {
      id = R.Ids.close_nav_bar_accessibility_button;
      ImageButton closeNavBarAccessibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (closeNavBarAccessibilityButton == null) {
        break missingId;
      }

      id = R.Ids.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.Ids.logo_container;
      LinearLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.Ids.nav_bar_container;
      LinearLayout navBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (navBarContainer == null) {
        break missingId;
      }

      id = R.Ids.navigation_recycler_view;
      RecyclerView navigationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (navigationRecyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a NestedScrollView fails
      // at this point, unlike the paywall bind, which casts its root first.
      return new ViewNavigationBinding((NestedScrollView) rootView, closeNavBarAccessibilityButton,
          headerContainer, logoContainer, navBarContainer, navigationRecyclerView);
    }
    // getResourceName turns the int id into its full resource name for the message, for example
    // the name of R.Ids.logo_container when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
