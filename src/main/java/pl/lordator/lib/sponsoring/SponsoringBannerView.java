/*
 * Custom View that shows one banner image supplied by AdItemLoader, scales it to the view's width
 * while keeping the ad item's aspect ratio, and reports ready, failure and click events to an
 * AdViewListener. Loading begins only once the view is both initialized with an AdUrlBuilder and
 * attached to a window, and whichever of the two happens second calls attachBanner. While a load
 * runs, a Timeout is armed, and its expiry cancels the loader and takes the same failure path as a
 * load error. Detaching removes the loader listener, releases the bitmap reference count, recycles
 * the drawn bitmap and stops visibility tracking.
 */
package pl.lordator.lib.sponsoring;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import java.util.Objects;

import pl.lordator.lib.splash.ad.internal.bean.AdItemMapper;
import pl.lordator.lib.splash.ad.internal.adscore.AdvertisingCache;
import pl.lordator.lib.splash.ad.internal.bean.AdItem;
import pl.lordator.lib.sponsoring.internal.network.AdUrlBuilder;
import pl.lordator.lib.sponsoring.internal.tracking.TrackingService;
import pl.lordator.lib.sponsoring.internal.utils.DisplayUtil;
import pl.lordator.lib.sponsoring.internal.widget.AdItemLoader;
import pl.lordator.lib.sponsoring.internal.widget.AdItemLoaderListener;
import pl.lordator.lib.sponsoring.internal.widget.BannerBitmap;
import pl.lordator.lib.sponsoring.internal.widget.BitmapRefCounter;
import pl.lordator.lib.sponsoring.internal.widget.Timeout;
import pl.lordator.lib.sponsoring.internal.widget.TimeoutListener;
import pl.lordator.lib.sponsoring.internal.widget.VisibilityTracker;

public class SponsoringBannerView extends View implements TimeoutListener {

    private static final String TAG = SponsoringBannerView.class.getSimpleName();

    /**
     * Shared by all instances, and each setTag call uses up one value, so tags run "TAG0", "TAG1"
     * and so on across every banner.
     */
    public static int tagIncrement = 0;
    /**
     * Static, so it is computed once from the display metrics of the first constructed instance
     * and then reused by all of them.
     */
    private static int screenHalfWidth;

    /**
     * Passed to AdItemLoader.getInstance and VisibilityTracker, and its toString is what toString
     * reports as the banner id.
     */
    private Object trackingObject = new Object();
    protected AdItemLoader adItemLoader;
    private TrackingService trackingService;
    private VisibilityTracker visibilityTracker;
    private AdViewListener adViewListener;
    private AdItem bannerAdItem = new AdItem(AdItem.EMPTY);
    /**
     * Adapter for currently loaded bitmap
     */
    private BannerBitmap bannerBitmap = new BannerBitmap();
    private Bitmap loadedBitmap;
    private Timeout timeout = new Timeout();
    private AdUrlBuilder adUrlBuilder;

    private boolean windowVisible;
    private boolean attachedToWindow;
    /**
     * Records whether this attach incremented BitmapRefCounter, so that detaching decrements it at
     * most once.
     */
    private boolean bitmapRefCounted;
    /**
     * Reused buffer for getLocationOnScreen, so isVisible allocates nothing per call.
     */
    private int[] outLocation = new int[2];

    public SponsoringBannerView(Context context) {
        super(context);
        initializeMembers();
    }

