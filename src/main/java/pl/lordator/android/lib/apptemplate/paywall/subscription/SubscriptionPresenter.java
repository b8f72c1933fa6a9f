/*
 * Runs a subscription purchase for the attached view. buy wraps the activity and uri in a
 * SubscriptionRequest, hands it to the paywall's request manager and reacts to the observer
 * callbacks. On success it records analytics with the caller's source, then shows a success page
 * or refreshes paid content depending on a configuration flag. On error it records a cancelled or
 * failed purchase and refreshes paid content. purchaseInProgress is set when buy starts and
 * cleared by whichever callback ends the attempt, which lets callers poll isPurchaseInProgress.
 */
package pl.lordator.android.lib.apptemplate.paywall.subscription;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics;
import pl.lordator.android.lib.baseui.presenter.BasePresenter;
import pl.lordator.android.lib.paywall.Paywall;
import pl.lordator.android.lib.paywall.subscription.play.data.PurchaseCanceledByUserException;
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionRequest;
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult;
import pl.lordator.android.lib.toolkit.basic.L;

public class SubscriptionPresenter extends BasePresenter<SubscriptionView, Uri> {

    @NonNull
    private final PaywallAnalytics paywallAnalytics;

    @NonNull
    private final Paywall paywall;

    @NonNull
    private final AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration;

    /**
     * This flag is package-visible. It is true from the start of buy, and only the three observer
     * callbacks set it back to false.
     */
    boolean purchaseInProgress = false;

    @Inject
    public SubscriptionPresenter(@NonNull PaywallAnalytics paywallAnalytics, @NonNull Paywall paywall, @NonNull AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration) {
        this.paywallAnalytics = paywallAnalytics;
        this.paywall = paywall;
        this.pianoConfiguration = pianoConfiguration;
    }

    /**
     * Picks the follow-up to a successful purchase: the success page when
     * paywallSuccessPageEnabled is true, otherwise a plain refresh of paid content.
     */
    private void onPurchaseSuccessful() {
        if (pianoConfiguration.paywallSuccessPageEnabled) {
            showSuccessPage();
        } else {
            refreshPayableContent();
        }
    }

    private void refreshPayableContent() {
        // mView can be null when no view is attached, and then the update is skipped.
        if (mView != null) {
            mView.refreshPayableContent();
        }
    }

    private void showSuccessPage() {
        if (mView != null) {
            mView.refreshSuccessPage();
        }
    }

    public void buy(@NonNull Activity activity, @NonNull String uri, String source) {
        purchaseInProgress = true;
        SubscriptionRequest subscriptionRequest = new SubscriptionRequest(activity, uri);

        paywall.getRequestManager().subscribe(subscriptionRequest, new DisposableObserver<SubscriptionResult>() {
            @Override
            public void onNext(@NonNull SubscriptionResult subscriptionResult) {
                paywallAnalytics.purchaseSuccessful(subscriptionResult, source);
                onPurchaseSuccessful();
                purchaseInProgress = false;
            }

            @Override
            public void onError(@NonNull Throwable e) {
                L.flow("paywall").e("", e);
                // A user cancel and any other error are counted separately in analytics, but both
                // end with the same content refresh.
                if (e instanceof PurchaseCanceledByUserException) {
                    paywallAnalytics.purchaseCancelled(source);
                } else {
                    paywallAnalytics.purchaseUnsuccessful(source);
                }

                refreshPayableContent();

                purchaseInProgress = false;
            }

            @Override
            public void onComplete() {
                purchaseInProgress = false;
            }
        });
    }

    public boolean isPurchaseInProgress() {
        return purchaseInProgress;
    }
}
