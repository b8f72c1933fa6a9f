/*
 * Stores one cached ad: its serialized string goes in AdPreference, and its image is a PNG file
 * named BITMAP_NAME in app-private storage. Each save overwrites the previous value, and each load
 * returns null when nothing usable is stored.
 */
package pl.lordator.lib.splash.ad.internal.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import pl.lordator.lib.splash.ad.internal.bean.AdItem;
import pl.lordator.lib.splash.ad.internal.bean.AdItemMapper;

public class AdCache {
    public static final String BITMAP_NAME = "bitmap_name";
    private static final String TAG = AdCache.class.getSimpleName();
    private Context mContext;
    private AdPreference mAdPreferences;

    public AdCache(@NonNull Context context) {
        this.mContext = context;
        this.mAdPreferences = new AdPreference(context);
    }

    public void cleanBitmap() {
        try {
            // deleteFile returns false for a missing file rather than throwing, so clearing an
            // already empty cache does nothing.
            mContext.deleteFile(BITMAP_NAME);
        } catch (Exception e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
        }
    }

    @Nullable
    public AdItem loadAdItem() {
        String adItemStr = mAdPreferences.getAdItemString();
        // A null or empty stored string means no ad is cached, and the mapper is not called.
        if (TextUtils.isEmpty(adItemStr)) {
            return null;
        }
        return AdItemMapper.adItemFromResponseString(adItemStr);
    }

    @Nullable
    public Bitmap loadBitmap() {
        Bitmap bitmap = null;
        try {
            FileInputStream fileInputStream = mContext.openFileInput(BITMAP_NAME);
            // decodeStream returns null for bytes it cannot decode, so a corrupt file also yields
            // null.
            bitmap = BitmapFactory.decodeStream(fileInputStream);
            fileInputStream.close();
        } catch (FileNotFoundException e) {
            // A missing file is the normal state before the first save, so it is logged at info
            // level.
            Log.i(TAG, "No bitmap in AdCache: ");
        } catch (IOException e) {
            Log.e(TAG, "Error " + e.getLocalizedMessage(), e);
        }
        return bitmap;
    }

    public void saveAdItemString(String adItem) {
        mAdPreferences.setAdItemString(adItem);
    }

    public void saveBitmap(Bitmap bitmap) {
        try {
            // MODE_PRIVATE replaces any existing file. PNG is lossless, so the quality value 100
            // has no effect.
            FileOutputStream fileOutputStream = mContext.openFileOutput(BITMAP_NAME, Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
        }
    }
}
