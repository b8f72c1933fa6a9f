/*
 * Builds the concrete video sneak-peek binding from an inflated RelativeLayout root.
 * ViewDataBinding.mapBindings fills a 7-slot array from the id table, with the root in slot 0. The
 * private constructor casts the slots into SneakPeekVideoBinding's parameter order, clears the
 * root tag, records the binding and requests a rebind. setVariable accepts only id 1, and the view
 * model it receives changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import app.resources2.IdResources;
import pl.lordator.android.lib.labeltextview.LabelTextView;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public final class SneakPeekVideoItemBinding extends SneakPeekVideoBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 6 hold the video container, player, share button, title, meta row and
        // authors. Slot 0 is the root.
        sViewsWithIds.put(IdResources.item_video_container, 1);
        sViewsWithIds.put(IdResources.item_player, 2);
        sViewsWithIds.put(IdResources.item_share, 3);
        sViewsWithIds.put(IdResources.item_title, 4);
        sViewsWithIds.put(IdResources.item_meta, 5);
        sViewsWithIds.put(IdResources.item_authors, 6);
    }

    public SneakPeekVideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the top slot 6 plus the root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds
    private SneakPeekVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, item_share maps to 3, so bindings[3] is cast to ImageButton and becomes
        // share. The meta row from slot 5 is passed but the base class does not store it.
        super(bindingComponent, root, 0
                , (TypefaceTextView) bindings[6]
        , (LinearLayout) bindings[5]
        , (FrameLayout) bindings[2]
        , (ImageButton) bindings[3]
        , (LabelTextView) bindings[4]
        , (PercentRelativeLayout) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the 0x2 bit alone, replacing any earlier flags, and leaves
                // hasPendingBindings true until the rebind runs.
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
            // Clearing the flags is the only effect, because no expressions write to this layout's
            // views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // An object of another type throws ClassCastException at the cast. Null passes through
            // to setViewModel.
            if (1 == variableId) {
                setViewModel((SneakPeekVideoModel) variable);
            }
            else {
                // Any id other than 1 is reported back as not handled by this binding.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SneakPeekVideoModel viewModel) {
        // The layout binds no expressions to the model
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
