/*
 * Describes one download: its URL, an optional area, and the thread mode that Downloader uses to
 * decide where the request and its callbacks run. equals and hashCode cover all three fields, so
 * items with the same URL but a different mode or area are distinct.
 */
package pl.lordator.lib.sponsoring.internal.network;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DownloaderItem {

    /**
     * SYNC runs the request and callbacks on the caller's thread; ASYNC runs both on a worker;
     * ASYNC_CALLBACK_ON_MAIN runs the request on a worker and the callbacks on the main thread.
     */
    public static final int SYNC = 1;
    public static final int ASYNC = 2;
    public static final int ASYNC_CALLBACK_ON_MAIN = 3;

    @NonNull
    private final String mUrl;

    @Nullable
    private String mEmsArea = null;

    private int mThreadMode = ASYNC;

    public DownloaderItem(@NonNull String url) {
        mUrl = url;
    }

    public DownloaderItem(@NonNull String url, @Nullable String area) {
        mUrl = url;
        mEmsArea = area;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DownloaderItem item = (DownloaderItem) o;

        if (mThreadMode != item.mThreadMode) return false;
        if (!mUrl.equals(item.mUrl)) return false;
        // Compares areas so that two null areas count as equal.
        return mEmsArea != null ? mEmsArea.equals(item.mEmsArea) : item.mEmsArea == null;
    }

    @Nullable
    public String getEmsArea() {
        return mEmsArea;
    }

    public int getThreadMode() {
        return mThreadMode;
    }

    @NonNull
    public String getUrl() {
        return mUrl;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, which keeps the two consistent.
        int result = mThreadMode;
        result = 31 * result + mUrl.hashCode();
        result = 31 * result + (mEmsArea != null ? mEmsArea.hashCode() : 0);
        return result;
    }

    public void setEmsArea(@Nullable String emsArea) {
        mEmsArea = emsArea;
    }

    /**
     * @param threadMode one of SYNC, ASYNC or ASYNC_CALLBACK_ON_MAIN
     */
    public void setThreadMode(int threadMode) {
        // The value is not checked here; the IntDef below lets lint flag other values at compile
        // time only.
        mThreadMode = threadMode;
    }

    @IntDef({SYNC, ASYNC, ASYNC_CALLBACK_ON_MAIN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ThreadMode {}

}
