/*
 * Base binding for the my-account fragment layout. It exposes the root LinearLayout, the
 * notifications switch and the container that holds notification tags. The three-argument inflate
 * fills in the default binding component and delegates to the deprecated overload, which inflates
 * the fragment layout through ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutResources;

public abstract class MyAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  @NonNull
  public final LinearLayout notificationsTagsContainer;

  public MyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, SwitchCompat notificationsSwitch,
      LinearLayout notificationsTagsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.notificationsSwitch = notificationsSwitch;
    this.notificationsTagsContainer = notificationsTagsContainer;
  }

  @NonNull
  public static MyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent and is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the fragment's container only supplies layout parameters, and the
    // view is added to it later by whoever hosts it.
    return ViewDataBinding.<MyAccountBinding>inflateInternal(inflater, LayoutResources.fragment_my_account, root, attachToRoot, component);
  }
}
