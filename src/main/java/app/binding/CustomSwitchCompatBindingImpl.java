/*
 * Concrete binding for the custom switch layout. The id table tells mapBindings which views to
 * collect into a four-slot array, and the private constructor casts each slot to its view type for
 * the base class. After the root tag is cleared and this binding is recorded on the root,
 * invalidateAll sets the dirty flag and asks for a rebind. executeBindings has no view values to
 * write, so it only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.IdResources;

public final class CustomSwitchCompatBindingImpl extends CustomSwitchCompatBinding {
  /**
   * switchText, customSwitch and error take slots 1, 2 and 3; slot 0 holds the root LinearLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray viewIdMap = new SparseIntArray();
    viewIdMap.put(IdResources.switchText, 1);
    viewIdMap.put(IdResources.customSwitch, 2);
    viewIdMap.put(IdResources.error, 3);
    sViewsWithIds = viewIdMap;
  }

  @SuppressWarnings("deprecation")
  public CustomSwitchCompatBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Four slots are needed: the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private CustomSwitchCompatBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
          , (androidx.appcompat.widget.SwitchCompat) bindings[2]
          , (pl.lordator.android.lib.typeface.TypefaceTextView) bindings[3]
          , (android.widget.TextView) bindings[1]
          );
    ((LinearLayout) bindings[0]).setTag(null);
    // Records this binding on the root view so a later lookup from that view returns this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writing 0x1 under the lock marks one pending rebind, and requestRebind then schedules
        // the executeBindings pass.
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
