/*
 * A view that downloads a single splash ad, draws its banner and reports each outcome to an
 * AdViewListener. initialize stores the URL builder, adds a cached advertising id, wires the
 * touch, download, timer and tracking hooks, starts the load countdown and then the download. On
 * success the banner is stored, the load countdown stops and a display countdown starts; when a
 * countdown expires, the loader is told to time out or onDisplayCompleted is sent. release marks
 * the view released, recycles the bitmap, stops the timers and swaps in a no-op listener.
 */
package pl.lordator.android.lib.apptemplate.view.ad.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import pl.lordator.android.lib.toolkit.basic.L;
import pl.lordator.lib.splash.ad.AdViewListener;
import pl.lordator.lib.splash.ad.internal.adscore.AdvertisingCache;
import pl.lordator.lib.splash.ad.internal.bean.AdItem;
import pl.lordator.lib.splash.ad.internal.network.AdUrlBuilder;
import pl.lordator.lib.splash.ad.internal.tracking.TrackingManager;
import pl.lordator.lib.splash.ad.internal.widget.AdItemLoader;
import pl.lordator.lib.splash.ad.internal.widget.AdItemsDownloaderListener;
import pl.lordator.lib.splash.ad.internal.widget.StateTimer;
import pl.lordator.lib.splash.ad.internal.widget.StateTimerListener;

public class SplashAdView extends View {

    /**
     * Replaced by the downloaded item in onSuccess; click and partner-text reporting both check
     * isFilled on whichever item is held.
     */
    @NonNull
    private AdItem adItem = new AdItem(0);
    @NonNull
    private BannerBitmap bannerBitmap = new BannerBitmap();
    @Nullable
    private AdUrlBuilder adUrlBuilder;
    /**
     * Never null: it starts as a no-op listener and is reset to one on release, so callbacks are
     * made without null checks.
     */
    @NonNull
    private AdViewListener adViewListener = getEmptyAdViewListener();
    private AdItemLoader adItemLoader = new AdItemLoader(getContext());
    @NonNull
    private TrackingManager trackingManager = new TrackingManager();
    @NonNull
    private StateTimer stateTimer = new StateTimer();
    /**
     * Volatile so the write in release is seen by the download success callback whatever thread
     * that runs on.
     */
    private volatile boolean released;

    public SplashAdView(Context context) {
        super(context);
    }

    public SplashAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SplashAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Static bridge that lets the touch lambda and SplashTouchListener reach the private
     * onBannerTouched.
     */
    public static boolean handleTouch(SplashAdView view, View v, MotionEvent event) {
        return view.onBannerTouched(v, event);
    }

    private void attachDownloaderListener() {
        adItemLoader.setAdItemsDownloaderInterface(new AdItemsDownloaderListener() {
            @Override
            public void onSuccess(@NonNull AdItem adItem, @NonNull Bitmap bitmap) {
                Objects.toString(bitmap);
                // A result arriving after release is dropped, so the recycled banner is not
                // replaced and no display countdown starts.
                if (released) {
                    return;
                }

                SplashAdView.this.adItem = adItem;

                bannerBitmap
                        .createFrom(bitmap, adItem.getWidthInPixels(), adItem.getHeightInPixels());

                // The load countdown is stopped first so its timeout cannot fire after success;
                // the display time must be set before the display countdown starts.
                stateTimer.stopCountDownLoadData();
                stateTimer.setDisplayTimeInSeconds(SplashAdView.this.adItem.getTime());
                stateTimer.countDownDisplayBanner();
                trackingManager.track(adItem);
                SplashAdView.this.printPartnerText();
                // postInvalidate can be called from any thread, unlike invalidate.
                postInvalidate();


            }

            @Override
            public void onFail(@NonNull Exception e) {
                // There is no released check here; after release the listener is the no-op one.
                stateTimer.stopCountDownLoadData();
                adViewListener.onAdViewDownloadFailed();
                L.e("onFail " + e.getMessage());
            }

            @Override
            public void onEmptyCampaign() {
                stateTimer.stopCountDownLoadData();
                adViewListener.onAdViewEmpty();
            }
        });
    }

