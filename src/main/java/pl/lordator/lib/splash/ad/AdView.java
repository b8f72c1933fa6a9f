/*
 * Custom View that downloads one ad, draws its banner and reports what happens through an
 * AdViewListener. initialize() must supply the URL builder before the view is attached; otherwise
 * attaching only logs that the builder is missing. Attaching wires the touch, download and timer
 * listeners, starts tracking, starts the download countdown and fetches the ad JSON. A successful
 * download swaps in the item and bitmap, starts the display countdown, tracks the item, sends the
 * partner text and redraws; a timeout or failure is forwarded to the loader or the listener.
 * Detaching frees the bitmap, stops both timers and swaps in a no-op listener so late callbacks
 * have no effect.
 */
package pl.lordator.lib.splash.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import pl.lordator.lib.splash.ad.internal.adscore.AdvertisingCache;
import pl.lordator.lib.splash.ad.internal.bean.AdItem;
import pl.lordator.lib.splash.ad.internal.network.AdUrlBuilder;
import pl.lordator.lib.splash.ad.internal.tracking.TrackingManager;
import pl.lordator.lib.splash.ad.internal.widget.AdItemLoader;
import pl.lordator.lib.splash.ad.internal.widget.AdItemsDownloaderListener;
import pl.lordator.lib.splash.ad.internal.widget.BannerBitmap;
import pl.lordator.lib.splash.ad.internal.widget.StateTimer;
import pl.lordator.lib.splash.ad.internal.widget.StateTimerListener;

public class AdView extends View {
  public static final int defaultValue = 0;
  private static final String TAG = AdView.class.getSimpleName();
  @Nullable
  private AdUrlBuilder adUrlBuilder;
  @NonNull
  private AdItem adItem = new AdItem(AdItem.EMPTY);
  private AdItemLoader adItemLoader;
  @NonNull
  private BannerBitmap bannerBitmap = new BannerBitmap();
  @NonNull
  private AdViewListener adViewListener = getEmptyAdViewListener();
  @NonNull
  private TrackingManager trackingManager = new TrackingManager();
  @NonNull
  private StateTimer stateTimer = new StateTimer();

  public AdView(Context context) {
    super(context);
    adItemLoader = new AdItemLoader(context);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    adItemLoader = new AdItemLoader(context);
  }

