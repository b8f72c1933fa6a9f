/*
 * Concrete binding for the my-account layout. mapBindings fills a three-slot array whose slot 0 is
 * the root, and the private constructor passes all three slots to the base fields. The root's tag
 * is cleared through the inherited rootLayout field, and the dirty flag is set so a rebind runs.
 * That rebind writes nothing to the views and only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.IdResources;

public final class MyAccountBindingImpl extends MyAccountBinding {
  /**
   * notificationsSwitch and notificationsTagsContainer take slots 1 and 2; the root is not in the
   * table and fills slot 0.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray viewIdMap = new SparseIntArray();
    viewIdMap.put(IdResources.notificationsSwitch, 1);
    viewIdMap.put(IdResources.notificationsTagsContainer, 2);
    sViewsWithIds = viewIdMap;
  }

  @SuppressWarnings("deprecation")
  public MyAccountBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private MyAccountBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // bindings[0], the root LinearLayout, becomes the base field rootLayout, which is why the next
    // line can reach the root through this.rootLayout.
    super(bindingComponent, root, 0
          , (android.widget.LinearLayout) bindings[0]
          , (androidx.appcompat.widget.SwitchCompat) bindings[1]
          , (android.widget.LinearLayout) bindings[2]
          );
    this.rootLayout.setTag(null);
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