    public SponsoringBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeMembers();
    }

    public SponsoringBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeMembers();
    }

    public SponsoringBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeMembers();
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void setTag(Object tag) {
        // The argument is ignored, and each call sets a new string tag taken from the shared
        // counter.
        super.setTag("TAG" + (tagIncrement++));
    }

    /**
     * @return false when view is positioned outsite screen
     */
    public boolean isVisible() {
        getLocationOnScreen(outLocation);
        // The left edge must lie strictly between minus and plus half the screen width: with a
        // width of 1080 the half is 540, so x = 0 or x = -539 passes and x = 600 fails.
        boolean isVisible = outLocation[0] > -screenHalfWidth && outLocation[0] < screenHalfWidth;
        return isVisible && windowVisible;
    }


    /**
     * The new loader gets the listener, click handler and timeout only when attachBanner next
     * runs, because only that method sets them.
     */
    public void cleanTrackingObject() {
        trackingObject = new Object();
        setTag(trackingObject);
        adItemLoader = AdItemLoader.getInstance(getContext().getApplicationContext(), trackingObject);
    }

    @Override
    public String toString() {
        return "banner id: " + trackingObject.toString();
    }

    private void initializeMembers() {
        // Without this call, View may skip onDraw, and the banner bitmap would never be painted.
        setWillNotDraw(false);
        Context context = getContext();
        adItemLoader = AdItemLoader.getInstance(getContext().getApplicationContext(), trackingObject);
        trackingService = TrackingService.getInstance(context.getApplicationContext());

        // Integer division, so for example a width of 1080 pixels gives 540.
        if (screenHalfWidth < 1) {
            screenHalfWidth = context.getResources().getDisplayMetrics().widthPixels / 2;
        }

        setTag(trackingObject);
    }

    /**
     * Must be called before any loading can start: if the view is already attached, the banner
     * starts loading here, otherwise onAttachedToWindow starts it.
     */
    public void initialize(@NonNull AdUrlBuilder adUrlBuilder) {
        this.adUrlBuilder = adUrlBuilder;

        final String advertisingId = AdvertisingCache.getInstance(getContext().getApplicationContext()).get();
        // The cached advertising id is added to the URL only when it is non-empty.
        if (!TextUtils.isEmpty(advertisingId)) {
            adUrlBuilder.setAdvertisementId(advertisingId);
        }

        if (attachedToWindow) {
            attachBanner();
        }
    }

    /**
     * Relies on initialize having set adUrlBuilder, and it builds the URL afresh on each call.
     */
    public String getAdItemUrl() {
        return adUrlBuilder.build();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Log.v(TAG, "onAttachedToWindow: " + getTag());

        attachedToWindow = true;

        // if isInEditMode is turned on then the view is in ui editor
        if (isInEditMode()) {
            return;
        }

        if (isInitialized()) {
            attachBanner();
        }
    }

    private boolean isInitialized() {
        return adUrlBuilder != null;
    }

    private void attachBanner() {
        setOnClickListener(v -> notifyBannerClicked());
        adItemLoader.setAdItemLoaderListener(adItemLoaderListener);
        timeout.setTimeoutListener(this);

        // When the loader is already busy, no new timeout, tracker or load is started, but the
        // listener and the reference count are still set up so that the running load can reach
        // this view.
        if (!adItemLoader.isLoading()) {
            timeout.start();

            // Detaching sets the tracker to null, so each attach that follows a detach creates a
            // new one.
            if (visibilityTracker == null) {
                visibilityTracker = new VisibilityTracker(this, trackingService, trackingObject, adUrlBuilder.getArea());
            }

            if (!visibilityTracker.isStarted()) {
                visibilityTracker.start();
            }

            loadBanner();
        }

        // Paired with the guarded decrement in onDetachedFromWindow.
        BitmapRefCounter.increment();
        bitmapRefCounted = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;

        Log.v(TAG, "onDetachedFromWindow: " + getTag());
        // Removed first, so results that arrive after detaching do not update this view.
        adItemLoader.removeAdItemLoaderListener();
        if (bitmapRefCounted) {
            BitmapRefCounter.decrement();
            bitmapRefCounted = false;
        }
        // The drawn bitmap is freed here, and the next measure pass rebuilds it from loadedBitmap
        // through createFrom.
        bannerBitmap.recycle();
        timeout.cancel();
        if (visibilityTracker != null) {
            visibilityTracker.stop();
            visibilityTracker = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Log.v(TAG, "onDraw: " + getTag());
        Log.v(TAG, "canvas: " + canvas);

        super.onDraw(canvas);

        bannerBitmap.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.v(TAG, "onMeasure: " + getTag());

        // The height follows from the view's width and the ad item's pixel ratio: an item of
        // 320x50 gives a ratio of 6.4, so a width of 1080 gives a bitmapHeight of 168, which
        // DisplayUtil then reconciles with the height mode and size. With no bitmap the view
        // measures as 0x0.
        if (loadedBitmap != null) {
            int wMode = MeasureSpec.getMode(widthMeasureSpec);
            int hMode = MeasureSpec.getMode(heightMeasureSpec);
            int wSize = MeasureSpec.getSize(widthMeasureSpec);
            int hSize = MeasureSpec.getSize(heightMeasureSpec);
            float bmpWidth = bannerAdItem.getWidthInPixels();
            float bmpHeight = bannerAdItem.getHeightInPixels();
            float bitmapRatio = bmpWidth / bmpHeight;
            int bitmapHeight = (int) (wSize / bitmapRatio);

            int widthDimension = DisplayUtil.onMeasureDimension(wSize, wMode, wSize);
            int heightDimension = DisplayUtil.onMeasureDimension(bitmapHeight, hMode, hSize);

            // The scaled bitmap is rebuilt at the measured size on every measure pass.
            bannerBitmap.createFrom(loadedBitmap, widthDimension, heightDimension);
            setMeasuredDimension(widthDimension, heightDimension);
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any value other than VISIBLE, such as INVISIBLE or GONE, makes isVisible return false.
        windowVisible = visibility == View.VISIBLE;
    }


    public void setAdViewListener(@NonNull AdViewListener adViewListener) {
        this.adViewListener = adViewListener;
    }

    @UiThread
    public void downloadNextAdItem() {
        Log.v(TAG, "downloadNextAdItem: " + getTag());
        // The result reaches this view only through adItemLoaderListener, which is set on the
        // loader by attachBanner.
        adItemLoader.downloadNext(getAdItemUrl());
    }

    private void loadBanner() {
        Log.v(TAG, "loadBanner: " + getTag());
        adItemLoader.loadCachedVersion(getAdItemUrl());
    }

    private void adItemLoadFail(@NonNull final Exception e) {
        Log.v(TAG, "adItemLoadFail: " + getTag());
        timeout.cancel();
        // Clearing both fields makes the next onMeasure collapse the view to 0x0 and makes clicks
        // log an error instead of firing.
        loadedBitmap = null;
        bannerAdItem = new AdItem(AdItem.EMPTY);
        // The layout request is queued on the view's message queue instead of running inline.
        post(SponsoringBannerView.this::requestLayout);
        trackingService.resetWaitingTracks();

        if (adViewListener != null) {
            adViewListener.onLoadFail(e);
        } else {
            Log.w(TAG, "AdViewListener not set, but loading failed");
        }
    }


    private void adItemLoadSuccess(@NonNull final AdItem adItem, @NonNull final Bitmap loadedBitmap) {
        Log.v(TAG, "adItemLoadSuccess: " + getTag());
        timeout.cancel();
        this.loadedBitmap = loadedBitmap;
        bannerAdItem = adItem;
        // Triggers onMeasure, which sizes the view from the new item and builds the drawn bitmap.
        requestLayout();

        // Tracking data for the new item is handed to the service before the listener is told the
        // banner is ready.
        trackingService.setTrackingInfo(AdItemMapper.getTrackingInfo(adItem));

        if (adViewListener != null) {
            adViewListener.onReadyToDisplay(adItem.getBrandingBackgroundColor());
        } else {
            Log.w(TAG, "AdViewListener not set, but banner is ready to display");
        }
    }

    @Override
    public void timeout() {
        // The loader is cancelled first, and the timeout is then reported through the same failure
        // path as a load error.
        adItemLoader.cancel();
        adItemLoadFail(new Exception("Timeout loading item"));
    }

    private void notifyBannerClicked() {
        // A click is forwarded only when an item is loaded, a listener is set and the item carries
        // a click target; otherwise the state is logged.
        if (bannerAdItem.isFilled() && adViewListener != null && bannerAdItem.hasClick()) {
            adViewListener.onAdClick(bannerAdItem.getClick());
        } else {
            Log.e(TAG, "notifyBannerClicked bannerAdItem filled= " + bannerAdItem.isFilled() + " link= " + bannerAdItem.getClick());
        }
    }

    /**
     * Routes loader callbacks into the private success and failure handlers, and it is attached to
     * the loader by attachBanner.
     */
    private AdItemLoaderListener adItemLoaderListener = new AdItemLoaderListener() {
        @Override
        public void onSuccess(@NonNull AdItem adItem, @NonNull Bitmap loadedBitmap) {
            adItemLoadSuccess(adItem, loadedBitmap);
        }

        @Override
        public void onFail(@NonNull Exception e) {
            adItemLoadFail(e);
        }
    };
}
