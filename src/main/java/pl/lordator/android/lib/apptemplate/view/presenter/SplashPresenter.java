/*
 * Runs the splash step. It starts the application prefetch and waits until the config has loaded
 * and the ad view reports no more waiting is needed, or until 8 seconds pass, then asks the view
 * to go to the next step once. The ad listener callbacks feed adLoaded. handlePrefetchResult is
 * guarded by singleLaunched and isBannerUrlBeingOpen, so a repeat result or an opened ad link
 * blocks navigation. Back releases the prefetch and cancels the wait.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import static pl.lordator.android.lib.apptemplate.AppTemplateLogCategory.SPLASH;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.lordator.android.lib.apptemplate.internal.prefetch.ApplicationPrefetchController;
import pl.lordator.android.lib.baseui.model.Model;
import pl.lordator.android.lib.apptemplate.view.SplashView;
import pl.lordator.lib.splash.ad.AdViewListener;
import pl.lordator.android.lib.baseui.presenter.BasePresenter;
import pl.lordator.android.lib.toolkit.domain.Unit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

public class SplashPresenter extends BasePresenter<SplashView, Model>
    implements AdViewListener {

  @NonNull
  private final ApplicationPrefetchController applicationPrefetchController;

  /**
   * Upper bound for the wait in initialize: after 8000 ms the timeout becomes a false result,
   * which still leads on.
   */
  private static final int SPLASH_MAXIMUM_DISPLAY_TIME_MILLIS = 8_000;

  /**
   * BehaviorSubject keeps its latest value, so an ad signal sent before initialize subscribes is
   * still seen.
   */
  @NonNull
  private final BehaviorSubject<Boolean> adLoaded = BehaviorSubject.create();

  /**
   * Kept so onBackPressed can cancel the pending wait.
   */
  private Subscription subscription;

  /**
   * Set once goToNextStep has been called, so any later result is ignored.
   */
  private boolean singleLaunched;
  /**
   * Set by an ad click that opens a URL and never cleared in this class, so after a click the
   * prefetch result no longer leads on.
   */
  private boolean isBannerUrlBeingOpen;

  @Inject
  public SplashPresenter(
      @NonNull final ApplicationPrefetchController applicationPrefetchController) {
    this.applicationPrefetchController = applicationPrefetchController;
  }

  /**
   * Combiner for the config and ad signals; the inputs are ignored, only their arrival matters.
   */
  public static Boolean alwaysTrue(final Unit data, final Boolean adLoaded) {
    return Boolean.TRUE;
  }

  public static Boolean alwaysFalse(final Throwable throwable) {
    return Boolean.FALSE;
  }

  /**
   * Static bridge that lets code outside the class reach the private handlePrefetchResult.
   */
  public static void onPrefetchResult(final SplashPresenter presenter, final Boolean prefetchResult) {
    presenter.handlePrefetchResult(prefetchResult);
  }

  /**
   * Starts the prefetch and waits for the config and the ad before going to the next step.
   */
  public void initialize() {
    RingLogger.info("Initialize SplashPresenter. Start prefetch", SPLASH);
    applicationPrefetchController.prefetch();

    RingLogger.info("Create subscription for prefetch content", SPLASH);
    // combineLatest fires only after both sources have emitted. adLoaded.first() takes the first
    // ad signal and first() ends after one combined value, so at most one result arrives. timeout
    // turns a wait over 8 s into an error that onErrorReturn maps to false, so a slow config or ad
    // still reaches handlePrefetchResult. logPrefetchError sees only errors that get past that
    // mapping.
    subscription = Observable.combineLatest(
        applicationPrefetchController.configLoaded(),
        adLoaded.first(),
        (Unit data, Boolean adLoaded) -> true)
        .first()
        .timeout(SPLASH_MAXIMUM_DISPLAY_TIME_MILLIS, TimeUnit.MILLISECONDS)
        .onErrorReturn(throwable -> false)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::handlePrefetchResult, SplashPresenter::logPrefetchError);
  }

  /**
   * An empty ad, a failed download and a completed display all end the ad wait the same way.
   */
  @Override
  public void onAdViewEmpty() {
    adViewNotNeedToWaitAnyMore();
  }

  @Override
  public void onAdViewDownloadFailed() {
    adViewNotNeedToWaitAnyMore();
  }

  @Override
  public void onPartnerTextUpdate(@Nullable final String partnerText, @Nullable final String logoUrl) {
    // Null or empty partner text is dropped; logoUrl may still be null when forwarded.
    if (mView != null && !TextUtils.isEmpty(partnerText)) {
      RingLogger.info("Update partner text", SPLASH);
      mView.onPartnerTextUpdate(partnerText, logoUrl);
    }
  }

  @Override
  public void onDisplayCompleted() {
    adViewNotNeedToWaitAnyMore();
  }

  @Override
  public void onAdClick(@Nullable final String adClickAction) {
    if (mView != null && !TextUtils.isEmpty(adClickAction)) {
      RingLogger.info("Click Add banner with url: " + adClickAction, SPLASH);
      // The flag is set before the page opens, so a prefetch result arriving meanwhile does not
      // leave the splash.
      isBannerUrlBeingOpen = true;
      mView.openWebView(adClickAction);
    }
  }

  public void onBackPressed() {
    RingLogger.info("Release prefetch in Splash, because user press back button", SPLASH);
    applicationPrefetchController.release();

    // Only a live subscription is cancelled; before initialize it is null.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  private void adViewNotNeedToWaitAnyMore() {
    RingLogger.info("Ad view not need to wait any more", SPLASH);
    // Repeated calls emit again, but the first() in initialize has already taken the first value.
    adLoaded.onNext(true);
  }

  public static void logPrefetchError(final Throwable throwable) {
    // A null throwable gets a fixed message instead of a call to getMessage.
    if (throwable == null) {
      RingLogger.error("Prefetch content on Splash finish with error. But no message", SPLASH);
    } else {
      RingLogger.error("Prefetch content on Splash finish with error: " + throwable
          + ", with message: " + throwable.getMessage(), SPLASH);
    }
  }

  private void handlePrefetchResult(final Boolean prefetchResult) {
    RingLogger.info("Prefetch delivered with result: " + prefetchResult, SPLASH);

    // Navigation needs a view, no earlier launch and no opened ad link; a second result after
    // goToNextStep only logs an error.
    if (mView != null && !singleLaunched && !isBannerUrlBeingOpen) {
      RingLogger.info("Prefetch give information to Go to next activity", SPLASH);
      // Set before goToNextStep, so any result handled afterwards is already blocked.
      singleLaunched = true;
      mView.goToNextStep();
    } else {
      RingLogger.error("Prefetch finish with result, but do Nothing. Because mView:" + mView
          + ", singleLaunched:" + singleLaunched + ", isBannerUrlBeingOpen:" + isBannerUrlBeingOpen, SPLASH);
    }
  }
}
