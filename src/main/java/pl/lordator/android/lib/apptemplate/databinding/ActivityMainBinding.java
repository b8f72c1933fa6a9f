/*
 * Declares the typed handle to the activity_main layout: five views plus mainLayout, the binding
 * of a nested layout, all fixed at construction. The inflate and bind overloads without a
 * component supply DataBindingUtil's default component and delegate to the deprecated variants.
 * Those call ViewDataBinding.inflateInternal or the inherited bind with R.layout.activity_main.
 */
package pl.lordator.android.lib.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import pl.lordator.android.lib.apptemplate.view.navigation.MainNavigationView;
import pl.lordator.android.lib.errorview.ErrorView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ErrorView errorView;

  /**
   * Not a view but the binding of an included layout, so its views are reached through it, for
   * example mainLayout.getRoot().
   */
  @NonNull
  public final ActivityMainLayoutBinding mainLayout;

  @NonNull
  public final MainNavigationView navigationView;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The parameter order must match the subclass call; dialogContainer and rootLayout are both
   * FrameLayouts, so swapping them would still compile.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dialogContainer, DrawerLayout drawerLayout, ErrorView errorView,
      ActivityMainLayoutBinding mainLayout, MainNavigationView navigationView,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContainer = dialogContainer;
    this.drawerLayout = drawerLayout;
    this.errorView = errorView;
    this.mainLayout = mainLayout;
    this.navigationView = navigationView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, pl.lordator.android.lib.apptemplate.R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the returned root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, pl.lordator.android.lib.apptemplate.R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the inherited bind's base-type result; view is expected to be an
    // activity_main root.
    return (ActivityMainBinding)bind(component, view, pl.lordator.android.lib.apptemplate.R.layout.activity_main);
  }
}
