/*
 * Abstract data-binding holder for the reset-password screen, keeping final references to its
 * toolbar, navigation buttons, e-mail input, error text, continue button and root layout. A
 * concrete subclass finds these views and supplies them to the constructor in a fixed order. The
 * static inflate methods create that subclass from the activity_reset_password layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.LayoutResources;
import pl.lordator.android.appcoral.view.CustomEditText;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final CustomEditText emailEditText;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final TypefaceTextView loginErrorView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments come from positional casts of the subclass's bindings array, so any change to this
   * parameter list must be matched in the subclass's super call.
   */
  public ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView backButton, Button continueButton, CustomEditText emailEditText,
      ImageView exitButton, TypefaceTextView loginErrorView, LinearLayout rootLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.emailEditText = emailEditText;
    this.exitButton = exitButton;
    this.loginErrorView = loginErrorView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the process-wide default DataBindingComponent, which is null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false: the returned root is detached and the caller must attach
    // it.
    return (ActivityResetPasswordBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.activity_reset_password, null, false, bindingComponent);
  }
}
