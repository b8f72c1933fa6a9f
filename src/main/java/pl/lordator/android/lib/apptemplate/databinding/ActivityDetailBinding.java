/*
 * Declares the typed handle to the activity_detail layout: twelve public final view references
 * that are filled once through the constructor, plus static factories that either inflate that
 * layout or attach to a view already inflated from it. Each inflate and bind overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. So every path ends in ViewDataBinding.inflateInternal or the inherited
 * bind, always with R.layout.activity_detail. This type fixes the set of fields and the layout id,
 * and the instance itself is returned by those library calls.
 */
package pl.lordator.android.lib.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailViewPager;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout audioPlayerContainer;

  @NonNull
  public final ViewStubProxy audioPlayerStub;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DetailViewPager detailPager;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout stickyAdContainer;

  @NonNull
  public final LinearLayout stickyContainer;

  @NonNull
  public final LinearLayout successPageWrapper;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are stored in the order received and must match the order subclasses pass them.
   * Four are LinearLayouts and two are FrameLayouts, so swapping two of the same type would still
   * compile and silently point fields at the wrong views.
   */
  public ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout audioPlayerContainer, ViewStubProxy audioPlayerStub,
      CoordinatorLayout coordinatorLayout, DetailViewPager detailPager,
      FrameLayout dialogContainer, FloatingActionButton fab, LinearLayout rootLayout,
      LinearLayout stickyAdContainer, LinearLayout stickyContainer, LinearLayout successPageWrapper,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.audioPlayerContainer = audioPlayerContainer;
    this.audioPlayerStub = audioPlayerStub;
    this.coordinatorLayout = coordinatorLayout;
    this.detailPager = detailPager;
    this.dialogContainer = dialogContainer;
    this.fab = fab;
    this.rootLayout = rootLayout;
    this.stickyAdContainer = stickyAdContainer;
    this.stickyContainer = stickyContainer;
    this.successPageWrapper = successPageWrapper;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_detail under root, attaching it only if attachToRoot is true;
    // component may be null.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, pl.lordator.android.lib.apptemplate.R.layout.activity_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a hierarchy, for example with setContentView.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, pl.lordator.android.lib.apptemplate.R.layout.activity_detail, null, false, component);
  }

  public static ActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base type; view is expected to be
    // the root of an inflated activity_detail hierarchy.
    return (ActivityDetailBinding)bind(component, view, pl.lordator.android.lib.apptemplate.R.layout.activity_detail);
  }
}
