/*
 * Counts occurrences of strings in a HashMap of AtomicInteger values, and converts the counts to
 * and from a JSON object of name-to-number pairs. A count that falls to zero is removed, so get,
 * getAll and the JSON show only keys with a positive count, unless putAll copies a zero or
 * negative value in. The class has no locking of its own.
 */
package pl.lordator.lib.sponsoring.internal.utils;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class StringFrequencyCollection {

  private static final String TAG = StringFrequencyCollection.class.getSimpleName();

  /**
   * Returned by decrement for a key with no count. It is distinct from 0, which means the last
   * count was just removed.
   */
  public static final int ERROR = Integer.MIN_VALUE;

  @NonNull
  private Map<String, AtomicInteger> items = new HashMap<>();

  public StringFrequencyCollection() {
  }

  public void putAll(@Nullable String jsonString) {
    if (!TextUtils.isEmpty(jsonString)) {
      try {
        putAll(new JSONObject(jsonString));
      } catch (JSONException e) {
        Log.e(TAG, "putAll " + e.getLocalizedMessage(), e);
      }
    }
  }

  public void putAll(@NonNull JSONObject jsonObject) {
    for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
      String key = it.next();
      // optInt gives 0 for a missing or non-numeric value. A new key takes the value as it is. An
      // existing key is incremented that many times, so a count of 2 plus a JSON value of 3 gives
      // 5.
      AtomicInteger value = new AtomicInteger(jsonObject.optInt(key));
      if (items.containsKey(key)) {
        for (int i = 0; i < value.get(); i++) {
          increment(key);
        }
      } else {
        items.put(key, value);
      }
    }
  }

  public int decrement(@NonNull String key) {
    AtomicInteger value = items.get(key);
    if (null == value) {
      return ERROR;
    } else if (value.get() <= 1) {
      // remove empty assignment.
      items.remove(key);
      return 0;
    } else {
      return value.decrementAndGet();
    }
  }

  public int get(@NonNull String key) {
    if (items.containsKey(key)) {
      return items.get(key).get();
    } else {
      return 0;
    }
  }

  @NonNull
  public Set<Map.Entry<String, AtomicInteger>> getAll() {
    // The set is a new one, so callers can change the map while iterating it without a
    // ConcurrentModificationException.
    return new HashSet<>(items.entrySet());
  }

  public int increment(@Nullable String key) {
    if (TextUtils.isEmpty(key)) {
      return 0;
    }
    AtomicInteger value = items.get(key);
    if (null == value) {
      items.put(key, new AtomicInteger(1));
      return 1;
    } else {
      return value.incrementAndGet();
    }
  }

  @NonNull
  public JSONObject toJson() {
    return new JSONObject(new HashMap<>(items));
  }

  @NonNull
  public String toJsonString() {
    return toJson().toString();
  }

  @Override
  public String toString() {
    return items.toString();
  }
}
