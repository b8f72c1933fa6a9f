/*
 * Keeps a queue of tracking URLs, each with a pending count, persists it as JSON in
 * SharedPreferences, and sends one status-code request per pending count. mTracks holds the counts
 * still owed, and mInFlight holds requests started but not yet answered, so a later send pass does
 * not duplicate them. A count is removed only when a request returns 200; failures and other
 * statuses stay pending for the next pass, which init or track triggers. Until init runs,
 * mPreferences is null, so loads and saves are skipped and counts exist only in memory.
 */
package pl.lordator.lib.splash.ad.internal.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import pl.lordator.lib.splash.ad.internal.bean.AdItem;
import pl.lordator.lib.splash.ad.internal.network.DownloadManager;
import pl.lordator.lib.splash.ad.internal.utils.StringFrequencyCollection;

public class TrackingManager {
    public static final String TRACKS_DATA = "TracksData";
    public static final String TRACKS_PREFERENCES_NAME = "ad_lib";
    private static final String TAG = TrackingManager.class.getSimpleName();
    @Nullable
    private SharedPreferences mPreferences;
    private StringFrequencyCollection mTracks = new StringFrequencyCollection();
    /**
     * Never persisted, so after a restart every stored count is resent.
     */
    private final StringFrequencyCollection mInFlight = new StringFrequencyCollection();

    private void initPreferences(Context context) {
        mPreferences = context.getSharedPreferences(TRACKS_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private synchronized void loadTracks() {
        if (mPreferences != null) {
            // Merges the stored JSON into the in-memory counts, so tracks recorded before init are
            // added to, not replaced; a missing value comes back as null and is skipped.
            mTracks.putAll(mPreferences.getString(TRACKS_DATA, null));
            mTracks.toJsonString();
        }
    }

    private synchronized void saveTracks() {
        if (mPreferences != null) {
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putString(TRACKS_DATA, mTracks.toJsonString());
            editor.apply();
        }
    }

    private synchronized void sendAllTracks() {
        Set<Map.Entry<String, AtomicInteger>> all = mTracks.getAll();
        for (Map.Entry<String, AtomicInteger> entry : all) {
            // With 3 pending and 1 already in flight, this pass sends 2 more requests.
            int count = entry.getValue().get() - mInFlight.get(entry.getKey());
            // Sends one request per pending count not already in flight. A URL counted 3 times
            // fires 3 requests, and each 200 removes one count.
            for (int i = 0; i < count; i++) {
                sendTrack(entry.getKey());
            }
        }
    }

    private void sendTrack(@NonNull final String track) {
        // Counted before the request starts, so a concurrent sendAllTracks already excludes it.
        mInFlight.increment(track);
        DownloadManager.create(track)
                .useAsyncCalls()
                .asStatusCode()
                .withSuccess(new DownloadManager.DownloadSuccess<Integer>() {
                    @Override
                    public void onSuccess(@NonNull Integer result) {
                        // Callbacks may arrive on another thread, so they lock the same monitor as
                        // the synchronized methods before touching either collection.
                        synchronized (TrackingManager.this) {
                            mInFlight.decrement(track);
                            // Any other status, for example 204 or 500, only clears the in-flight
                            // mark and leaves the count to be retried.
                            if (result == 200) {
                                mTracks.decrement(track);
                                saveTracks();
                            }
                        }
                    }
                })
                .withFail(new DownloadManager.DownloadFail() {
                    @Override
                    public void onFail(Exception e) {
                        synchronized (TrackingManager.this) {
                            mInFlight.decrement(track);
                        }
                        Objects.toString(e);
                    }
                })
                .call();
    }

    /**
     * Preferences must exist before loadTracks can read them; the send then retries whatever
     * earlier sessions left pending.
     */
    public void init(@NonNull Context context) {
        initPreferences(context);
        loadTracks();
        sendAllTracks();
    }

    public synchronized void track(final AdItem adItem) {
        String tracksStr = adItem.getAudit();
        // The literal string "null" is skipped as well as empty values.
        if (!TextUtils.isEmpty(tracksStr) && !"null".equalsIgnoreCase(tracksStr)) {
            mTracks.increment(tracksStr);
        }
        tracksStr = adItem.getAudit2();
        if (!TextUtils.isEmpty(tracksStr) && !"null".equalsIgnoreCase(tracksStr)) {
            mTracks.increment(tracksStr);
        }
        if (!TextUtils.isEmpty(adItem.getActionCount())) {
            // The millisecond timestamp makes each view a distinct URL, so every view becomes its
            // own key with count 1 instead of raising one shared count.
            String url = adItem.getActionCount() + "view?" + Long.toString(System.currentTimeMillis());
            mTracks.increment(url);
        }
        // Saving before sending keeps the queue if the process ends while requests are in flight.
        saveTracks();
        sendAllTracks();
    }
}
