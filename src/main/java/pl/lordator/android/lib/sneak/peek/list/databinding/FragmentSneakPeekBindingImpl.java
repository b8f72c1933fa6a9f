/*
 * Concrete binding for the sneak peek fragment layout. A static table gives each view id a slot,
 * mapBindings fills the slots from the inflated tree, and the constructor hands slots 1 to 4 to
 * the parent fields. With no variables or observed fields, the dirty flag only tracks whether a
 * binding pass is still pending.
 */
package pl.lordator.android.lib.sneak.peek.list.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.lordator.android.lib.sneak.peek.list.R;

public class FragmentSneakPeekBindingImpl extends FragmentSneakPeekBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views with ids fill slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sneak_peek_refresh_data, 1);
    sViewsWithIds.put(R.id.sneak_peak_list, 2);
    sViewsWithIds.put(R.id.sticky, 3);
    sViewsWithIds.put(R.id.sneak_peek_refresh_button, 4);
  }

  public FragmentSneakPeekBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSneakPeekBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order comes from sViewsWithIds, not from the parameter order: the list is slot 2, the
    // button 4, the refresh layout 1 and the sticky header 3.
    super(bindingComponent, root, 0
        , (pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.NestedRecycler) bindings[2]
        , (pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.ShowableParentButton) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.StickyHeaderLayout) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // mDirtyFlags starts as all ones, is set to 1 here and back to 0 by executeBindings, so
        // hasPendingBindings stays true until a pass runs.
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
    // Any variable id is accepted and dropped, since the layout declares none.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
