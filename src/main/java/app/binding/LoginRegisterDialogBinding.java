/*
 * Base binding for the login-or-register dialog view. It exposes the close button, the
 * create-account and login buttons, and the description text. Both inflate overloads build the
 * view with no parent and do not attach it, so the caller places the returned root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutResources;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public abstract class LoginRegisterDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TypefaceTextView description;

  public LoginRegisterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, Button createAccountButton, Button loginButton,
      TypefaceTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.createAccountButton = createAccountButton;
    this.loginButton = loginButton;
    this.description = description;
  }

  @NonNull
  public static LoginRegisterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the app-wide default binding component, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginRegisterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's XML layout parameters are not
    // resolved against any container, and the caller must add the returned root itself.
    return ViewDataBinding.<LoginRegisterDialogBinding>inflateInternal(inflater, LayoutResources.view_login_register_dialog, null, false, component);
  }
}
