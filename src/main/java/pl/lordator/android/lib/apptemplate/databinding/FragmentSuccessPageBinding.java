/*
 * Holds one field, the container view, set once in the constructor and final after that.
 */
package pl.lordator.android.lib.apptemplate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for fragment_success_page: the container the success page block goes into.
 */
public abstract class FragmentSuccessPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat successPageFragmentContainer;

  /**
   * The local field count passes through to ViewDataBinding unchanged; the Impl subclass passes 0.
   */
  public FragmentSuccessPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat successPageFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.successPageFragmentContainer = successPageFragmentContainer;
  }
}
