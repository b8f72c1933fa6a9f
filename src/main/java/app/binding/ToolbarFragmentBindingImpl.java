/*
 * Concrete binding for the toolbar-and-fragment layout. mapBindings collects the root plus five
 * mapped views into a six-slot array, and the private constructor casts each slot to its type in
 * the base constructor's order. It then clears the root tag, records this binding on the root and
 * calls invalidateAll. Because no variables or observed fields exist, the rebind this schedules
 * only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.IdResources;

public final class ToolbarFragmentBindingImpl extends ToolbarFragmentBinding {
  /**
   * Slots are assigned as fragment container 1, app bar 2, toolbar 3, toolbar title 4 and sticky
   * container 5; slot 0 holds the root LinearLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray viewIdMap = new SparseIntArray();
    viewIdMap.put(IdResources.fragment_container, 1);
    viewIdMap.put(IdResources.appbar, 2);
    viewIdMap.put(IdResources.toolbar, 3);
    viewIdMap.put(IdResources.toolbar_title, 4);
    viewIdMap.put(IdResources.sticky_container, 5);
    sViewsWithIds = viewIdMap;
  }

  @SuppressWarnings("deprecation")
  public ToolbarFragmentBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Six slots are needed: the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ToolbarFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Follows the base parameter order, so slots 2, 1, 5, 3 and 4 supply the app bar, fragment
    // container, sticky container, toolbar and title in that sequence.
    super(bindingComponent, root, 0
          , (com.google.android.material.appbar.AppBarLayout) bindings[2]
          , (android.widget.FrameLayout) bindings[1]
          , (android.widget.LinearLayout) bindings[5]
          , (androidx.appcompat.widget.Toolbar) bindings[3]
          , (pl.lordator.android.lib.typeface.TypefaceTextView) bindings[4]
          );
    ((LinearLayout) bindings[0]).setTag(null);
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
    // With no view values to write, the pass only marks the binding clean, and hasPendingBindings
    // returns false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
