/*
 * Fetches the item's URL once and hands either the parsed result or the IOException to optional
 * callbacks. call() hands the work to startOnThread. The work opens a connection that Firebase
 * Performance instrumentation wraps, lets the subclass parse the body in readStream, and always
 * closes the stream. Results go through onSuccess or onFail and then callbackOnThread, so the
 * item's thread mode decides both where the request runs and where the callbacks fire. Callbacks
 * are read when the download finishes, so set them with withSuccess and withFail before call().
 */
package pl.lordator.lib.splash.ad.internal.network;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pl.lordator.lib.splash.ad.internal.utils.ThreadScheduler;

public abstract class Downloader<T> {
    private static final String TAG = Downloader.class.getSimpleName();
    @Nullable
    private DownloadManager.DownloadFail mFailCallback;
    @NonNull
    private final DownloaderItem mDownloaderItem;
    @Nullable
    private DownloadManager.DownloadSuccess<T> mSuccessCallback;

    public Downloader(@NonNull DownloaderItem item) {
        mDownloaderItem = item;
    }

    /**
     * Close errors are logged and swallowed so a finally block can use this without masking the
     * earlier outcome; null is ignored, which covers a stream that never opened.
     */
    public static void closeStream(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e(TAG, "closeStream " + e.getLocalizedMessage(), e);
            }
        }
    }


    public void call() {
        startOnThread(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                try {
                    // An IOException from opening or from readStream skips onSuccess and goes to
                    // onFail instead; inputStream stays null if opening failed.
                    inputStream = openStream();
                    T res = readStream(inputStream);
                    onSuccess(res);
                } catch (IOException e) {
                    Log.e(TAG, "call " + e.getLocalizedMessage(), e);
                    onFail(e);
                } finally {
                    closeStream(inputStream);
                }
            }
        });
    }

    // Thread modes: 1 and 2 call back directly, 3 posts to the main thread
    public void callbackOnThread(Runnable action) {
        // Any mode other than 1, 2 or 3 matches no case, and the action never runs.
        switch (mDownloaderItem.getThreadMode()) {
            case 1:
            case 2:
                action.run();
                break;
            case 3:
                ThreadScheduler.runOnMain(action);
                break;
        }
    }

    /**
     * A null callback means that outcome is only logged; returning this allows chaining before
     * call().
     */
    public Downloader withFail(@Nullable DownloadManager.DownloadFail failCallback) {
        mFailCallback = failCallback;
        return this;
    }

    public Downloader withSuccess(@Nullable DownloadManager.DownloadSuccess<T> successCallback) {
        mSuccessCallback = successCallback;
        return this;
    }

    public void onFail(@NonNull final Exception e) {
        if (mFailCallback != null) {
            callbackOnThread(new Runnable() {
                @Override
                public void run() {
                    mFailCallback.onFail(e);
                }
            });
        }
    }

    public void onSuccess(@NonNull final T result) {
        if (mSuccessCallback != null) {
            callbackOnThread(new Runnable() {
                @Override
                public void run() {
                    mSuccessCallback.onSuccess(result);
                }
            });
        }
    }

    /**
     * A new connection is built from the item's URL on each call. The cast requires an http or
     * https URL.
     */
    public HttpURLConnection openConnection() throws IOException {
        return (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(mDownloaderItem.getUrl())
                .openConnection());
    }

    @NonNull
    public InputStream openStream() throws IOException {
        // getInputStream sends the request and throws IOException for error statuses (400 and
        // above), which routes them to onFail.
        return openConnection().getInputStream();
    }

    /**
     * Must read and return the whole result; call() closes the stream afterwards, so
     * implementations need not close it.
     */
    @NonNull
    public abstract T readStream(@NonNull InputStream inputStream) throws IOException;

    // Thread mode 1 runs in place, 2 and 3 run on a background thread
    public void startOnThread(Runnable action) {
        // Any other mode value matches no case, so the download never starts.
        switch (mDownloaderItem.getThreadMode()) {
            case 1:
                action.run();
                break;
            case 2:
            case 3:
                ThreadScheduler.runOnThread(action);
                break;
        }
    }
}
