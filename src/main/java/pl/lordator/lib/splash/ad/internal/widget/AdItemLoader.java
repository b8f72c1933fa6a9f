/*
 * Fetches an ad item description from a URL, checks it against the cached copy to decide whether
 * its image must be fetched again, and reports the item with its bitmap to a listener on the main
 * thread. Each download() call starts a round by resetting the retry budgets and the timeout flag.
 * When online it chains downloadAdItem into downloadBitmap through asynchronous callbacks; when
 * offline it falls back to loadFromCache. A separate downloadTimeout() call, made from outside,
 * changes this shared state: the running chain stops reporting bitmaps and retries only with a
 * delay, while the cache answers instead.
 */
package pl.lordator.lib.splash.ad.internal.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.atomic.AtomicInteger;

import pl.lordator.lib.splash.ad.internal.bean.AdItem;
import pl.lordator.lib.splash.ad.internal.bean.AdItemMapper;
import pl.lordator.lib.splash.ad.internal.network.DownloadManager;
import pl.lordator.lib.splash.ad.internal.storage.AdCache;
import pl.lordator.lib.splash.ad.internal.utils.NetworkUtils;
import pl.lordator.lib.splash.ad.internal.utils.ThreadScheduler;

public class AdItemLoader {
    private static final String TAG = "AdItemLoader";
    /**
     * Each budget allows three delayed retries per download() call: getAndDecrement returns 3, 2
     * and 1, which retry, and then 0, which stops.
     */
    private static final int DOWNLOAD_AFTER_TIMEOUT_RETRY_COUNT = 3;
    private static final int DOWNLOAD_AFTER_TIMEOUT_DELAY_MILLIS = 1000;
    public final Context mContext;
    private final AdCache mAdCache;
    /**
     * Both counters are replaced on every download() call and are atomic because the asynchronous
     * failure callbacks decrement them.
     */
    private AtomicInteger mDownloadItemRetryCount;
    private AtomicInteger mDownloadBitmapRetryCount;
    /**
     * Once true, failed downloads stop retrying at once and switch to delayed retries capped by
     * the counters, and a downloaded bitmap is no longer reported. It is set by downloadTimeout()
     * and by an empty campaign, and cleared by download().
     */
    private volatile boolean downloadTimeout;
    @NonNull
    private AdItemsDownloaderListener mAdItemsDownloaderInterface = AdItemsDownloaderListener.EMPTY;

    public AdItemLoader(@NonNull Context context) {
        this.mContext = context;
        this.mAdCache = new AdCache(context);
    }

    /**
     * Loads the item description as a string. It ends in one of three ways: an empty-campaign
     * report, a bitmap served from the cache, or a hand-off to downloadBitmap.
     */
    private void downloadAdItem(@NonNull final String url) {
        DownloadManager.create(url)
                .useAsyncCalls()
                .asString()
                .withSuccess(new DownloadManager.DownloadSuccess<String>() {
                    @Override
                    public void onSuccess(@NonNull String responseBody) {
                        final AdItem downloadedAdItem = AdItemMapper.adItemFromResponseString(responseBody);

                        // An empty campaign ends the round: onFail and onEmptyCampaign are both
                        // posted, and the timeout flag is raised as if the wait had expired.
                        if (downloadedAdItem.isEmpty()) {
                            failMainThread(new Exception("Ad item is empty. No campaign"));
                            downloadTimeout = true;
                            notifyEmptyCampaignMainThread();
                            return;
                        }

                        final AdItem cachedAdItem = mAdCache.loadAdItem();

                        // Example: a downloaded version 5 against a cached 5 keeps the cached
                        // image, while a downloaded 6 against a cached 5 goes to the else branch.
                        if (isCachedItemActual(downloadedAdItem, cachedAdItem)) {
                            Bitmap cachedBitmap = mAdCache.loadBitmap();

                            // The item is still current but its image is missing from the cache,
                            // so only the bitmap is fetched.
                            if (cachedBitmap == null) {
                                downloadBitmap(downloadedAdItem);
                            } else if (!downloadTimeout) {
                                successMainThread(downloadedAdItem, cachedBitmap);
                            }

                        } else {
                            // The old bitmap is removed before the new item is stored. Until the
                            // new bitmap is saved, loadFromCache then finds no image instead of
                            // pairing the new item with the previous one.
                            mAdCache.cleanBitmap();
                            mAdCache.saveAdItemString(responseBody);
                            downloadBitmap(downloadedAdItem);
                        }
                    }
                })
                .withFail(new DownloadManager.DownloadFail() {
                    @Override
                    public void onFail(Exception exception) {
                        Log.e(TAG, "downloadAdItem() withFail(). Download timeout= " + downloadTimeout, exception);
                        // Before the timeout, a failure is retried at once with no limit. After
                        // it, each retry waits and uses up one unit of the item budget.
                        if (!downloadTimeout) {
                            downloadAdItem(url);
                        } else {
                            if (mDownloadItemRetryCount.getAndDecrement() > 0) {
                                downloadAdItemWithDelay(url);
                            }
                        }
                    }
                })
                .call();
    }

