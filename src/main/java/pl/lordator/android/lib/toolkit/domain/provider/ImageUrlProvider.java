package pl.lordator.android.lib.toolkit.domain.provider;

import androidx.annotation.NonNull;

import pl.lordator.android.lib.toolkit.domain.provider.model.ImageData;

/**
 * Turns an image URL into the URL of a copy resized for the screen.
 */
public interface ImageUrlProvider {

    String resize(@NonNull String url);

    /**
     * size picks a fraction of the screen width; 0 keeps the original image.
     */
    String resize(@NonNull String url, int size);

    String resize(@NonNull ImageData imageData);
}
