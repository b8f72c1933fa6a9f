/*
 * Concrete binding for the section layout. It maps the section title and view pager ids to slots
 * of a three-element bindings array and passes them to the abstract parent. A single dirty bit
 * tracks pending work, and since nothing is bound from data, executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.IdResources;

public final class ViewSectionBindingImpl extends ViewSectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots start at 1 because slot 0 is the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdResources.section_title, 1);
    sViewsWithIds.put(IdResources.view_pager, 2);
  }

  /**
   * Every bit starts set, so the binding is pending until executeBindings first runs.
   */
  public long mDirtyFlags = -1L;

  public ViewSectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewSectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Title and pager are cast from slots 1 and 2 and passed up; slot 0, the root LinearLayout,
    // only has its tag cleared on the next line.
    super(bindingComponent, root, 0, (pl.lordator.android.lib.labeltextview.LabelTextView) bindings[1], (androidx.viewpager2.widget.ViewPager2) bindings[2]
      );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules a rebind once construction is complete.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // The only flag this binding uses; any non-zero value means a rebind is pending.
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Only resets the flag; there are no bound expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
