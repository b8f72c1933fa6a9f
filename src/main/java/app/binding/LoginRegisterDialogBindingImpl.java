/*
 * Concrete binding for the login-or-register dialog view. mapBindings walks the inflated tree and
 * fills a five-slot array using the id table, and the private constructor casts the four mapped
 * slots into the base fields. Slot 0 is kept here as the FrameLayout root. The root's tag is
 * cleared, this binding is recorded on it, and invalidateAll schedules the first rebind, which
 * only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.IdResources;

public final class LoginRegisterDialogBindingImpl extends LoginRegisterDialogBinding {
  /**
   * Slots are assigned as description 1, create account 2, login 3 and close 4, with slot 0 left
   * for the root FrameLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray viewIdMap = new SparseIntArray();
    viewIdMap.put(IdResources.login_register_dialog_description, 1);
    viewIdMap.put(IdResources.create_account_button, 2);
    viewIdMap.put(IdResources.login_button, 3);
    viewIdMap.put(IdResources.close_button, 4);
    sViewsWithIds = viewIdMap;
  }

  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @SuppressWarnings("deprecation")
  public LoginRegisterDialogBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Five slots are needed: the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LoginRegisterDialogBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
          , (android.widget.ImageView) bindings[4]
          , (android.widget.Button) bindings[2]
          , (android.widget.Button) bindings[3]
          , (pl.lordator.android.lib.typeface.TypefaceTextView) bindings[1]
          );
    // The base class has no field for the root, so this subclass keeps its own reference to it.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The all-ones field initializer runs as soon as super returns, so the flag is all ones at
    // this point; invalidateAll then overwrites it with 0x1 and requests the first rebind.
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
