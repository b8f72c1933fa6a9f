/*
 * Wraps an inflated navigation-search layout and exposes its five required child views as typed
 * fields. Each inflate overload ends in bind, which looks up every child by id and builds the
 * binding only if all are present. A missing child makes bind throw instead of returning a partial
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public final class ViewNavigationSearchBinding implements ViewBinding {
  /**
   * The root layout itself; getRoot returns it, and bind casts the inflated view to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeNavBarAccessibilityButton;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final LinearLayout navBarContainer;

  @NonNull
  public final RecyclerView navigationRecyclerView;

  @NonNull
  public final TypefaceTextView searchButton;

  private ViewNavigationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeNavBarAccessibilityButton, @NonNull FrameLayout headerContainer,
      @NonNull LinearLayout navBarContainer, @NonNull RecyclerView navigationRecyclerView,
      @NonNull TypefaceTextView searchButton) {
    this.rootView = rootView;
    this.closeNavBarAccessibilityButton = closeNavBarAccessibilityButton;
    this.headerContainer = headerContainer;
    this.navBarContainer = navBarContainer;
    this.navigationRecyclerView = navigationRecyclerView;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so the code that adds it
    // stays separate from the inflation step.
    View root = inflater.inflate(R.layout.view_navigation_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path. The id variable then still
    // holds the id that failed.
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

      id = R.Ids.search_button;
      TypefaceTextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ViewNavigationSearchBinding((LinearLayout) rootView,
          closeNavBarAccessibilityButton, headerContainer, navBarContainer, navigationRecyclerView,
          searchButton);
    }
    // Turns the numeric id of the first missing child into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
