package pl.lordator.lib.splash.ad.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The splash ad's stored values: the last ad response and the advertising id.
 */
public class AdPreference {

    private static final String PREFERENCES_NAME = "splash_ad";
    private static final String AD_ITEM = "AdItem";
    private static final String ADVERTISEMENT_ID = "AdvertisementId";

    @NonNull
    private final SharedPreferences preferences;

    public AdPreference(@NonNull Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Nullable
    public String getAdItemString() {
        return preferences.getString(AD_ITEM, null);
    }

    public void setAdItemString(@Nullable String adItem) {
        preferences.edit().putString(AD_ITEM, adItem).apply();
    }

    @Nullable
    public String getAdvertisementId() {
        return preferences.getString(ADVERTISEMENT_ID, null);
    }

    public void setAdvertisementId(@Nullable String advertisementId) {
        preferences.edit().putString(ADVERTISEMENT_ID, advertisementId).apply();
    }
}
