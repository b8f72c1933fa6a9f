/*
 * Shows the image found at a URL. setImageUrl records the URL and clears the image at once. A
 * shared two-thread pool then downloads and decodes the bitmap and posts it back to the view. The
 * view shows it only if imageUrl still equals the URL that was requested, so a late result for an
 * older URL is dropped.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image view that shows the image at a URL: it downloads and decodes it in the background and
 * shows it unless another URL was set meanwhile. No URL clears the image.
 */
public class UrlDrawView extends AppCompatImageView {

    /**
     * Shared by every instance: at most two downloads run at once across all views, and the rest
     * wait in the queue.
     */
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    @Nullable
    private String imageUrl;

    public UrlDrawView(@NonNull Context context) {
        super(context);
    }

    public UrlDrawView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UrlDrawView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(@Nullable String url) {
        // Setting the same URL again keeps the current image and starts no download.
        if (Objects.equals(url, imageUrl)) {
            return;
        }
        imageUrl = url;
        setImageDrawable(null);
        // A null or empty URL leaves the view cleared.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LOADER.execute(() -> {
            Bitmap bitmap = download(url);
            if (bitmap != null) {
                // post runs the URL check and setImageBitmap on the UI thread, where imageUrl is
                // written.
                post(() -> {
                    if (url.equals(imageUrl)) {
                        setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    @Nullable
    private static Bitmap download(@NonNull String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any failure while connecting, reading or decoding gives null, so the view stays
            // cleared.
            return null;
        }
    }
}
