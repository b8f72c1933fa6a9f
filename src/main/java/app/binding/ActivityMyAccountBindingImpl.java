/*
 * Concrete binding for the my-account layout, which nests the binding of an included footer
 * layout. It maps seventeen ids and one include to slots of a 20-element bindings array. Its dirty
 * bitmask uses bit 0x1 for a footer change and bit 0x2 for a full invalidation. Invalidation,
 * pending checks, lifecycle owner and execution are all passed on to the footer binding, so the
 * pair behaves as one unit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.IdResources;
import app.resources2.LayoutResources;

public final class ActivityMyAccountBindingImpl extends ActivityMyAccountBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized 20 to match the bindings array length passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    // The view in slot 1 holds the item_footer include, whose binding goes into slot 2 and is
    // later cast to ArrowFooterBinding.
    sIncludes.setIncludes(1, 
        new String[] {"item_footer"},
        new int[] {2},
        new int[] {LayoutResources.item_footer});
    // Id slots run from 3 to 19 because slots 0 to 2 are taken by the root, the include's parent
    // and the footer binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdResources.sticky_container, 3);
    sViewsWithIds.put(IdResources.toolbar_container, 4);
    sViewsWithIds.put(IdResources.appbar, 5);
    sViewsWithIds.put(IdResources.toolbar, 6);
    sViewsWithIds.put(IdResources.toolbar_title, 7);
    sViewsWithIds.put(IdResources.user_not_logged_container, 8);
    sViewsWithIds.put(IdResources.my_account_desc, 9);
    sViewsWithIds.put(IdResources.createAccountButton, 10);
    sViewsWithIds.put(IdResources.login_button, 11);
    sViewsWithIds.put(IdResources.fragment_container, 12);
    sViewsWithIds.put(IdResources.favourites_container, 13);
    sViewsWithIds.put(IdResources.progress_indicator, 14);
    sViewsWithIds.put(IdResources.bookmark_placeholder_view, 15);
    sViewsWithIds.put(IdResources.user_logged_container, 16);
    sViewsWithIds.put(IdResources.delete_account_button, 17);
    sViewsWithIds.put(IdResources.logout_button, 18);
    sViewsWithIds.put(IdResources.dialog_container, 19);
  }

  /**
   * The root FrameLayout is exposed only by this subclass; the abstract parent has no field for
   * it.
   */
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  /**
   * -1 sets every bit, so hasPendingBindings returns true until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public ActivityMyAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 slots: the root, the include parent, the footer binding and seventeen id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ActivityMyAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves field id 0 for the footer binding, which onFieldChange routes
    // to onChangeItemFooter.
    super(bindingComponent, root, 1, (com.google.android.material.appbar.AppBarLayout) bindings[5], (pl.lordator.android.lib.typeface.TypefaceTextView) bindings[15], (android.widget.Button) bindings[10], (android.widget.Button) bindings[17], (android.widget.FrameLayout) bindings[19], (androidx.appcompat.widget.LinearLayoutCompat) bindings[13], (androidx.appcompat.widget.LinearLayoutCompat) bindings[12], (ArrowFooterBinding) bindings[2], (android.widget.Button) bindings[11], (android.widget.Button) bindings[18], (pl.lordator.android.lib.typeface.TypefaceTextView) bindings[9], (android.widget.ProgressBar) bindings[14], (androidx.appcompat.widget.LinearLayoutCompat) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[6], (androidx.appcompat.widget.LinearLayoutCompat) bindings[4], (pl.lordator.android.lib.typeface.TypefaceTextView) bindings[7], (android.widget.LinearLayout) bindings[16], (android.widget.LinearLayout) bindings[8]
      );
    // Makes this binding the footer's containing binding, so a rebind requested by the footer is
    // passed up to this parent instead of being scheduled on its own.
    setContainedBinding(this.itemFooter);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag("layout/activity_my_account_0");
    ((android.widget.LinearLayout) bindings[1]).setTag(null);
    // Links this binding to the root view once all views are assigned.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 is the full-invalidation bit; 0x1 is left for onChangeItemFooter, so after a
            // footer change followed by invalidateAll the flags read 0x2, not 0x3.
            mDirtyFlags = 0x2L;
    }
    // The footer is invalidated too, so its views refresh together with this layout.
    itemFooter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the footer counts as pending here even when this binding's own flags are
    // zero.
    if (itemFooter.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The footer gets the same owner, so its LiveData-style observers follow the same lifecycle as
    // this binding.
    itemFooter.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Field id 0 is the footer registration; any other id falls through to false.
      case 0 :
        return onChangeItemFooter((ArrowFooterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemFooter(ArrowFooterBinding ItemFooter, int fieldId) {
    // Field id 0 is the id the data-binding library uses for a change to the whole object; only
    // that case sets bit 0x1 and returns true.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears every bit, including the footer bit; no view in this layout is bound from data, so
      // the footer is the only remaining work.
      mDirtyFlags = 0;
    }
    // Runs the footer's pending bindings now, within this pass, so parent and child update in the
    // same frame.
    executeBindingsOn(itemFooter);
  }
}
