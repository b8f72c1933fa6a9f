/*
 * Counts string occurrences in a HashMap of AtomicInteger and converts the counts to and from a
 * JSON object that maps each string to its count. increment and decrement add or remove one, and a
 * key is removed when decrement takes its count to zero. putAll merges stored JSON into existing
 * counts by adding, not overwriting. The class has no locking of its own, so callers that share it
 * across threads must synchronize around it.
 */
package pl.lordator.lib.splash.ad.internal.utils;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class StringFrequencyCollection {
    /**
     * Returned by decrement for an absent key, distinct from 0, which means the last count was
     * just removed.
     */
    public static final int ERROR = Integer.MIN_VALUE;
    private static final String TAG = StringFrequencyCollection.class.getSimpleName();
    @NonNull
    private HashMap<String, AtomicInteger> mItems = new HashMap<>();

    public void putAll(@Nullable String json) {
        // Null or empty input is ignored; invalid JSON is logged and leaves the current counts
        // untouched.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject rootJson = new JSONObject(json);
                putAll(rootJson);
            } catch (JSONException e) {
                Log.e(TAG, "putAll " + e.getLocalizedMessage(), e);
            }
        }
    }

    public void putAll(@NonNull JSONObject rootJson) {
        Iterator<String> keysIt = rootJson.keys();
        while (keysIt.hasNext()) {
            String key = keysIt.next();
            // optInt gives 0 for a missing or non-numeric value, so such a key is stored with
            // count 0 if new, or adds nothing if it already exists.
            int val = rootJson.optInt(key);
            AtomicInteger atomicInteger = new AtomicInteger(val);
            if (mItems.containsKey(key)) {
                // Existing keys are merged by adding: a count of 2 plus a stored 3 becomes 5.
                for (int i = 0; i < atomicInteger.get(); i++) {
                    increment(key);
                }
            } else {
                mItems.put(key, atomicInteger);
            }
        }
    }

    public int decrement(@NonNull String track) {
        AtomicInteger atomicInteger = mItems.get(track);
        if (atomicInteger == null) {
            return ERROR;
        }
        // A count of 1 or less removes the key and returns 0 rather than leaving a zero entry.
        if (atomicInteger.get() <= 1) {
            mItems.remove(track);
            return 0;
        }
        return atomicInteger.decrementAndGet();
    }

    public int get(@NonNull String track) {
        if (mItems.containsKey(track)) {
            return mItems.get(track).get();
        }
        return 0;
    }

    @NonNull
    public Set<Map.Entry<String, AtomicInteger>> getAll() {
        // The live entry set is returned, not a copy, so callers see later changes and must not
        // change the map while iterating it.
        return mItems.entrySet();
    }

    public int increment(@Nullable String track) {
        // Null or empty strings are not counted and return 0.
        if (TextUtils.isEmpty(track)) {
            return 0;
        }
        AtomicInteger atomicInteger = mItems.get(track);
        if (atomicInteger == null) {
            mItems.put(track, new AtomicInteger(1));
            return 1;
        }
        return atomicInteger.incrementAndGet();
    }

    @NonNull
    public JSONObject toJson() {
        // AtomicInteger values are Numbers, so they serialize as plain JSON numbers, which is the
        // format putAll reads back.
        return new JSONObject(mItems);
    }

    @NonNull
    public String toJsonString() {
        return toJson().toString();
    }

    @Override
    public String toString() {
        return mItems.toString();
    }
}
