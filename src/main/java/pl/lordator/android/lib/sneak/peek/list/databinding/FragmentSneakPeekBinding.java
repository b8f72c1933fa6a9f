/*
 * Exposes the four views with ids in the sneak peek fragment layout as final fields, filled once
 * by the constructor from the subclass FragmentSneakPeekBindingImpl. The static inflate and bind
 * factories pass the layout id and a binding component to ViewDataBinding. The overloads without a
 * component use DataBindingUtil's default component.
 */
package pl.lordator.android.lib.sneak.peek.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.NestedRecycler;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.ShowableParentButton;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.StickyHeaderLayout;

/**
 * Abstract binding for fragment_sneak_peek, a layout without variables.
 */
public abstract class FragmentSneakPeekBinding extends ViewDataBinding {
  /**
   * Named as the view id sneak_peak_list is spelled; the subclass takes it from slot 2.
   */
  @NonNull
  public final NestedRecycler sneakPeakList;

  @NonNull
  public final ShowableParentButton sneakPeekRefreshButton;

  @NonNull
  public final SwipeRefreshLayout sneakPeekRefreshData;

  @NonNull
  public final StickyHeaderLayout sticky;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected FragmentSneakPeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedRecycler sneakPeakList, ShowableParentButton sneakPeekRefreshButton,
      SwipeRefreshLayout sneakPeekRefreshData, StickyHeaderLayout sticky) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sneakPeakList = sneakPeakList;
    this.sneakPeekRefreshButton = sneakPeekRefreshButton;
    this.sneakPeekRefreshData = sneakPeekRefreshData;
    this.sticky = sticky;
  }

  @NonNull
  public static FragmentSneakPeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for an explicit binding component; prefer the three-argument form.
   */
  @Deprecated
  @NonNull
  public static FragmentSneakPeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<FragmentSneakPeekBinding>inflateInternal(inflater, pl.lordator.android.lib.sneak.peek.list.R.layout.fragment_sneak_peek, root, attachToRoot, component);
  }

  public static FragmentSneakPeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSneakPeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of fragment_sneak_peek; ViewDataBinding.bind
    // resolves the binding from that layout id.
    return (FragmentSneakPeekBinding)bind(component, view, pl.lordator.android.lib.sneak.peek.list.R.layout.fragment_sneak_peek);
  }
}
