/*
 * Requests the item's URL and reports only the HTTP status code to the success callback, never
 * reading the body. call() is overridden to use the connection directly, and readStream only fills
 * the abstract contract.
 */
package pl.lordator.lib.splash.ad.internal.network;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class StatusCodeDownloader extends Downloader<Integer> {
    private static final String TAG = StatusCodeDownloader.class.getSimpleName();

    public StatusCodeDownloader(@NonNull DownloaderItem item) {
        super(item);
    }

    @Override
    public void call() {
        startOnThread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = openConnection();
                    // getResponseCode returns statuses such as 404 or 500 without throwing, so
                    // every answered request reaches onSuccess; only connection-level IOExceptions
                    // reach onFail.
                    int statusCode = connection.getResponseCode();
                    onSuccess(statusCode);
                } catch (IOException e) {
                    Log.e(TAG, "call " + e.getLocalizedMessage(), e);
                    onFail(e);
                } finally {
                    // No stream is opened here, so disconnect is what releases the connection.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public Integer readStream(@NonNull InputStream inputStream) throws IOException {
        return 0; //unused value
    }
}
