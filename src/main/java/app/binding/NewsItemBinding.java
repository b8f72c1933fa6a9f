/*
 * Abstract base for the news row binding. It stores the five views that a subclass looks up in the
 * layout and leaves model handling to setViewModel. The fields are final, so the views are fixed
 * once the constructor runs. ItemNewsBindingImpl fills them from its binding slots: authors 5,
 * category 3, image 1, selector 2, title 4.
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
 * Holder of the news row's views (item_news): the horizontal item's views plus the bookmark
 * selector.
 */
public abstract class NewsItemBinding extends ViewDataBinding {
    @NonNull
    public final TypefaceTextView authors;
    @NonNull
    public final LabelTextView category;
    @NonNull
    public final UrlDrawView image;
    /**
     * Typed as a plain View, unlike the other four, so any view type in the layout fits this slot.
     */
    @NonNull
    public final View selector;
    @NonNull
    public final LabelTextView title;

    public NewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TypefaceTextView authors, LabelTextView category, UrlDrawView image, View selector,
        LabelTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authors = authors;
        this.category = category;
        this.image = image;
        this.selector = selector;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable SneakPeekHorizontalModel viewModel);
}
