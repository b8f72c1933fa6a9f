/*
 * Builds the concrete gallery item binding from an inflated root. ViewDataBinding.mapBindings
 * fills a 4-slot array from the static id table, with the RelativeLayout root in slot 0. The
 * private constructor passes the image, gallery image and title slots to ItemGalleryBinding. It
 * then clears the root's tag, records the binding on the root and requests a rebind. Nothing is
 * bound to expressions, so a rebind only resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.IdResources;
import pl.lordator.android.lib.labeltextview.LabelTextView;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.UrlDrawView;

public final class ItemGalleryBindingImpl extends ItemGalleryBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 3 hold item_image, item_gallery_image and item_title. Slot 0 is the root.
        sViewsWithIds.put(IdResources.item_image, 1);
        sViewsWithIds.put(IdResources.item_gallery_image, 2);
        sViewsWithIds.put(IdResources.item_title, 3);
    }

    public ItemGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the top slot 3 plus the root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds
    private ItemGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ItemGalleryBinding's parameters, so slot 2 (item_gallery_image) comes
        // before slot 1 (item_image).
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
        , (UrlDrawView) bindings[1]
        , (LabelTextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Records this binding on the root, so DataBindingUtil can retrieve it from that view.
        setRootTag(root);
        // Called last, after the root tag is cleared and set, so the scheduled rebind sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough to make hasPendingBindings true until the next
                // executeBindings.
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
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole rebind, because the layout writes nothing to its
            // views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId, and the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
