/*
 * Concrete binding for the arrow footer layout. A static id table tells
 * ViewDataBinding.mapBindings which child views to collect, and the private constructor passes
 * those views to the base class. A single dirty flag records whether a rebind is pending. Nothing
 * is bound from variables or observed fields, so a rebind pass only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.IdResources;

public final class ArrowFooterBindingImpl extends ArrowFooterBinding {
  /**
   * Maps view ids to slots in the bindings array, with slot 0 kept for the root, so footer_title
   * lands in bindings[1] and arrow lands in bindings[2].
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray viewIdMap = new SparseIntArray();
    viewIdMap.put(IdResources.footer_title, 1);
    viewIdMap.put(IdResources.arrow, 2);
    sViewsWithIds = viewIdMap;
  }

  @SuppressWarnings("deprecation")
  public ArrowFooterBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Three slots are needed: the root plus the two ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ArrowFooterBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0
          , (android.widget.ImageView) bindings[2]
          , (pl.lordator.android.lib.typeface.TypefaceTextView) bindings[1]
          );
    ((LinearLayout) bindings[0]).setTag(null);
    // Runs after the root LinearLayout's own tag has been cleared, and records this binding on the
    // root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; 0x1 keeps hasPendingBindings true until executeBindings writes
        // 0.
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
