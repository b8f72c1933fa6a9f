/*
 * Gives ViewDataBinding a base for the gallery item layout. Its constructor receives the mapped
 * views but passes only the root and component upward.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import pl.lordator.android.lib.labeltextview.LabelTextView;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.UrlDrawView;

public abstract class ItemGalleryBinding extends ViewDataBinding {
    public ItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView galleryImage, UrlDrawView image, LabelTextView title) {
        // Only the root, component and local field count reach ViewDataBinding, so this type
        // exposes no view fields.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
