/*
 * Caches one ad per key in two places: the ad item's response text through AdPreference, and its
 * image as a PNG file in the app's private files directory. Every method first turns the key into
 * the same short name, so the text and the image for one key are stored, read and removed under
 * one name. Reading the item parses the stored text with AdItemMapper. Removing the text writes an
 * empty string, which loadAdItem then reports as null.
 */
package pl.lordator.lib.sponsoring.internal.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import pl.lordator.lib.splash.ad.internal.bean.AdItemMapper;
import pl.lordator.lib.splash.ad.internal.bean.AdItem;

public class AdCache {

  private static final String TAG = AdCache.class.getSimpleName();
  private Context context;
  private AdPreference adPreference;

  public AdCache(@NonNull Context context) {
    this.context = context;
    adPreference = new AdPreference(context);
  }

  /**
   * Key "a" gives "hash97", and a negative hashCode keeps its minus sign. Two keys with equal
   * hashCode share one entry.
   */
  private String createShortVersion(String uid) {
    return "hash" + uid.hashCode();
  }

  public AdItem loadAdItem(String key) {
    String adItemString = adPreference.getAdItemString(createShortVersion(key));

    if (!TextUtils.isEmpty(adItemString)) {
      return AdItemMapper.adItemFromResponseString(adItemString);
    }

    return null;
  }

  /**
   * Returns null when no file exists (logged at info level), on an I/O error, or when
   * BitmapFactory cannot decode the file.
   */
  public Bitmap loadBitmap(String key) {
    String TAG_BMP = "bitmap";
    Bitmap bitmap = null;
    try {
      FileInputStream inStream;
      inStream = context.openFileInput(createShortVersion(key));
      bitmap = BitmapFactory.decodeStream(inStream);
      inStream.close();
    } catch (FileNotFoundException e) {
      Log.i(TAG, "No " + TAG_BMP + " in AdCache: ");
    } catch (IOException e) {
      Log.e(TAG, "Error " + e.getLocalizedMessage(), e);
    }
    return bitmap;
  }

  public void removeAdItemString(String key) {
    adPreference.setAdItemString(createShortVersion(key), "");
  }

  public void removeBitmap(String key) {
    // openFileInput and openFileOutput use this same directory, so this path names the file that
    // saveBitmap wrote.
    String PATH = context.getFilesDir().getAbsolutePath();
    File file = new File(PATH + "/" + createShortVersion(key));
    if (file.exists()) {
      file.delete();
    }
  }

  public void saveAdItemString(String key, String value) {
    adPreference.setAdItemString(createShortVersion(key), value);
  }

  public void saveBitmap(Bitmap bitmap, String key) {
    try {
      FileOutputStream outStream;
      // MODE_PRIVATE replaces any earlier file for this key. PNG is lossless, so the quality value
      // 100 does not change the output.
      outStream = context.openFileOutput(createShortVersion(key), Context.MODE_PRIVATE);
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
      outStream.close();
    } catch (IOException e) {
      Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
    }
  }
}
