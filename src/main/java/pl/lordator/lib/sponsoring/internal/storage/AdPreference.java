package pl.lordator.lib.sponsoring.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The banner library's stored ad responses, one per cache key.
 */
public class AdPreference {

    private static final String PREFERENCES_NAME = "sponsoring_ad";

    @NonNull
    private final SharedPreferences preferences;

    public AdPreference(@NonNull Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Nullable
    public String getAdItemString(@NonNull String key) {
        return preferences.getString(key, null);
    }

    public void setAdItemString(@NonNull String key, @Nullable String value) {
        preferences.edit().putString(key, value).apply();
    }
}
