/*
 * Concrete binding for the reset-password-done layout. Four ids are mapped into slots 1 to 4 of a
 * five-slot array, with the root LinearLayout in slot 0. The private constructor reorders those
 * slots to match the base constructor's parameter order. It then clears the root tag, records this
 * binding on the root and marks itself dirty, and each later rebind only resets that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.IdResources;

public final class ResetPasswordDoneBindingImpl extends ResetPasswordDoneBinding {
  /**
   * Slots are assigned as appbar 1, toolbar 2, description 3 and go-back button 4, with slot 0
   * left for the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray viewIdMap = new SparseIntArray();
    viewIdMap.put(IdResources.appbar, 1);
    viewIdMap.put(IdResources.toolbar, 2);
    viewIdMap.put(IdResources.reset_password_done_desc, 3);
    viewIdMap.put(IdResources.go_back_to_login_button, 4);
    sViewsWithIds = viewIdMap;
  }

  @SuppressWarnings("deprecation")
  public ResetPasswordDoneBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Five slots are needed: the root plus four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ResetPasswordDoneBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order, so appbar comes from slot 1,
    // the button from slot 4, the description from slot 3 and the toolbar from slot 2.
    super(bindingComponent, root, 0
          , (com.google.android.material.appbar.AppBarLayout) bindings[1]
          , (android.widget.Button) bindings[4]
          , (pl.lordator.android.lib.typeface.TypefaceTextView) bindings[3]
          , (androidx.appcompat.widget.Toolbar) bindings[2]
          );
    ((LinearLayout) bindings[0]).setTag(null);
    // Records this binding on the root view so it can be looked up from that view.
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
