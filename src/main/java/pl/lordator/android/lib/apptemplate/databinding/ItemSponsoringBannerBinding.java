package pl.lordator.android.lib.apptemplate.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_sponsoring_banner; the mapper builds it, nothing reads its views.
 */
public abstract class ItemSponsoringBannerBinding extends ViewDataBinding {

  public ItemSponsoringBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
