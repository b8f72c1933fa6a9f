/*
 * Runs one HTTP request for a DownloaderItem and passes the parsed result to optional callbacks.
 * call() runs performCall on the thread that the item's mode selects. openConnection attaches
 * cookies saved earlier for the item, the subclass's readStream turns the body into T, and
 * onSuccess saves the response cookies before notifying. Any IOException from opening, reading or
 * parsing goes to onFail. The callbacks are read only when a result arrives, so in SYNC mode they
 * must be set before call().
 */
package pl.lordator.lib.sponsoring.internal.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import pl.lordator.lib.sponsoring.internal.cookie.RequestCookieManager;
import pl.lordator.lib.splash.ad.internal.utils.ThreadScheduler;

public abstract class Downloader<T> {

    private static final String TAG = "Downloader";

    @NonNull
    protected final DownloaderItem mDownloaderItem;

    @NonNull
    private final RequestCookieManager requestCookieManager;

    /**
     * When null, a successful result is dropped, but onSuccess still saves cookies.
     */
    @Nullable
    private DownloadManager.DownloadSuccess<T> mSuccessCallback;

    @Nullable
    private DownloadManager.DownloadFail mFailCallback;

    public Downloader(@NonNull DownloaderItem downloaderItem, @Nullable Context appContext) {
        mDownloaderItem = downloaderItem;
        requestCookieManager = new RequestCookieManager(appContext);
    }

    public static void closeStream(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e(TAG, "closeStream " + e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Must consume the body and return non-null data; an IOException thrown here is reported
     * through onFail.
     */
    @NonNull
    public abstract T readStream(@NonNull InputStream inputStream) throws IOException;

    private void performCall() {
        InputStream in = null;
        try {
            HttpURLConnection connection = openConnection();
            in = connection.getInputStream();
            T data = readStream(in);
            onSuccess(data, connection.getHeaderFields());
        } catch (IOException e) {
            Log.e(TAG, "call " + e.getLocalizedMessage(), e);
            onFail(e);
        } finally {
            // Runs on both paths; in is still null if opening the connection failed.
            closeStream(in);
        }
    }

    private void notifyFail(Exception e) {
        // Only reached through onFail, which has already checked that mFailCallback is non-null.
        mFailCallback.onFail(e);
    }

    private void notifySuccess(T data) {
        mSuccessCallback.onSuccess(data);
    }

    /**
     * Invoke actual download call
     */
    public void call() {
        startOnThread(() -> performCall());
    }

    /**
     * Run runnable according to the item's threadMode
     */
    public void callbackOnThread(Runnable runnable) {
        // In ASYNC mode this runs the callback directly on the worker thread that did the request.
        // A mode outside the three constants matches no case, so the callback is not run.
        switch (mDownloaderItem.getThreadMode()) {
            case DownloaderItem.SYNC:
            case DownloaderItem.ASYNC:
                runnable.run();
                break;
            case DownloaderItem.ASYNC_CALLBACK_ON_MAIN:
                ThreadScheduler.runOnMain(runnable);
                break;
        }
    }

    public void onFail(@NonNull Exception e) {
        if (mFailCallback != null) {
            callbackOnThread(() -> notifyFail(e));
        }
    }

    /**
     * Stores response cookies, then notifies the success callback
     * @param data data parsed from response's body
     * @param headers response headers
     */
    public void onSuccess(@NonNull T data, Map<String, List<String>> headers) {
        // Cookies are stored before the callback check, so they are kept even when no success
        // callback is set.
        requestCookieManager.saveCookiesToPreferences(headers, mDownloaderItem);

        if (mSuccessCallback != null) {
            callbackOnThread(() -> notifySuccess(data));
        }
    }

    /**
     * Setting saved cookies if present
     */
    public HttpURLConnection openConnection() throws IOException {
        // A malformed URL throws MalformedURLException, an IOException, which performCall routes
        // to onFail.
        URL url = new URL(mDownloaderItem.getUrl());
        // The connection is wrapped for Firebase Performance monitoring, and the result is cast
        // because openConnection returns a plain URLConnection.
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

        final String cookies = requestCookieManager.readSavedCookiesString(mDownloaderItem);

        if (!TextUtils.isEmpty(cookies)) {
            connection.setRequestProperty("Cookie", cookies);
        }
        return connection;
    }

    public void startOnThread(Runnable runnable) {
        // Only SYNC blocks the caller; both asynchronous modes hand the work to
        // ThreadScheduler.runOnThread.
        switch (mDownloaderItem.getThreadMode()) {
            case DownloaderItem.SYNC:
                runnable.run();
                break;
            case DownloaderItem.ASYNC:
            case DownloaderItem.ASYNC_CALLBACK_ON_MAIN:
                ThreadScheduler.runOnThread(runnable);
                break;
        }
    }

    /**
     * Returns this for chaining; passing null removes a callback set earlier.
     */
    public Downloader<T> withFail(@Nullable DownloadManager.DownloadFail downloadFail) {
        mFailCallback = downloadFail;
        return this;
    }

    public Downloader<T> withSuccess(@Nullable DownloadManager.DownloadSuccess<T> downloadSuccess) {
        mSuccessCallback = downloadSuccess;
        return this;
    }
}
