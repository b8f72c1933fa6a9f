package pl.lordator.lib.sponsoring.internal.widget;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import pl.lordator.lib.splash.ad.internal.bean.AdItem;

/**
 * Results of AdItemLoader, delivered on the main thread.
 */
public interface AdItemLoaderListener {

    void onSuccess(@NonNull AdItem adItem, @NonNull Bitmap loadedBitmap);

    void onFail(@NonNull Exception e);
}
