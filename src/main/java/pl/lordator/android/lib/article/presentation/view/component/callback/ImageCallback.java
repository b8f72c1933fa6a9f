package pl.lordator.android.lib.article.presentation.view.component.callback;

import androidx.annotation.NonNull;

/**
 * Image clicks: the gallery, or the image's target URL.
 */
public interface ImageCallback extends GalleryCallback {

    void openUrlFromImage(@NonNull String url);
}
