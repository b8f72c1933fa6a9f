/*
 * Exposes the views of activity_about as final fields; ActivityAboutBindingImpl fills them from
 * the inflated view tree. The static inflate and bind methods pass through ViewDataBinding with
 * DataBindingUtil's default component. The data binding library then creates the concrete instance
 * for this layout's id. Because the fields are final and set only in the constructor, the binding
 * always points at the views of the tree it was made from.
 */
package pl.lordator.android.lib.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import pl.lordator.android.lib.apptemplate.view.activity.main.ApplicationNameContainer;

/**
 * Abstract binding for activity_about.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ApplicationNameContainer aboutApp;

  @NonNull
  public final TextView aboutAppName;

  @NonNull
  public final TextView aboutAppVersion;

  @NonNull
  public final View mainLayout;

  @NonNull
  public final ImageView raspTechLogo;

  @NonNull
  public final ImageView ringLogo;

  @NonNull
  public final View rootLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The field order differs from the slot order. The Impl passes slots 1, 3, 5, 6, 4, 7, 8, 0 and
   * 2, in that order. So appBarLayout gets slot 1, aboutApp gets slot 3, and rootLayout gets slot
   * 0, which is the root view itself.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ApplicationNameContainer aboutApp, TextView aboutAppName, TextView aboutAppVersion, View mainLayout, ImageView raspTechLogo, ImageView ringLogo, View rootLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.aboutApp = aboutApp;
    this.aboutAppName = aboutAppName;
    this.aboutAppVersion = aboutAppVersion;
    this.mainLayout = mainLayout;
    this.raspTechLogo = raspTechLogo;
    this.ringLogo = ringLogo;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null, and forwards to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. The returned binding still describes
    // the inflated layout, not root.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, pl.lordator.android.lib.apptemplate.R.layout.activity_about, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, pl.lordator.android.lib.apptemplate.R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated activity_about tree. The layout id tells the library
    // which binding to create for it.
    return (ActivityAboutBinding)bind(component, view, pl.lordator.android.lib.apptemplate.R.layout.activity_about);
  }
}
