/*
 * Declares typed handles for a horizontal sneak-peek item on top of AndroidX ViewDataBinding: the
 * authors, category, dek, image and title. It also declares setViewModel, which the concrete
 * binding must provide. The constructor receives the image container and meta row as well, but
 * keeps neither in a field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import pl.lordator.android.lib.labeltextview.LabelTextView;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.UrlDrawView;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public abstract class SneakPeekHorizontalBinding extends ViewDataBinding {
    @NonNull
    public final TypefaceTextView authors;
    @NonNull
    public final LabelTextView category;
    @NonNull
    public final LabelTextView dek;
    @NonNull
    public final UrlDrawView image;
    @NonNull
    public final LabelTextView title;

    public SneakPeekHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TypefaceTextView authors, LabelTextView category, LabelTextView dek,
        UrlDrawView image, PercentRelativeLayout itemImageContainer, LinearLayout itemMeta,
        LabelTextView title) {
        // ViewDataBinding stores the root and component. The local field count passed in sizes its
        // observable tracking, and SneakPeekHorizontalItemBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.authors = authors;
        this.category = category;
        this.dek = dek;
        this.image = image;
        this.title = title;
    }

    /**
     * SneakPeekHorizontalItemBinding's setVariable routes variable id 1 here, after casting the
     * value to SneakPeekHorizontalModel.
     */
    public abstract void setViewModel(@Nullable SneakPeekHorizontalModel viewModel);
}
