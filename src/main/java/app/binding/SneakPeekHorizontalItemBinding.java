/*
 * Builds the concrete horizontal sneak-peek binding from an inflated RelativeLayout root.
 * ViewDataBinding.mapBindings fills a 9-slot array, with slot 0 the root and slot 1 an included
 * divider. Slots 2 to 8 are filled from the id table. The constructor passes the view slots to
 * SneakPeekHorizontalBinding, binds the divider when present, tags the root and requests a rebind.
 * setVariable accepts only id 1 as the view model. setViewModel and executeBindings write nothing
 * to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import app.resources2.IdResources;
import pl.lordator.android.lib.labeltextview.LabelTextView;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.UrlDrawView;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public final class SneakPeekHorizontalItemBinding extends SneakPeekHorizontalBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // The table starts at 2 because slot 0 holds the root and slot 1 is taken by the divider.
        sViewsWithIds.put(IdResources.item_image_container, 2);
        sViewsWithIds.put(IdResources.item_image, 3);
        sViewsWithIds.put(IdResources.item_category, 4);
        sViewsWithIds.put(IdResources.item_title, 5);
        sViewsWithIds.put(IdResources.item_dek, 6);
        sViewsWithIds.put(IdResources.item_meta, 7);
        sViewsWithIds.put(IdResources.item_authors, 8);
    }

    public SneakPeekHorizontalItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the top slot 8 plus one. It also covers slot 1, which has no id entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds
    private SneakPeekHorizontalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, item_authors maps to 8, so bindings[8] is cast to TypefaceTextView and
        // becomes authors. Slots 2 and 7 (image container and meta row) are passed but are not
        // stored by the base class.
        super(bindingComponent, root, 0
                , (TypefaceTextView) bindings[8]
        , (LabelTextView) bindings[4]
        , (LabelTextView) bindings[6]
        , (UrlDrawView) bindings[3]
        , (PercentRelativeLayout) bindings[2]
        , (LinearLayout) bindings[7]
        , (LabelTextView) bindings[5]);
        // Slot 1 has no entry in sViewsWithIds, so only mapBindings' own lookup fills it, and it
        // may be null.
        Object divider = bindings[1];
        if (divider != null) {
            // The null check above matters because IncludedLayoutBinding.bind throws
            // NullPointerException on a null view.
            IncludedLayoutBinding.bind((View) divider);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2 rather than 0x1. Any earlier bits are replaced by this single bit.
                mDirtyFlags = 0x2L;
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 1 is routed. A value that is not a SneakPeekHorizontalModel throws
            // ClassCastException. A null value passes the cast and reaches setViewModel.
            if (1 == variableId) {
                setViewModel((SneakPeekHorizontalModel) variable);
            }
            else {
                // Tells the caller that this binding has no variable with that id.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SneakPeekHorizontalModel viewModel) {
        // The layout binds no expressions to the model
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observables that could report a change here.
        return false;
    }
}
