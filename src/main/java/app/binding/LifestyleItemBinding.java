/*
 * Abstract base for the lifestyle row binding. It stores the three views that a subclass looks up
 * in the layout and leaves model handling to setViewModel. The fields are final, so the views are
 * fixed once the constructor runs. ItemLifestyleBindingImpl passes authors, image and title from
 * its binding slots 3, 1 and 2.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.lordator.android.lib.labeltextview.LabelTextView;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.UrlDrawView;
import pl.lordator.android.lib.typeface.TypefaceTextView;

/**
 * Holder of the lifestyle row's views (item_lifestyle): image, title and authors.
 */
public abstract class LifestyleItemBinding extends ViewDataBinding {
    @NonNull
    public final TypefaceTextView authors;
    @NonNull
    public final UrlDrawView image;
    @NonNull
    public final LabelTextView title;

    public LifestyleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TypefaceTextView authors, UrlDrawView image, LabelTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authors = authors;
        this.image = image;
        this.title = title;
    }

    /**
     * Each subclass decides what the model does. ItemLifestyleBindingImpl ignores it.
     */
    public abstract void setViewModel(@Nullable SneakPeekHorizontalModel viewModel);
}
