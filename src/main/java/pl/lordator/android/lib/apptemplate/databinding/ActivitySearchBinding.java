package pl.lordator.android.lib.apptemplate.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for activity_search; the mapper builds it, nothing reads its views.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