    @VisibleForTesting
    private void downloadAdItemWithDelay(@NonNull final String url) {
        // Schedules the retry through ThreadScheduler with a delay of
        // DOWNLOAD_AFTER_TIMEOUT_DELAY_MILLIS, which is 1000 ms.
        ThreadScheduler.runOnThread(new Runnable() {
            @Override
            public void run() {
                downloadAdItem(url);
            }
        }, DOWNLOAD_AFTER_TIMEOUT_DELAY_MILLIS);
        // The logged count has already been decremented, so the first delayed retry logs 2.
        Log.w(TAG, "Download item fail after timeout. Retry count=" + mDownloadItemRetryCount.get());
    }

    private void downloadBitmap(final AdItem adItem) {
        // A missing image URL fails the round without any retry.
        if (TextUtils.isEmpty(adItem.getImage())) {
            failMainThread(new NullPointerException("Ad item image url is empty " + adItem));
            return;
        }

        DownloadManager.create(adItem.getImage())
                .useAsyncCalls()
                .asBitmap()
                .withSuccess(new DownloadManager.DownloadSuccess<Bitmap>() {
                    @Override
                    public void onSuccess(@NonNull Bitmap bitmap) {
                        // The bitmap is cached even after a timeout, so a later loadFromCache can
                        // use it.
                        mAdCache.saveBitmap(bitmap);
                        if (!downloadTimeout) {
                            successMainThread(adItem, bitmap);
                        }
                    }
                })
                .withFail(new DownloadManager.DownloadFail() {
                    @Override
                    public void onFail(Exception exception) {
                        Log.e(TAG, "Downlaod bitmap onFail ", exception);
                        // Uses the same retry policy as the item download, but draws on its own
                        // budget.
                        if (!downloadTimeout) {
                            downloadBitmap(adItem);
                        } else {
                            if (mDownloadBitmapRetryCount.getAndDecrement() > 0) {
                                downloadBitmapWithDelay(adItem);
                            }
                        }
                    }
                })
                .call();
    }

    private void downloadBitmapWithDelay(final AdItem adItem) {
        ThreadScheduler.runOnThread(new Runnable() {
            @Override
            public void run() {
                downloadBitmap(adItem);
            }
        }, DOWNLOAD_AFTER_TIMEOUT_DELAY_MILLIS);
        Log.w(TAG, "Download bitmap fail after timeout. Retry count=" + mDownloadBitmapRetryCount.get());
    }

    /**
     * Reports success only when both the item and its bitmap are cached; if either is missing,
     * onFail is posted. Runs on the caller's thread, and only the listener call moves to the main
     * thread.
     */
    public void loadFromCache() {
        final AdItem cachedAdItem = mAdCache.loadAdItem();
        if (cachedAdItem == null) {
            failMainThread(new Exception("Not found adItem in cache"));
            return;
        }

        final Bitmap cachedBitmap = mAdCache.loadBitmap();
        if (cachedBitmap == null) {
            failMainThread(new Exception("Not found image bitmap in cache"));
            return;
        }

        successMainThread(cachedAdItem, cachedBitmap);
    }

    /**
     * The retry budgets and the timeout flag are reset on every call. When offline, the cache is
     * read on a background thread.
     */
    public void download(@NonNull String url) {
        // Reset before any request starts, so every callback of this round sees fresh state.
        downloadTimeout = false;
        mDownloadItemRetryCount = new AtomicInteger(DOWNLOAD_AFTER_TIMEOUT_RETRY_COUNT);
        mDownloadBitmapRetryCount = new AtomicInteger(DOWNLOAD_AFTER_TIMEOUT_RETRY_COUNT);
        if (NetworkUtils.isConnected(mContext)) {
            downloadAdItem(url);
        } else {
            ThreadScheduler.runOnThread(new Runnable() {
                @Override
                public void run() {
                    loadFromCache();
                }
            });
        }
    }

    /**
     * Called when the data-load wait expires. From here the cache answers, and the network chain
     * keeps running but no longer reports a downloaded or cached bitmap.
     */
    public void downloadTimeout() {
        downloadTimeout = true;
        loadFromCache();
    }

    @VisibleForTesting
    public boolean isCachedItemActual(AdItem downloadedAdItem, AdItem cachedAdItem) {
        if (cachedAdItem == null) {
            return false;
        }

        if (downloadedAdItem == null) {
            return true;
        }

        return downloadedAdItem.getVersion() <= cachedAdItem.getVersion();
    }

    /**
     * Listener callbacks are posted to the main thread because the download callbacks and the
     * offline cache read may run on other threads.
     */
    private void successMainThread(final AdItem adItem, final Bitmap banner) {
        ThreadScheduler.runOnMain(new Runnable() {
            @Override
            public void run() {
                mAdItemsDownloaderInterface.onSuccess(adItem, banner);
            }
        });
    }

    private void failMainThread(final Exception e) {
        ThreadScheduler.runOnMain(new Runnable() {
            @Override
            public void run() {
                mAdItemsDownloaderInterface.onFail(e);
            }
        });
    }

    private void notifyEmptyCampaignMainThread() {
        ThreadScheduler.runOnMain(new Runnable() {
            @Override
            public void run() {
                mAdItemsDownloaderInterface.onEmptyCampaign();
            }
        });
    }

    public void setAdItemsDownloaderInterface(@NonNull AdItemsDownloaderListener adItemsDownloaderInterface) {
        mAdItemsDownloaderInterface = adItemsDownloaderInterface;
    }
}
