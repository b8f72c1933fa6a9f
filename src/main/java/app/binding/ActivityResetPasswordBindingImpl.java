/*
 * Concrete binding for the reset-password layout. It maps seven view ids to slots of an
 * eight-element bindings array, casts them into the abstract parent and tracks pending work with
 * one dirty bit. No data is bound into the views, so executeBindings only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.IdResources;

public final class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots start at 1 because slot 0 holds the root LinearLayout that becomes rootLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdResources.appbar, 1);
    sViewsWithIds.put(IdResources.toolbar, 2);
    sViewsWithIds.put(IdResources.back_button, 3);
    sViewsWithIds.put(IdResources.exit_button, 4);
    sViewsWithIds.put(IdResources.login_error_view, 5);
    sViewsWithIds.put(IdResources.email_edit_text, 6);
    sViewsWithIds.put(IdResources.continue_button, 7);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until executeBindings first runs.
   */
  public long mDirtyFlags = -1L;

  public ActivityResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the root plus seven id-mapped views; adding an id to the table needs this size raised
    // to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the id table: for example slot 7 is the continue button and slot 6 the
    // CustomEditText, so a renumbered entry must be mirrored here.
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1], (android.widget.ImageView) bindings[3], (android.widget.Button) bindings[7], (pl.lordator.android.appcoral.view.CustomEditText) bindings[6], (android.widget.ImageView) bindings[4], (pl.lordator.android.lib.typeface.TypefaceTextView) bindings[5], (android.widget.LinearLayout) bindings[0], (androidx.appcompat.widget.Toolbar) bindings[2]
      );
    // Clears the tag the layout left on the root before setRootTag links this binding to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Sets the single dirty bit and schedules a rebind, so executeBindings runs before the
            // next frame.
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
