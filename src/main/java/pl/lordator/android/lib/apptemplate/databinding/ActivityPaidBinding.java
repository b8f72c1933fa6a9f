package pl.lordator.android.lib.apptemplate.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for activity_paid; the activity only sets its content through it.
 */
public abstract class ActivityPaidBinding extends ViewDataBinding {

  public ActivityPaidBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
