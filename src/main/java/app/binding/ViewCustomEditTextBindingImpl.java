/*
 * Concrete binding for the custom edit-text layout. It maps five view ids to slots of a
 * six-element bindings array, casts them into the abstract parent and tracks pending work with one
 * dirty bit. No data is bound into the views, so executeBindings only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.IdResources;

public final class ViewCustomEditTextBindingImpl extends ViewCustomEditTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots start at 1 because slot 0 is the root LinearLayout; the RelativeLayout exposed as
    // customEditText is a child at slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdResources.edit_text_title, 1);
    sViewsWithIds.put(IdResources.custom_edit_text, 2);
    sViewsWithIds.put(IdResources.edit_text, 3);
    sViewsWithIds.put(IdResources.mask_button, 4);
    sViewsWithIds.put(IdResources.edit_text_error, 5);
  }

  /**
   * Every bit starts set, so the binding is pending until executeBindings first runs.
   */
  public long mDirtyFlags = -1L;

  public ViewCustomEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the root plus five id-mapped views; a new id entry needs this size raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewCustomEditTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root LinearLayout, is not kept as a field; only its tag is cleared on the next
    // line before setRootTag links this binding to the root.
    super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[2], (android.widget.EditText) bindings[3], (pl.lordator.android.lib.typeface.TypefaceTextView) bindings[5], (pl.lordator.android.lib.typeface.TypefaceTextView) bindings[1], (pl.lordator.android.lib.typeface.TypefaceTextView) bindings[4]
      );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Sets the single dirty bit and schedules a rebind.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // With no child bindings, the dirty flags alone decide whether work is pending.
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
    // No observable fields are registered (local field count 0), so every change report returns
    // false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flag; there are no bound expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