    private void attachStateListener(){
        stateTimer.setStateTimeoutListener(new StateTimerListener() {
            @Override
            public void downloadDataTimeout() {
                adItemLoader.downloadTimeout();
            }

            @Override
            public void displayBannerTimeout() {
                adViewListener.onDisplayCompleted();
            }
        });
    }

    private void attachTouchListener() {
        setOnTouchListener((v, event) -> handleTouch(this, v, event));
    }

    private void attachTracking() {
        trackingManager.init(getContext().getApplicationContext());
    }

    @NonNull
    private AdViewListener getEmptyAdViewListener() {
        return new AdViewListener() {
            @Override
            public void onAdClick(@Nullable String url) {
            }

            @Override
            public void onAdViewDownloadFailed() {
                //Ignore
            }

            @Override
            public void onAdViewEmpty() {
                //Ignore
            }

            @Override
            public void onDisplayCompleted() {
                //Ignore
            }

            @Override
            public void onPartnerTextUpdate(String text, String textColor) {
                //Ignore
            }
        };
    }

    /**
     * Opens the ad when the banner is pressed.
     */
    private boolean onBannerTouched(View v, MotionEvent event) {
        Objects.toString(v);
        Objects.toString(event);

        // isPressed is true only for ACTION_DOWN inside the drawn rect; returning true consumes
        // the touch.
        if (bannerBitmap.isPressed(event)) {
            openWebPage();
            return true;
        }
        return false;
    }

    /**
     * Open Web Page
     */
    private void openWebPage() {
        // Only the click URL is passed on; opening it is left to the listener.
        if (adItem.isFilled()) {
            adViewListener.onAdClick(adItem.getClick());
        }
    }

    private void printPartnerText() {
        if (adItem.isFilled()) {
            adViewListener.onPartnerTextUpdate(adItem.getText(), adItem.getTextColor());
        }
    }

    private void startDownloadJson() {
        // A missing builder or an encoding failure is only logged; the load countdown started in
        // initialize is not stopped here.
        if (adUrlBuilder != null) {
            try {
                adItemLoader.download(adUrlBuilder.build());
            } catch (UnsupportedEncodingException e) {
                L.e("startDownloadJson UnsupportedEncodingException");
            }
        } else {
            L.e("startDownloadJson mAdUrlBuilder == null");
        }
    }

    public void initialize(@NonNull AdUrlBuilder builder) {
        // Does nothing in the layout editor preview.
        if (isInEditMode()) {
            return;
        }

        adUrlBuilder = builder;
        // Clears the flag so a view can be initialized again after release.
        released = false;

        AdvertisingCache  advertisingCache = AdvertisingCache.getInstance(getContext());
        String advertisingId = advertisingCache.get();

        if (!TextUtils.isEmpty(advertisingId)) {
            builder.setAdvertisementId(advertisingId);
        }

        attachTouchListener();
        attachDownloaderListener();
        attachStateListener();
        attachTracking();
        // Listeners are attached and the countdown started before the download, so the timeout
        // spans the whole request and a fast result finds its handlers.
        stateTimer.countDownDownloadData();
        startDownloadJson();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Objects.toString(bannerBitmap);

        // Draws nothing until a bitmap has been stored.
        bannerBitmap.draw(canvas);
    }

    public void release() {
        // Set first, so a download that completes during release is ignored.
        released = true;
        bannerBitmap.recycle();
        stateTimer.stopCountDownTimers();
        adViewListener = getEmptyAdViewListener();
    }

    /**
     * release replaces this listener, so it must be set again after re-initializing.
     */
    public void setAdViewListener(@NonNull AdViewListener adViewListener) {
        this.adViewListener = adViewListener;
    }

}
