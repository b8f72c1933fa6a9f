/*
 * Declares the views of the main screen's content layout as final fields, set once in the
 * constructor. It also offers static inflate and bind entry points that all end in ViewDataBinding
 * with the activity_main_layout id. The inflate and bind forms without a component fill in
 * DataBindingUtil's default component. They then forward to the deprecated overloads that take the
 * component explicitly.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import pl.lordator.android.lib.apptemplate.view.activity.main.AppTemplateTabLayout;
import pl.lordator.android.lib.apptemplate.view.activity.main.ApplicationNameContainer;

/**
 * Abstract binding for activity_main_layout, the main screen's content inside the drawer: toolbar,
 * section tabs, pager, audio player placeholder and the sticky bottom container.
 */
public abstract class ActivityMainLayoutBinding extends ViewDataBinding {
  /**
   * A proxy rather than a view. The stub inflates the audio player only when asked, and the proxy
   * then gives access to the inflated view or its binding.
   */
  @NonNull
  public final ViewStubProxy audioPlayerStub;

  @NonNull
  public final LinearLayout stickyContainer;

  @NonNull
  public final AppTemplateTabLayout tabs;

  @NonNull
  public final FrameLayout tabsContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ApplicationNameContainer toolbarButtonsContainer;

  @NonNull
  public final ImageButton toolbarNavigationButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass must pass the views in this order.
   */
  protected ActivityMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy audioPlayerStub, LinearLayout stickyContainer, AppTemplateTabLayout tabs,
      FrameLayout tabsContainer, Toolbar toolbar, ApplicationNameContainer toolbarButtonsContainer,
      ImageButton toolbarNavigationButton, ViewPager viewPager) {
    // The local field count sizes ViewDataBinding's table of observed fields; the subclass decides
    // the number.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayerStub = audioPlayerStub;
    this.stickyContainer = stickyContainer;
    this.tabs = tabs;
    this.tabsContainer = tabsContainer;
    this.toolbar = toolbar;
    this.toolbarButtonsContainer = toolbarButtonsContainer;
    this.toolbarNavigationButton = toolbarNavigationButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params. With attachToRoot false the view comes back unattached, and
    // the caller adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainLayoutBinding>inflateInternal(inflater, pl.lordator.android.lib.apptemplate.R.layout.activity_main_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, the same path inflate(inflater) takes once the default
    // component is filled in.
    return ViewDataBinding.<ActivityMainLayoutBinding>inflateInternal(inflater, pl.lordator.android.lib.apptemplate.R.layout.activity_main_layout, null, false, component);
  }

  public static ActivityMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from activity_main_layout, since the layout id
    // decides which binding class the library creates.
    return (ActivityMainLayoutBinding)bind(component, view, pl.lordator.android.lib.apptemplate.R.layout.activity_main_layout);
  }
}
