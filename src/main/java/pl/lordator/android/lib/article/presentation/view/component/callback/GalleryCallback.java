/*
 * Implemented by whoever opens the gallery; it gets the clicked image view together with that
 * image's block model, both non-null.
 */
package pl.lordator.android.lib.article.presentation.view.component.callback;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel;

/**
 * Opens the gallery from a clicked image.
 */
public interface GalleryCallback {

    void showGallery(@NonNull ImageView sourceImageView, @NonNull ImageBlockModel imageBlockModel);
}
