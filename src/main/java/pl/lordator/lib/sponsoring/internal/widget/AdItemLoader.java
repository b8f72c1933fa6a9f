/*
 * Loads one ad per key object. It downloads the ad description from a URL, keeps it and its image
 * in AdCache, and shows cached ads through an AdItemLoaderListener. downloadNext decides
 * beforehand whether a cached ad is waiting to be shown, then downloads the description with
 * delayed retries; once that finishes, successfully or not, it loads the cached version on a
 * background thread. Loading from cache reads the stored item, uses the stored image or downloads
 * and saves one, and posts success or failure to the main thread. The cancel flag stops retries
 * and image callbacks. The loading flag is set while a cached load runs and cleared by each
 * notification.
 */
package pl.lordator.lib.sponsoring.internal.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import pl.lordator.lib.splash.ad.internal.bean.AdItemMapper;
import pl.lordator.lib.splash.ad.internal.bean.AdItem;
import pl.lordator.lib.sponsoring.internal.network.DownloadManager;
import pl.lordator.lib.sponsoring.internal.storage.AdCache;
import pl.lordator.lib.splash.ad.internal.utils.NetworkUtils;
import pl.lordator.lib.splash.ad.internal.utils.ThreadScheduler;

public class AdItemLoader {
  /**
   * Holds one loader per key object. The context from the first request for a key is kept; later
   * contexts are ignored.
   */
  private static final HashMap<Object, AdItemLoader> instancesBranding = new HashMap<>();
  private static final String TAG = AdItemLoader.class.getSimpleName();
  private static final int RETRY_COUNT = 3;
  private static final int DELAY_AFTER_TIMEOUT_MILLIS = 1000;
  public final Context context;
  private final AdCache adCache;
  AdItemLoaderListener adItemLoaderListener;
  /**
   * Created fresh by download(), and null until the first download, which is the only path that
   * reads it.
   */
  private AtomicInteger downloadItemRetryCount;
  /**
   * Only download() resets this counter, so a loadCachedVersion call without a new download starts
   * with whatever retries are left from earlier image downloads.
   */
  private AtomicInteger downloadBitmapRetryCount = new AtomicInteger(RETRY_COUNT);
  private boolean loading;
  private boolean cancel;
  /**
   * Becomes true once a cached ad reaches notifySuccess; downloadNext then skips showing the cache
   * again.
   */
  private boolean cachedVersionDisplayed;

  private AdItemLoader(@NonNull Context context) {
    this.context = context;
    adCache = new AdCache(context);
  }

  public static AdItemLoader getInstance(Context context, Object object) {
    if (instancesBranding.get(object) == null) {
      instancesBranding.put(object, new AdItemLoader(context));
    }
    return instancesBranding.get(object);
  }

  /**
   * The static invoke and report methods only forward to private instance methods. The lambdas and
   * scheduled tasks call these.
   */
  public static void invokeNotifySuccessListener(@NonNull AdItemLoader loader, AdItem adItem, Bitmap bitmap) {
    loader.notifySuccessListener(adItem, bitmap);
  }

  public static void invokeDownloadAdItemWithDelay(@NonNull AdItemLoader loader, String url, DownloadCallback callback) {
    loader.retryDownloadAsync(url, callback);
  }

  private void download(@NonNull String url, DownloadCallback callback) {
    // Both counters and the cancel flag reset on every download. With RETRY_COUNT 3,
    // getAndDecrement passes at 3, 2 and 1, giving 3 retries and 4 attempts.
    cancel = false;
    downloadItemRetryCount = new AtomicInteger(RETRY_COUNT);
    downloadBitmapRetryCount = new AtomicInteger(RETRY_COUNT);
    // When offline, no request is made and the callback fails at once; in downloadNext this still
    // shows a waiting cached ad.
    if (NetworkUtils.isConnected(context)) {
      downloadAsync(url, callback);
    } else {
      if (null != callback) {
        callback.onFail();
      }
    }
  }

  @VisibleForTesting
  private void downloadAdItemWithDelay(@NonNull String url, DownloadCallback callback) {
    ThreadScheduler.runOnThread(() -> invokeDownloadAdItemWithDelay(this, url, callback),
        DELAY_AFTER_TIMEOUT_MILLIS);
    Log.w(TAG, "Schedule download retry= " + downloadItemRetryCount.get() + " for url= " + url);
  }

  private void downloadAsync(@NonNull String url, DownloadCallback callback) {
    DownloadManager.create(url)
        .useAsyncCalls()
        .asString(context)
        .withSuccess(response -> invokeDownloadAsyncSuccess(this, url, callback, response))
        .withFail(e -> invokeDownloadAsyncFail(this, url, callback, e))
        .call();
  }

