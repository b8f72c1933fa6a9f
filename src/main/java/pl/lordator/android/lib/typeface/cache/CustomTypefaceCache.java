/*
 * Loads font files from the app's assets and keeps each loaded Typeface in a process-wide
 * synchronized map keyed by asset path. Repeated calls with the same path reuse the same object. A
 * path that fails to load is logged and yields null; it is not stored, so it is tried again on
 * each later call.
 */
package pl.lordator.android.lib.typeface.cache;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import pl.lordator.android.lib.toolkit.basic.L;

public class CustomTypefaceCache {
  private static final Map<String, Typeface> TYPEFACE_CACHE =
    Collections.synchronizedMap(new HashMap<String, Typeface>());

  @Nullable
  public static Typeface getFromAssets(@NonNull Context context, @NonNull @Size(min = 1L) String path) {
    Typeface typeface = null;
    if (TYPEFACE_CACHE.containsKey(path)) {
      typeface = TYPEFACE_CACHE.get(path);
    } else {
      try {
        typeface = Typeface.createFromAsset(context.getAssets(), path);
        TYPEFACE_CACHE.put(path, typeface);
      } catch (RuntimeException ex) {
        L.e("Could not find/load font from asset: %s", path);
      }
    }


    return typeface;
  }
}