  public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    adItemLoader = new AdItemLoader(context);
  }

  public AdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    adItemLoader = new AdItemLoader(context);
  }

  private void attachDownloaderListener() {
    adItemLoader.setAdItemsDownloaderInterface(new AdItemsDownloaderListener() {
      @Override
      public void onEmptyCampaign() {
        // Each download outcome stops the download countdown first, so downloadDataTimeout cannot
        // fire after a result arrives.
        stateTimer.stopCountDownLoadData();
        adViewListener.onAdViewEmpty();
        Log.e(TAG, "onEmptyCampaign()");
      }

      @Override
      public void onFail(@NonNull Exception e) {
        stateTimer.stopCountDownLoadData();
        adViewListener.onAdViewDownloadFailed();
        Log.e(TAG, "onFail ", e);
      }

      @Override
      public void onSuccess(@NonNull AdItem item, @NonNull Bitmap bitmap) {

        adItem = item;
        // The bitmap is sized to the item's pixel width and height before the display timer starts
        // and the view is redrawn.
        bannerBitmap.createFrom(bitmap, adItem.getWidthInPixels(), adItem.getHeightInPixels());

        stateTimer.stopCountDownLoadData();
        // The item's time value sets how long the banner stays before displayBannerTimeout reports
        // onDisplayCompleted.
        stateTimer.setDisplayTimeInSeconds(adItem.getTime());
        stateTimer.countDownDisplayBanner();

        trackingManager.track(item);

        printPartnerText();

        // postInvalidate schedules onDraw through the view's message queue, so the new banner is
        // drawn even if this callback runs off the UI thread.
        postInvalidate();
      }
    });
  }

  private void attachStateListener() {
    stateTimer.setStateTimeoutListener(new StateTimerListener() {
      @Override
      public void displayBannerTimeout() {
        adViewListener.onDisplayCompleted();
      }

      @Override
      public void downloadDataTimeout() {
        // When the download countdown expires, the loader is told to end the pending download.
        adItemLoader.downloadTimeout();
      }
    });
  }

  private void attachTouchListener() {

    this.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        Objects.toString(v);
        Objects.toString(event);

        // Only touches that land on the banner are consumed; other touches return false so the
        // view's normal handling continues.
        if (bannerBitmap.isPressed(event)) {
          openWebPage();
          return true;
        }

        return false;
      }
    });
  }

  private void attachTracking() {
    trackingManager.init(getContext().getApplicationContext());
  }

  /**
   * Listener bez akcji, używany do czasu ustawienia właściwego i po odłączeniu widoku.
   */
  @NonNull
  private AdViewListener getEmptyAdViewListener() {
    return new AdViewListener() {
      @Override
      public void onAdClick(String url) {
      }

      @Override
      public void onAdViewDownloadFailed() {
      }

      @Override
      public void onAdViewEmpty() {
      }

      @Override
      public void onDisplayCompleted() {
      }

      @Override
      public void onPartnerTextUpdate(String text, String textColor) {
      }
    };
  }

  private void openWebPage() {
    // A click is forwarded only for a filled item that has a non-empty click URL.
    if (adItem.isFilled() && !TextUtils.isEmpty(adItem.getClick())) {
      adViewListener.onAdClick(adItem.getClick());
    } else {
      Log.e(TAG, "onAdClick not filled or empty click" + adItem.getClick());
    }
  }

  private void printPartnerText() {
    if (adItem.isFilled()) {
      adViewListener.onPartnerTextUpdate(adItem.getText(), adItem.getTextColor());
    } else {
      Log.e(TAG, "onPartnerTextUpdate");
    }
  }

  private void startDownloadJson() {

    // adUrlBuilder is null until initialize() runs, so attaching before initializing downloads
    // nothing.
    if (adUrlBuilder != null) {
      try {
        adItemLoader.download(adUrlBuilder.build());
      } catch (UnsupportedEncodingException e) {
        Log.e(TAG, "startDownloadJson adUrlBuilder wrong encoding " + e.getLocalizedMessage());
      }
    } else {
      Log.e(TAG, "startDownloadJson adUrlBuilder == null");
    }
  }

  /**
   * Inicjalizacja
   */
  public void initialize(@NonNull AdUrlBuilder adUrlBuilder) {
    this.adUrlBuilder = adUrlBuilder;

    // The cached advertising id is added to the request only when present; an empty or null id
    // leaves the builder unchanged.
    String adId = AdvertisingCache.getInstance(getContext().getApplicationContext()).get();

    if (!TextUtils.isEmpty(adId)) {
      adUrlBuilder.setAdvertisementId(adId);
    }
  }

  public void setAdViewListener(@NonNull AdViewListener adViewListener) {
    this.adViewListener = adViewListener;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Layout previews skip all listener wiring and network work.
    if (isInEditMode()) {
      return;
    }

    attachTouchListener();
    attachDownloaderListener();
    attachStateListener();
    attachTracking();

    // The download countdown starts before the request so that a stalled download still reaches
    // downloadDataTimeout.
    stateTimer.countDownDownloadData();
    startDownloadJson();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    bannerBitmap.recycle();
    stateTimer.stopCountDownTimers();
    // Swapping in the no-op listener detaches the host, so timer or download callbacks arriving
    // after detach reach nobody.
    adViewListener = getEmptyAdViewListener();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    bannerBitmap.draw(canvas);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    bannerBitmap.onLayout(changed, left, top, right, bottom);
  }
}
