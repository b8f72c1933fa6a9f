/*
 * Keeps a count for each tracking URL of the successful requests it is still owed, persists those
 * counts as JSON in SharedPreferences, and fires the requests asynchronously through
 * DownloadManager. A second counter records requests that were sent but not yet answered, so
 * repeated sendAll calls do not send the same hit twice. A 200 response removes one pending count
 * and saves; any response or failure removes one in-flight count. Counts left after a failure are
 * resent only when add is called or when a new instance loads them in its constructor.
 */
package pl.lordator.lib.sponsoring.internal.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import pl.lordator.lib.sponsoring.internal.network.DownloadManager;
import pl.lordator.lib.sponsoring.internal.utils.StringFrequencyCollection;

public class PendingTracksSender {
  public static final String TRACKS_PREFERENCES_NAME = "ad_lib";
  public static final String TRACKS_DATA = "TracksData";
  private static final String TAG = PendingTracksSender.class.getSimpleName();
  /**
   * Maps each URL to the number of successful requests it is still owed; load and save persist
   * this map.
   */
  private final StringFrequencyCollection pendingTracks = new StringFrequencyCollection();
  /**
   * Maps each URL to the number of requests started and not yet answered. This map is kept only in
   * memory.
   */
  private final StringFrequencyCollection inFlight = new StringFrequencyCollection();
  private static PendingTracksSender instance = null;
  private WeakReference<Context> context;
  @Nullable
  private SharedPreferences preferences;

  private PendingTracksSender(Context context) {
    initClassMembers(context);
    // Loading must come before sendAll, so counts saved in an earlier run are resent at once.
    load();
    sendAll();
  }

  public static void reportSendError(String url, Exception e) {
    logSendError(url, e);
  }

  public static void handleSendResult(@NonNull PendingTracksSender sender, String url, Integer statusCode) {
    sender.applySendResult(url, statusCode);
  }

  /**
   * Only the context from the first call is used; every later call returns the same instance.
   */
  public static PendingTracksSender getInstance(Context context) {
    if (instance == null) {
      instance = new PendingTracksSender(context);
    }
    return instance;
  }

  private void initClassMembers(Context context) {
    preferences = context.getSharedPreferences(TRACKS_PREFERENCES_NAME, Context.MODE_PRIVATE);
    this.context = new WeakReference<>(context);
  }

  private synchronized void applySendResult(String url, Integer statusCode) {
    // A non-200 response still ends the request but keeps the pending count, so a later sendAll
    // retries the URL.
    if (statusCode == HttpURLConnection.HTTP_OK) {
      pendingTracks.decrement(url);
      save();
    }
    inFlight.decrement(url);
  }

  private static void logSendError(String url, Exception e) {
    // A failed track stays pending and is sent again by the next sendAll().
  }

  private void load() {
    if (preferences == null) {
      return;
    }
    String trackDataString = preferences.getString(TRACKS_DATA, null);
    if (!TextUtils.isEmpty(trackDataString)) {
      pendingTracks.putAll(trackDataString);
    }
  }

  private void save() {
    if (preferences == null) {
      return;
    }

    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(TRACKS_DATA, pendingTracks.toJsonString());
    editor.apply();

  }

  private void send(@NonNull String url) {
    DownloadManager.create(url)
        .useAsyncCalls()
        .asStatusCode(context.get())
        .withSuccess(statusCode -> PendingTracksSender.handleSendResult(PendingTracksSender.this, url, statusCode))
        .withFail(e -> {
          synchronized (PendingTracksSender.this) {
            inFlight.decrement(url);
          }
          reportSendError(url, e);
        })
        .call();
  }

  private synchronized void sendAll() {
    // getAll() returns a copy, so successful sends removing entries do not disturb this loop.
    // Sends still awaiting a response are counted, so only the part of each count that is not
    // already in flight is sent.
    for (Map.Entry<String, AtomicInteger> item : pendingTracks.getAll()) {
      int count = item.getValue().get();
      String itemUrl = item.getKey();
      if (!TextUtils.isEmpty(item.getKey())) {
        // Example: with 3 pending and 1 in flight, this sends twice, with i at 1 and then 2,
        // leaving 3 in flight.
        for (int i = inFlight.get(itemUrl); i < count; i++) {
          inFlight.increment(itemUrl);
          send(item.getKey());
        }
      }
    }
  }

  public synchronized void add(@NonNull List<String> urls) {
    for (String url: urls) {
      // The literal text "null", in any letter case, is skipped. Empty strings are dropped by
      // increment.
      if("null".equalsIgnoreCase(url)) {
        continue;
      }
      pendingTracks.increment(url);
    }
    // Saving before sending keeps the new counts on disk even if the process ends before the
    // requests finish.
    save();
    sendAll();
  }
}