  private void downloadBitmap(AdItem adItem, DownloadBitmapCallback callback, String key) {
    // A missing image URL reports failure straight to the listener and never calls the callback,
    // so cachedVersionDisplayed keeps its old value on this path.
    if (TextUtils.isEmpty(adItem.getImage())) {
      notifyFail(new NullPointerException("Ad item don't have url to bitmap" + adItem));
      return;
    }

    DownloadManager.create(adItem.getImage())
        .useAsyncCalls()
        .asBitmap()
        .withSuccess(bitmap -> invokeDownloadBitmapSuccess(this, key, callback, bitmap))
        .withFail(e -> {
          Log.e(TAG, "Download bitmap withFail ", e);
          // After cancel, a failed image download neither retries nor calls callback.onFail.
          if (!cancel) {
            if (downloadBitmapRetryCount.getAndDecrement() > 0) {
              downloadBitmapWithDelay(adItem, callback, key);
            } else if (null != callback) {
              callback.onFail();
            }
          }
        })
        .call();
  }

  private void downloadBitmapWithDelay(AdItem adItem, DownloadBitmapCallback callback, String key) {
    ThreadScheduler.runOnThread(() -> downloadBitmap(adItem, callback, key),
        DELAY_AFTER_TIMEOUT_MILLIS);
    Log.w(TAG, "Download bitmap fail after timeout. Retry count=" + downloadBitmapRetryCount.get());
  }

  private void downloadFail(@NonNull String url, DownloadCallback callback, Exception e) {
    Log.e(TAG, "Download item onFail. Try retry ", e);
    // A cancelled load goes to callback.onFail instead of retrying. This differs from the image
    // path, which calls nothing after cancel.
    if (downloadItemRetryCount.getAndDecrement() > 0 && !cancel) {
      downloadAdItemWithDelay(url, callback);
    } else {
      if (null != callback) {
        callback.onFail();
      }
      Log.e(TAG, "Download item onFail. Try retry ", e);
    }
  }

  private void downloadSuccess(@NonNull String key, DownloadCallback callback, String response) {
    AdItem adItem = AdItemMapper.adItemFromResponseString(response);

    // An empty item or status INVALID means no campaign. Both cached parts are cleared, so hasInCache
    // then returns false.
    if (!adItem.isEmpty() && adItem.getStatus() != AdItem.INVALID) {
      AdItem cachedAdItem = adCache.loadAdItem(key);
      boolean isActualCache = isCachedAdItemActual(adItem, cachedAdItem);
      // A changed version replaces the stored text and deletes the old image, so the next cached
      // load downloads the new image. The same version keeps both.
      if (!isActualCache) {
        adCache.saveAdItemString(key, response);
        adCache.removeBitmap(key);
      }

      if (null != callback) {
        callback.onSuccess(adItem);
      }
    } else {
      Exception e = new Exception("Ad item is empty. No campaign");
      // The callback is not called here, so neither onSuccess nor onFail in downloadNext runs and
      // nothing cached is shown; the cache is emptied either way.
      notifyFail(e);
      adCache.removeBitmap(key);
      adCache.removeAdItemString(key);
    }
  }

  public static void reportFail(@NonNull AdItemLoader loader, Exception e) {
    loader.notifyFailListener(e);
  }

  public static void invokeDownloadAsyncFail(@NonNull AdItemLoader loader, String url,
                                             DownloadCallback callback, Exception e) {
    loader.handleDownloadAsyncFail(url, callback, e);
  }

  public static void invokeLoadCachedVersion(@NonNull AdItemLoader loader, String key) {
    loader.loadCachedVersionTask(key);
  }

  public static void invokeDownloadAsyncSuccess(@NonNull AdItemLoader loader, String url,
                                                DownloadCallback callback, String response) {
    loader.handleDownloadAsyncSuccess(url, callback, response);
  }

  public static void invokeDownloadBitmapSuccess(@NonNull AdItemLoader loader, String key,
                                                 DownloadBitmapCallback callback, Bitmap bitmap) {
    loader.saveDownloadedBitmap(key, callback, bitmap);
  }

  public static void setCachedVersionDisplayed(@NonNull AdItemLoader loader, boolean cachedVersionDisplayed) {
    loader.cachedVersionDisplayed = cachedVersionDisplayed;
  }

  public static void invokeNotifyFail(@NonNull AdItemLoader loader, Exception e) {
    loader.notifyFail(e);
  }

  public static void invokeNotifySuccess(@NonNull AdItemLoader loader, AdItem adItem, Bitmap bitmap) {
    loader.notifySuccess(adItem, bitmap);
  }

  private void retryDownloadAsync(String url, DownloadCallback callback) {
    downloadAsync(url, callback);
  }

  private void handleDownloadAsyncSuccess(String url, DownloadCallback callback, String response) {
    downloadSuccess(url, callback, response);
  }

  private void handleDownloadAsyncFail(String url, DownloadCallback callback, Exception e) {
    downloadFail(url, callback, e);
  }

  private void saveDownloadedBitmap(String key, DownloadBitmapCallback callback, Bitmap bitmap) {
    synchronized (this) {
      // The image is saved even after cancel; only the callback is suppressed.
      adCache.saveBitmap(bitmap, key);
    }

    if (null != callback && !cancel) {
      callback.onSuccess(bitmap);
    }
  }

