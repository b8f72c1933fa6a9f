/*
 * Concrete binding for activity_main that owns no variables and mainly keeps the nested mainLayout
 * binding in step with itself. Invalidation, pending-binding checks, the lifecycle owner and
 * executeBindings are all forwarded to mainLayout. A whole-binding change reported for mainLayout,
 * which is local field 0, marks this binding dirty. mDirtyFlags uses two bits under
 * synchronized(this): 0x1 for a mainLayout change and 0x2 for a full invalidation.
 */
package pl.lordator.android.lib.apptemplate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pl.lordator.android.lib.apptemplate.BR;
import pl.lordator.android.lib.apptemplate.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 6 slots. Slot 1, which becomes drawerLayout, includes activity_main_layout, and
    // that layout's binding is stored in slot 2, which becomes mainLayout.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
        new String[] {"activity_main_layout"},
        new int[] {2},
        new int[] {pl.lordator.android.lib.apptemplate.R.layout.activity_main_layout});
    // Slots 0 and 1 have no entry here; they become rootLayout and drawerLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.Ids.navigation_view, 3);
    sViewsWithIds.put(R.Ids.error_view, 4);
    sViewsWithIds.put(R.Ids.dialog_container, 5);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 local field: mainLayout, handled as field 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
        , (pl.lordator.android.lib.errorview.ErrorView) bindings[4]
        , (pl.lordator.android.lib.apptemplate.databinding.ActivityMainLayoutBinding) bindings[2]
        , (pl.lordator.android.lib.apptemplate.view.navigation.MainNavigationView) bindings[3]
        , (android.widget.FrameLayout) bindings[0]
        );
    this.drawerLayout.setTag(null);
    // Registers mainLayout as a contained binding so that its changes arrive at onFieldChange.
    setContainedBinding(this.mainLayout);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the child as well, so both bindings rebind on the next pass.
    mainLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, even when this binding's own flags are 0.
    if (mainLayout.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout observes with the same lifecycle owner.
    mainLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMainLayout((pl.lordator.android.lib.apptemplate.databinding.ActivityMainLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMainLayout(pl.lordator.android.lib.apptemplate.databinding.ActivityMainLayoutBinding object, int fieldId) {
    // Only a whole-binding change (BR._all) of mainLayout sets bit 0x1. Any other fieldId returns
    // false and leaves the flags untouched.
    if (fieldId == BR._all) {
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
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings on every pass, whichever bit was set.
    executeBindingsOn(mainLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
