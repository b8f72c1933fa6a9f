/*
 * Builds the concrete binding for the magic-link error layout from an inflated root.
 * ViewDataBinding.mapBindings fills a 7-slot array by the static id table, with the root in slot
 * 0. The private constructor casts each slot into the base-class parameter order. It then tags the
 * root, marks the binding dirty and requests a rebind. The layout binds nothing, so executing
 * bindings only resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.IdResources;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public final class ActivityMagicLinkErrorBindingImpl extends ActivityMagicLinkErrorBinding  {

    /**
     * Gives slots 1 through 6 to the app bar, toolbar, exit button, title, description and
     * back-to-login button. Slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Begins with every bit set, so hasPendingBindings is true from the moment the object exists.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(IdResources.appbar, 1);
        sViewsWithIds.put(IdResources.toolbar, 2);
        sViewsWithIds.put(IdResources.exit_button, 3);
        sViewsWithIds.put(IdResources.magicLinkErrorTitle, 4);
        sViewsWithIds.put(IdResources.magicLinkErrorDescription, 5);
        sViewsWithIds.put(IdResources.go_back_to_login_button, 6);
    }

    public ActivityMagicLinkErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the highest slot in sViewsWithIds (6) plus one for the root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds
    private ActivityMagicLinkErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the constructor's parameter order. For example, magicLinkErrorTitle
        // maps to 4, so bindings[4] becomes magicLinkErrorTitle, and the root in bindings[0]
        // becomes rootContainer.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
        , (ImageView) bindings[3]
        , (Button) bindings[6]
        , (TypefaceTextView) bindings[5]
        , (TypefaceTextView) bindings[4]
        , (LinearLayout) bindings[0]
        , (Toolbar) bindings[2]);
        // Clears the mapping tag from the root container once its slot has been filled.
        rootContainer.setTag(null);
        // Lets DataBindingUtil find this binding again from the same root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single flag bit, so the next executeBindings has work to clear and
                // requestRebind has a reason to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions write to views in this layout, so resetting the flags completes a
            // rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered (the local field count is 0), so no field change triggers
        // a rebind.
        return false;
    }
}
