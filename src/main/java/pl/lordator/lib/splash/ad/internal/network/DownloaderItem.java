package pl.lordator.lib.splash.ad.internal.network;

import androidx.annotation.NonNull;

/**
 * One request: its URL and the thread mode Downloader runs it and calls back with (SYNC: in place;
 * ASYNC: on a worker, callbacks there; ASYNC_CALLBACK_ON_MAIN: on a worker, callbacks on the main
 * thread).
 */
public class DownloaderItem {

    public static final int SYNC = 1;
    public static final int ASYNC = 2;
    public static final int ASYNC_CALLBACK_ON_MAIN = 3;

    @NonNull
    private final String mUrl;
    private int mThreadMode = ASYNC;

    public DownloaderItem(@NonNull String url) {
        mUrl = url;
    }

    @NonNull
    public String getUrl() {
        return mUrl;
    }

    public int getThreadMode() {
        return mThreadMode;
    }

    public void setThreadMode(int threadMode) {
        mThreadMode = threadMode;
    }
}
