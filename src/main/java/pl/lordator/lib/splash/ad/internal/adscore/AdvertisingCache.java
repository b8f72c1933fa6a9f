/*
 * Supplies the device's advertising ID through a single shared instance. get() returns the value
 * held in memory. If there is none, it falls back to the value saved in AdPreference. If that is
 * empty too, it starts a background AsyncTask that asks Play Services' AdvertisingIdClient for the
 * ID. When the task finishes, onPostExecute stores the result both in memory and in AdPreference,
 * so the first call can return null while the lookup runs and later calls see the stored value.
 */
package pl.lordator.lib.splash.ad.internal.adscore;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.lang.ref.WeakReference;

import pl.lordator.lib.splash.ad.internal.storage.AdPreference;

public class AdvertisingCache {

    private final String TAG = getClass().getSimpleName();
    /**
     * Created by the first getInstance call and reused after that; the context passed to later
     * calls is ignored.
     */
    private static AdvertisingCache instance;

    /**
     * Held weakly so this long-lived singleton does not keep a context alive; the background task
     * and onPostExecute both stop when it has been collected.
     */
    private WeakReference<Context> contextRef;
    private String advertisingId;
    private AdPreference appPreference;
    /**
     * Created once in the constructor, and an AsyncTask can execute only once, so the Play
     * Services lookup runs at most once per instance.
     */
    private AsyncTask<Void, Void, String> readTask;

    private AdvertisingCache(@NonNull Context context) {
        this.contextRef = new WeakReference<Context>(context);
        appPreference = new AdPreference(contextRef.get());
        readTask = createTaskToReadId();
    }

    @NonNull
    private AsyncTask<Void, Void, String> createTaskToReadId() {
        return new AsyncTask<Void, Void, String>() {
            @Override
            public String doInBackground(Void[] objects) {
                Context context = contextRef.get();
                if (context == null) {
                    Log.e(TAG, "In doInBackground context is null");
                    return null;
                }
                AdvertisingIdClient.Info idInfo = null;
                try {
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(contextRef.get().getApplicationContext());
                } catch (GooglePlayServicesNotAvailableException e) {
                    // idInfo stays null and is handled below
                } catch (GooglePlayServicesRepairableException e) {
                    // idInfo stays null and is handled below
                } catch (IOException e) {
                    // idInfo stays null and is handled below
                }
                try {
                    // When the lookup above failed, idInfo is null, this call throws
                    // NullPointerException, and the catch below leads to returning null.
                    boolean limitAdTracking = idInfo.isLimitAdTrackingEnabled();
                    // With ad tracking limited by the user, no ID is returned, so null is what
                    // gets stored.
                    if (!limitAdTracking) {
                        String advertisingId = idInfo.getId();
                        return advertisingId;
                    }
                } catch (NullPointerException e) {
                    // no advertising id info available
                }
                return null;
            }

            @Override
            public void onPostExecute(String advertisingId) {
                if (appPreference == null || contextRef.get() == null) {
                    Log.e(TAG, "In onPostExecute context or appPreference is null");
                    return;
                }
                // Null is stored here too when the lookup failed, and the task cannot run again,
                // so get() keeps returning whatever AdPreference holds.
                AdvertisingCache.this.advertisingId = advertisingId;
                appPreference.setAdvertisementId(advertisingId);
            }
        };
    }


    public static AdvertisingCache getInstance(Context context) {
        if (instance == null) {
            instance = new AdvertisingCache(context);
        }
        return instance;
    }

    private boolean isAvailable() {
        return advertisingId != null && !TextUtils.isEmpty(advertisingId);
    }

    public String get() {
        if (!isAvailable()) {
            // Falls back to an ID persisted by an earlier lookup, possibly from a previous app
            // run.
            advertisingId = appPreference.getAdvertisementId();
        }
        // not cached yet: read it in the background once
        if (!isAvailable() && readTask.getStatus() == AsyncTask.Status.PENDING) {
            // Started only while PENDING; if the task is RUNNING or FINISHED, this call returns
            // the still-missing value without waiting.
            readTask.execute();
        }
        return advertisingId;
    }
}
