/*
 * Concrete binding for activity_detail that has no bindable variables and observes nothing. It
 * resolves the layout's views into a 13-slot array once and hands them to the parent constructor.
 * After that, its only rebind work is running the pending bindings of the audio player stub's
 * inner binding once that stub has been inflated. A single long, mDirtyFlags, guarded by
 * synchronized(this), records whether a rebind is pending: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it.
 */
package pl.lordator.android.lib.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import pl.lordator.android.lib.apptemplate.R;

public class ActivityDetailBindingImpl extends ActivityDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.Ids.success_page_wrapper, 3);
    sViewsWithIds.put(R.Ids.coordinator_layout, 4);
    sViewsWithIds.put(R.Ids.appbar, 5);
    sViewsWithIds.put(R.Ids.detail_pager, 6);
    sViewsWithIds.put(R.Ids.sticky_ad_container, 7);
    sViewsWithIds.put(R.Ids.audioPlayerContainer, 8);
    sViewsWithIds.put(R.Ids.audioPlayerStub, 9);
    sViewsWithIds.put(R.Ids.fab, 10);
    sViewsWithIds.put(R.Ids.dialog_container, 11);
    sViewsWithIds.put(R.Ids.sticky_container, 12);
  }

  // views
  @Nullable
  private final pl.lordator.android.lib.apptemplate.databinding.DetailToolbarLayoutBinding mboundView1;

  public ActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the slot count, one more than 12, the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, so no observable is tracked, which matches onFieldChange always returning
    // false.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[8]
        , new ViewStubProxy((ViewStub) bindings[9])
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
        , (pl.lordator.android.lib.apptemplate.view.activity.detail.DetailViewPager) bindings[6]
        , (android.widget.FrameLayout) bindings[11]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    // Gives the stub's proxy this binding as its owner before any rebind can reach the stub.
    this.audioPlayerStub.setContainingBinding(this);
        this.mboundView1 = (bindings[2] != null) ? pl.lordator.android.lib.apptemplate.databinding.DetailToolbarLayoutBinding.bind((android.view.View) bindings[2]) : null;
    // Clears the tags on rootLayout and toolbar, which were only needed while mapping; setRootTag
    // then marks root as belonging to this binding.
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses; any nonzero value counts as pending.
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
    // Before the stub is inflated, getBinding returns null and there is nothing to run. Once it is
    // inflated, the inner binding's pending work runs as part of this pass.
    if (this.audioPlayerStub.getBinding() != null) {
        executeBindingsOn(this.audioPlayerStub.getBinding());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
