/*
 * Probes a URL for its HTTP status code instead of reading a body. Its own performCall reports the
 * response code through onSuccess, which saves response cookies as the base class does.
 */
package pl.lordator.lib.sponsoring.internal.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class StatusCodeDownloader extends Downloader<Integer> {

    private static final String TAG = "StatusCodeDownloader";

    public StatusCodeDownloader(@NonNull DownloaderItem downloaderItem, @Nullable Context appContext) {
        super(downloaderItem, appContext);
    }

    /**
     * Overridden because the base class's performCall is private and reads the body.
     */
    @Override
    public void call() {
        startOnThread(() -> performCall());
    }

    private void performCall() {
        HttpURLConnection conn = null;
        try {
            conn = openConnection();
            // getResponseCode returns error statuses without throwing, so a 404 reaches the
            // success callback as 404; only connection failures go to onFail.
            int responseCode = conn.getResponseCode();
            onSuccess(responseCode, conn.getHeaderFields());
        } catch (IOException e) {
            Log.e(TAG, "call " + e.getLocalizedMessage(), e);
            onFail(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    @NonNull
    public Integer readStream(@NonNull InputStream inputStream) {
        // Not reached by this class's own call path; it exists only to satisfy the abstract
        // method.
        return 0;
    }
}
