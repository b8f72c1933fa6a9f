/*
 * Builds the concrete login binding from an already inflated root view. A static table maps each
 * view id to a slot. ViewDataBinding.mapBindings walks the hierarchy and fills an array by that
 * table, with the root in slot 0. The private constructor casts each slot and hands it to
 * ActivityLoginBinding in parameter order, then marks everything dirty and requests a rebind. The
 * layout has no variables or expressions, so executing bindings only clears the dirty flags.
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
import pl.lordator.android.appcoral.view.CustomEditText;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public final class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Maps each view id to an index in the bindings array. The table fills slots 1 through 13, and
     * mapBindings places the tagged root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so the binding reports pending work before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(IdResources.appbar, 1);
        sViewsWithIds.put(IdResources.toolbar, 2);
        sViewsWithIds.put(IdResources.exit_button, 3);
        sViewsWithIds.put(IdResources.login_error_view, 4);
        sViewsWithIds.put(IdResources.email_edit_text, 5);
        sViewsWithIds.put(IdResources.email_ready_container, 6);
        sViewsWithIds.put(IdResources.email_text_view, 7);
        sViewsWithIds.put(IdResources.change_email_button, 8);
        sViewsWithIds.put(IdResources.password_edit_text, 9);
        sViewsWithIds.put(IdResources.continue_button, 10);
        sViewsWithIds.put(IdResources.login_with_magic_link, 11);
        sViewsWithIds.put(IdResources.register_account_button, 12);
        sViewsWithIds.put(IdResources.forgot_password_button, 13);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must equal the highest index in sViewsWithIds plus one, because slot 0
        // holds the root and slots 1 through 13 hold the mapped views. A smaller count would leave
        // the array too short for the casts that follow.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows ActivityLoginBinding's constructor, not the index order. For
        // example, exit_button maps to 3, so bindings[3] is cast to ImageView and becomes
        // exitButton. Slot 0 holds the root, which becomes loginContainer. A view of the wrong
        // type at any slot throws ClassCastException here.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
        , (TypefaceTextView) bindings[8]
        , (Button) bindings[10]
        , (CustomEditText) bindings[5]
        , (LinearLayout) bindings[6]
        , (TypefaceTextView) bindings[7]
        , (ImageView) bindings[3]
        , (TypefaceTextView) bindings[13]
        , (TypefaceTextView) bindings[4]
        , (Button) bindings[11]
        , (CustomEditText) bindings[9]
        , (TypefaceTextView) bindings[12]
        , (LinearLayout) bindings[0]
        , (Toolbar) bindings[2]);
        // Clears the layout tag that data binding reads while mapping. That tag is no longer
        // needed once the views are mapped.
        loginContainer.setTag(null);
        // Records this binding on the root view, so a later DataBindingUtil lookup on the same
        // root returns this instance.
        setRootTag(root);
        // Runs only after the super constructor has stored every field, so the rebind that gets
        // scheduled never sees unset views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole flag word, so any earlier bits are dropped in favour of this
                // single bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the flags start at -1 and
            // invalidateAll sets them to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work, because no expression in this layout writes to
            // a view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId. No variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable can report here, so a change never asks
        // for a rebind.
        return false;
    }
}
