/*
 * Binds the lifestyle row layout. mapBindings finds the image, title and authors views, and the
 * constructor hands them to LifestyleItemBinding. After that the class tracks only a dirty flag:
 * invalidateAll, hasPendingBindings and executeBindings work on mDirtyFlags under the instance
 * lock. executeBindings only clears the flag, because nothing in the layout reads the model.
 * setVariable accepts variable id 1 as the view model and passes it to setViewModel, which ignores
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.IdResources;
import pl.lordator.android.lib.labeltextview.LabelTextView;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.UrlDrawView;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public final class ItemLifestyleBindingImpl extends LifestyleItemBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not in this map, and the
     * private constructor untags whatever it holds.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(IdResources.item_image, 1);
        sViewsWithIds.put(IdResources.item_title, 2);
        sViewsWithIds.put(IdResources.item_authors, 3);
    }

    public ItemLifestyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 4: slot 0 plus the three mapped slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemLifestyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow sViewsWithIds: authors comes from slot 3, image from slot 1 and
        // title from slot 2.
        super(bindingComponent, root, 0
                , (TypefaceTextView) bindings[3]
                , (UrlDrawView) bindings[1]
                , (LabelTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings clears
                // it.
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
            if (1 == variableId) {
                // A variable that is not a SneakPeekHorizontalModel fails this cast. Any other id
                // leaves variableSet false.
                setViewModel((SneakPeekHorizontalModel) variable);
            }
            else {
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
        return false;
    }
}
