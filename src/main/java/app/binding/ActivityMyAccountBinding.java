/*
 * Abstract data-binding holder for the my-account screen, exposing its containers, buttons, text
 * views and progress indicator, plus the nested binding of an included footer layout. A concrete
 * subclass finds every view and hands them to the constructor in a fixed parameter order. The
 * static inflate methods create that subclass from the activity_my_account layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.LayoutResources;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public abstract class ActivityMyAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TypefaceTextView bookmarkPlaceholderView;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final Button deleteAccountButton;

  @NonNull
  public final FrameLayout dialogContainer;

  /**
   * A nested binding for an included layout rather than a plain view; the subclass forwards its
   * lifecycle owner, invalidation and rebinding to it.
   */
  @NonNull
  public final ArrowFooterBinding itemFooter;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final TypefaceTextView myAccountDesc;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final LinearLayoutCompat stickyContainer;

  @NonNull
  public final TypefaceTextView toolbarTitle;

  @NonNull
  public final LinearLayout userLoggedContainer;

  @NonNull
  public final LinearLayout userNotLoggedContainer;

  /**
   * Parameters are filled by positional casts of the subclass's bindings array, so reordering or
   * adding one here needs the same change in the subclass's super call, or views land in the wrong
   * fields or fail to cast.
   */
  public ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TypefaceTextView bookmarkPlaceholderView, Button createAccountButton,
      Button deleteAccountButton, FrameLayout dialogContainer,
      LinearLayoutCompat favouritesContainer, LinearLayoutCompat fragmentContainer,
      ArrowFooterBinding itemFooter, Button loginButton, Button logoutButton,
      TypefaceTextView myAccountDesc, ProgressBar progressIndicator,
      LinearLayoutCompat stickyContainer, Toolbar toolbar, LinearLayoutCompat toolbarContainer,
      TypefaceTextView toolbarTitle, LinearLayout userLoggedContainer,
      LinearLayout userNotLoggedContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bookmarkPlaceholderView = bookmarkPlaceholderView;
    this.createAccountButton = createAccountButton;
    this.deleteAccountButton = deleteAccountButton;
    this.dialogContainer = dialogContainer;
    this.itemFooter = itemFooter;
    this.loginButton = loginButton;
    this.logoutButton = logoutButton;
    this.myAccountDesc = myAccountDesc;
    this.progressIndicator = progressIndicator;
    this.stickyContainer = stickyContainer;
    this.toolbarTitle = toolbarTitle;
    this.userLoggedContainer = userLoggedContainer;
    this.userNotLoggedContainer = userNotLoggedContainer;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the process-wide default DataBindingComponent, which is null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Root is null and attachToRoot false, so the caller attaches the returned root, for example
    // through setContentView.
    return (ActivityMyAccountBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.activity_my_account, null, false, bindingComponent);
  }
}
