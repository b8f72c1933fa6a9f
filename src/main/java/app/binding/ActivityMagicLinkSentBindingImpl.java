/*
 * Concrete binding for the magic-link-sent layout. It maps four view ids to slots of a bindings
 * array, casts those views into the abstract parent and tracks pending work with a single dirty
 * bit. Nothing in the layout is bound from data, so executeBindings only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.IdResources;

public final class ActivityMagicLinkSentBindingImpl extends ActivityMagicLinkSentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers index the array built by mapBindings; slot 0 is the root LinearLayout, so
    // id-mapped views start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdResources.appbar, 1);
    sViewsWithIds.put(IdResources.toolbar, 2);
    sViewsWithIds.put(IdResources.exit_button, 3);
    sViewsWithIds.put(IdResources.magicLinkSentDesc, 4);
  }

  /**
   * Starts with every bit set, so the binding reports pending work until executeBindings first
   * clears it.
   */
  public long mDirtyFlags = -1L;

  public ActivityMagicLinkSentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 5 is the root plus the four id-mapped views; a new entry in sViewsWithIds needs
    // this count raised to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityMagicLinkSentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1], (android.widget.ImageView) bindings[3], (pl.lordator.android.lib.typeface.TypefaceTextView) bindings[4], (android.widget.LinearLayout) bindings[0], (androidx.appcompat.widget.Toolbar) bindings[2]
      );
    // Clears the tag the layout left on the root before setRootTag links this binding to the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules a rebind, so executeBindings runs once before the first
    // frame.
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
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flag; with no bound expressions there is no view work to do.
      mDirtyFlags = 0;
    }
  }
}
