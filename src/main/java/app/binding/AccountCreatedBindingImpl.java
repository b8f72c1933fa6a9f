/*
 * Holds only dirty state for the activity_account_created binding. The constructor tags the root
 * and calls invalidateAll, which sets mDirtyFlags and asks for a rebind. executeBindings then just
 * clears the flags, and hasPendingBindings reports whether they are still set. invalidateAll,
 * hasPendingBindings and executeBindings touch mDirtyFlags under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the app's activity_account_created layout, which binds no variable and whose views no code looks up:
 * it only tags its root.
 */
public final class AccountCreatedBindingImpl extends ViewDataBinding {

  public AccountCreatedBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Zero local fields, so onFieldChange never has an observable to report on.
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
