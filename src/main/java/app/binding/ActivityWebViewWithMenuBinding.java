/*
 * Builds a concrete binding for the web-view-with-menu layout by reusing
 * ActivityFavouriteListBinding's set of view fields. ViewDataBinding.mapBindings fills a 13-slot
 * array from the static id table, with the root in slot 0. The private constructor casts the slots
 * into the base-class parameter order, tags the root container, marks the binding dirty and
 * requests a rebind. The layout binds no expressions, so executing bindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.IdResources;
import pl.lordator.android.lib.errorview.ErrorView;
import pl.lordator.android.lib.typeface.TypefaceTextView;

/**
 * Extends ActivityFavouriteListBinding, so callers get the same public fields, from backButton to
 * toolbarContainer, filled from this layout's views.
 */
public final class ActivityWebViewWithMenuBinding extends ActivityFavouriteListBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Slots 1 through 12 cover the toolbar container, app bar, toolbar, the header buttons,
        // the title, the favourites container, the placeholder and the error view. Slot 0 is the
        // root.
        sViewsWithIds.put(IdResources.toolbar_container, 1);
        sViewsWithIds.put(IdResources.appbar, 2);
        sViewsWithIds.put(IdResources.toolbar, 3);
        sViewsWithIds.put(IdResources.back_button, 4);
        sViewsWithIds.put(IdResources.cancel_button, 5);
        sViewsWithIds.put(IdResources.select_all_button, 6);
        sViewsWithIds.put(IdResources.bookmark_title, 7);
        sViewsWithIds.put(IdResources.select_button, 8);
        sViewsWithIds.put(IdResources.delete_button, 9);
        sViewsWithIds.put(IdResources.favourites_container, 10);
        sViewsWithIds.put(IdResources.bookmark_placeholder_view, 11);
        sViewsWithIds.put(IdResources.error_view, 12);
    }

    public ActivityWebViewWithMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 equals the top index 12 plus the root slot 0. Every cast in the private
        // constructor indexes within that range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds
    private ActivityWebViewWithMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must line up with ActivityFavouriteListBinding's parameters. For example,
        // error_view maps to 12, so bindings[12] becomes errorView. The toolbar_container at index
        // 1 goes last, as toolbarContainer. A view of another type at any slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
        , (ImageView) bindings[4]
        , (TypefaceTextView) bindings[11]
        , (TypefaceTextView) bindings[7]
        , (TypefaceTextView) bindings[5]
        , (TypefaceTextView) bindings[9]
        , (ErrorView) bindings[12]
        , (LinearLayoutCompat) bindings[10]
        , (TypefaceTextView) bindings[6]
        , (TypefaceTextView) bindings[8]
        , (LinearLayoutCompat) bindings[0]
        , (Toolbar) bindings[3]
        , (LinearLayoutCompat) bindings[1]);
        // Unlike the other Impl bindings, which set null, this one gives the root container a
        // layout tag string after mapping.
        rootContainer.setTag("layout/activity_web_view_with_menu_0");
        // Associates this binding with the root, so DataBindingUtil can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit before scheduling the rebind, so hasPendingBindings reports
                // true until the rebind runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True at construction (flags are -1) and after any invalidateAll, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The layout has no binding expressions, so clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so this always reports that no rebind is needed.
        return false;
    }
}
