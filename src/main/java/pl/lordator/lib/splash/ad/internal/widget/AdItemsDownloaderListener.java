package pl.lordator.lib.splash.ad.internal.widget;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import pl.lordator.lib.splash.ad.internal.bean.AdItem;

/**
 * Results of AdItemLoader: an item with its bitmap, a failure, or a campaign with no ad.
 */
public interface AdItemsDownloaderListener {

    /**
     * Ignores every result; AdItemLoader uses it until a listener is set.
     */
    AdItemsDownloaderListener EMPTY = new AdItemsDownloaderListener() {
        @Override
        public void onSuccess(@NonNull AdItem adItem, @NonNull Bitmap bitmap) {
        }

        @Override
        public void onFail(@NonNull Exception e) {
        }

        @Override
        public void onEmptyCampaign() {
        }
    };

    void onSuccess(@NonNull AdItem adItem, @NonNull Bitmap bitmap);

    void onFail(@NonNull Exception e);

    void onEmptyCampaign();
}
