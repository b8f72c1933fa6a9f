/*
 * Maps the main layout's root and its eight views with ids into one array, then hands them to the
 * superclass as typed views, with the ViewStub wrapped in a ViewStubProxy. No variables or
 * observable fields are kept. A binding pass therefore clears the dirty flag and, once the stub
 * has inflated, also runs the inflated layout's bindings.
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

public class ActivityMainLayoutBindingImpl extends ActivityMainLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root; the views with ids fill slots 1 to 8.
    sViewsWithIds = new SparseIntArray();
    // Keys are view ids and values are slots in the array that mapBindings returns.
    sViewsWithIds.put(R.Ids.toolbar, 1);
    sViewsWithIds.put(R.Ids.toolbar_navigation_button, 2);
    sViewsWithIds.put(R.Ids.toolbar_buttons_container, 3);
    sViewsWithIds.put(R.Ids.tabs_container, 4);
    sViewsWithIds.put(R.Ids.tabs, 5);
    sViewsWithIds.put(R.Ids.view_pager, 6);
    sViewsWithIds.put(R.Ids.audioPlayerStub, 7);
    sViewsWithIds.put(R.Ids.sticky_container, 8);
  }

  public ActivityMainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is one slot for the root plus the eight ids above, so the highest slot, 8, fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed local fields. The views go in the superclass constructor's order, not slot
    // order, so slot 7 is first and slot 1 is fifth. Each cast throws ClassCastException if the
    // view with that id has another type.
    super(bindingComponent, root, 0
        , new ViewStubProxy((ViewStub) bindings[7])
        , (android.widget.LinearLayout) bindings[8]
        , (pl.lordator.android.lib.apptemplate.view.activity.main.AppTemplateTabLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (pl.lordator.android.lib.apptemplate.view.activity.main.ApplicationNameContainer) bindings[3]
        , (android.widget.ImageButton) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        );
    // setContainingBinding gives the proxy this binding as its parent for when the stub inflates
    // later.
    this.audioPlayerStub.setContainingBinding(this);
    ((View) bindings[0]).setTag(null);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The stub inflates lazily; until it does, there is no binding to run.
    if (this.audioPlayerStub.getBinding() != null) {
        executeBindingsOn(this.audioPlayerStub.getBinding());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
