package pl.lordator.android.lib.apptemplate.internal.push;

import android.os.Bundle;

import androidx.annotation.Nullable;

import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

/**
 * Reads a push message from the extras of a push broadcast, one extra per field of PushMessage;
 * the picture's URL is resized for the screen. Without extras there is no message.
 */
public class PushMessageParser {

    private final ImageUrlProvider imageUrlProvider;

    public PushMessageParser(ImageUrlProvider imageUrlProvider) {
        this.imageUrlProvider = imageUrlProvider;
    }

    @Nullable
    public PushMessage parse(@Nullable final Bundle extras) {
        if (extras == null) {
            return null;
        }
        final String imageUrl = extras.getString("imageUrl", "");
        return new PushMessage(extras.getString("pushId"), extras.getString("uuid"), extras.getString("title"),
                extras.getString("body"), extras.getString("articleUrl"),
                imageUrl.isEmpty() ? imageUrl : imageUrlProvider.resize(imageUrl));
    }
}
