/*
 * Base binding for the custom switch layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the switch layout resource, and the constructor keeps the
 * switch label text view for callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutResources;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public abstract class CustomSwitchCompatBinding extends ViewDataBinding {
  public CustomSwitchCompatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat customSwitch, TypefaceTextView error, TextView switchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchText = switchText;
  }

  @NonNull
  public static CustomSwitchCompatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSwitchCompatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout parameters, and root may be null.
    return ViewDataBinding.<CustomSwitchCompatBinding>inflateInternal(inflater, LayoutResources.view_custom_switch_compat, root, attachToRoot, component);
  }

  @NonNull
  public final TextView switchText;
}
