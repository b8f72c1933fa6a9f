/*
 * Base binding for the reset-password-done screen. It exposes the return-to-login button, the
 * description text and the toolbar. Both inflate overloads inflate the activity layout through
 * ViewDataBinding.inflateInternal with no parent, so the returned root is ready for the caller to
 * set as content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.LayoutResources;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public abstract class ResetPasswordDoneBinding extends ViewDataBinding {
  @NonNull
  public final Button goBackToLoginButton;

  @NonNull
  public final TypefaceTextView resetPasswordDoneDesc;

  @NonNull
  public final Toolbar toolbar;

  public ResetPasswordDoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Button goBackToLoginButton, TypefaceTextView resetPasswordDoneDesc,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBackToLoginButton = goBackToLoginButton;
    this.resetPasswordDoneDesc = resetPasswordDoneDesc;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ResetPasswordDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached view whose XML layout parameters
    // are not resolved against any container.
    return ViewDataBinding.<ResetPasswordDoneBinding>inflateInternal(inflater, LayoutResources.activity_reset_password_done, null, false, component);
  }
}
