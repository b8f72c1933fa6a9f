/*
 * Gives typed access to the container view of fragment_paywall_block and the static ways to get
 * one. The inflate overloads inflate the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads look up the binding for an already inflated view. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take it as a
 * plain Object.
 */
package pl.lordator.android.lib.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for fragment_paywall_block.
 */
public abstract class FragmentPaywallBlockBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat paywallFragmentBlockContainer;

  /**
   * Protected: subclasses such as FragmentPaywallBlockBindingImpl pass in the view they found for
   * the container.
   */
  protected FragmentPaywallBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat paywallFragmentBlockContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paywallFragmentBlockContainer = paywallFragmentBlockContainer;
  }

  @NonNull
  public static FragmentPaywallBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaywallBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaywallBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaywallBlockBinding>inflateInternal(inflater, pl.lordator.android.lib.apptemplate.R.layout.fragment_paywall_block, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPaywallBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaywallBlockBinding>inflateInternal(inflater, pl.lordator.android.lib.apptemplate.R.layout.fragment_paywall_block, null, false, component);
  }

  public static FragmentPaywallBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaywallBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind is the inherited ViewDataBinding method, picked over the overloads
    // here by its (Object, View, int) parameters; its result is cast to this type.
    return (FragmentPaywallBlockBinding)bind(component, view, pl.lordator.android.lib.apptemplate.R.layout.fragment_paywall_block);
  }
}