  private void loadCachedVersionTask(String key) {
    loadFromCache(key);
  }

  private void notifyFailListener(Exception e) {
    if (adItemLoaderListener != null) {
      adItemLoaderListener.onFail(e);
    }
  }

  private void notifySuccessListener(AdItem adItem, Bitmap bitmap) {
    if (adItemLoaderListener != null) {
      adItemLoaderListener.onSuccess(adItem, bitmap);
    }
  }

  /**
   * Runs on a background thread started by loadCachedVersion. Each outcome ends in one notifyFail
   * or notifySuccess, except a cancelled image download, which notifies nothing and leaves loading
   * true.
   */
  private void loadFromCache(@NonNull String key) {
    AdItem cachedAdItem = adCache.loadAdItem(key);
    // Status EMPTY is not displayable here, although hasInCache counts it as cached.
    if (cachedAdItem == null || cachedAdItem.getStatus() == AdItem.INVALID || cachedAdItem.getStatus() == AdItem.EMPTY) {
      notifyFail(new Exception("No cached AdItem to display"));
      cachedVersionDisplayed = false;
    } else {
      Bitmap bitmap = adCache.loadBitmap(key);
      if (null != bitmap) {
        notifySuccess(cachedAdItem, bitmap);
        cachedVersionDisplayed = true;
      } else {
        downloadBitmap(cachedAdItem, new DownloadBitmapCallback() {
          @Override
          public void onFail() {
            notifyFail(new Exception("Fail loading cached adItem and download bitmap for it"));
            cachedVersionDisplayed = false;
            Log.w(TAG, "Fail downloading bitmap");
          }

          @Override
          public void onSuccess(Bitmap bitmap) {
            notifySuccess(cachedAdItem, bitmap);
            cachedVersionDisplayed = true;
          }
        }, key);
      }

    }
  }

  public static String getTag() {
    return TAG;
  }

  private void notifyFail(Exception e) {
    if (adItemLoaderListener != null) {
      // notifyFailListener checks the listener again on the main thread, so removing it before the
      // posted task runs means no call.
      ThreadScheduler.runOnMain(() -> reportFail(this, e));
    }
    // loading clears at once, before the posted listener call runs.
    loading = false;
  }

  private void notifySuccess(AdItem adItem, Bitmap bitmap) {
    if (adItemLoaderListener != null) {
      ThreadScheduler.runOnMain(() -> invokeNotifySuccessListener(this, adItem, bitmap));
    }
    loading = false;
  }

  public void cancel() {
    cancel = true;
  }

  public void downloadNext(@NonNull String url) {
    boolean hasCache = hasInCache(url);
    // Computed before the download starts, so an ad first cached by this download is not shown
    // now. It is shown on a later downloadNext call while cachedVersionDisplayed is false.
    boolean wantDisplay = hasCache && !cachedVersionDisplayed;

    download(url, new DownloadCallback() {
      @Override
      public void onFail() {
        if (wantDisplay) {
          loadCachedVersion(url);
        }
        Log.w(TAG, "Fail downloading next ad item");
      }

      @Override
      public void onSuccess(AdItem adItem) {
        if (wantDisplay) {
          loadCachedVersion(url);
        }
      }
    });
  }

  public boolean hasInCache(String key) {
    // Parses the stored item twice. Status INVALID counts as not cached.
    return null != adCache.loadAdItem(key) && adCache.loadAdItem(key).getStatus() != AdItem.INVALID;
  }

  @VisibleForTesting
  public boolean isCachedAdItemActual(AdItem downloadedAdItem, AdItem cachedAdItem) {
    // Examples: with no cache the result is false, so the response is saved. An invalid download
    // gives true, which keeps the cache. Otherwise equal versions give true.
    if (null == cachedAdItem || cachedAdItem.getStatus() == AdItem.INVALID) {
      return false;
    }
    if (null == downloadedAdItem || downloadedAdItem.getStatus() == AdItem.INVALID) {
      return true;
    }
    return (downloadedAdItem.getVersion() == cachedAdItem.getVersion());
  }

  public boolean isLoading() {
    return loading;
  }

  public void loadCachedVersion(@NonNull String key) {
    // Set on the calling thread before the background load starts, so isLoading is true at once
    // until a notify call clears it.
    loading = true;
    ThreadScheduler.runOnThread(() -> invokeLoadCachedVersion(this, key));
  }

  public void removeAdItemLoaderListener() {
    adItemLoaderListener = null;
  }

  public void setAdItemLoaderListener(@NonNull AdItemLoaderListener adItemLoaderListener) {
    this.adItemLoaderListener = adItemLoaderListener;
  }

  public interface DownloadCallback {
    void onFail();

    void onSuccess(AdItem adItem);
  }

  public interface DownloadBitmapCallback {
    void onFail();

    void onSuccess(Bitmap bitmap);
  }
}
