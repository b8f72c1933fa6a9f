/*
 * Gives typed access to the error and progress views of fragment_paywall_init and the static ways
 * to obtain the binding. inflate creates the layout through ViewDataBinding.inflateInternal, and
 * bind finds the binding for a view already inflated from that layout. Each overload without a
 * component fills in DataBindingUtil.getDefaultComponent() and hands over to the deprecated
 * variant that takes one.
 */
package pl.lordator.android.lib.apptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pl.lordator.android.lib.errorview.ErrorView;

/**
 * Abstract binding for fragment_paywall_init.
 */
public abstract class FragmentPaywallInitBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView error;

  @NonNull
  public final ProgressBar progress;

  /**
   * Takes error before progress, the reverse of the slot order in FragmentPaywallInitBindingImpl,
   * which maps progress to slot 1 and error to slot 2.
   */
  protected FragmentPaywallInitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorView error, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.progress = progress;
  }

  @NonNull
  public static FragmentPaywallInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaywallInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaywallInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaywallInitBinding>inflateInternal(inflater, pl.lordator.android.lib.apptemplate.R.layout.fragment_paywall_init, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPaywallInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaywallInitBinding>inflateInternal(inflater, pl.lordator.android.lib.apptemplate.R.layout.fragment_paywall_init, null, false, component);
  }

  public static FragmentPaywallInitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaywallInitBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified three-argument bind resolves to the inherited ViewDataBinding method, since
    // neither overload here takes an int layout id; the result is cast to this type.
    return (FragmentPaywallInitBinding)bind(component, view, pl.lordator.android.lib.apptemplate.R.layout.fragment_paywall_init);
  }
}
