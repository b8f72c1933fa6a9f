/*
 * Stands in for many unrelated callbacks with one class. Each instance pairs a target object with
 * an int kind, and each interface method casts target to the type it needs and forwards to a
 * handler. The four methods that switch on kind each give the same number its own meaning, and
 * each has a default branch, so an unlisted kind lands there rather than failing at the switch.
 * The other methods ignore kind. A target that does not match the branch reached throws
 * ClassCastException at the cast.
 */
package pl.lordator.android.appcoral.configuration;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import function.ApplyFunction;

import pl.lordator.android.appcoral.view.activity.my_account.MyAccountActivity;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.apptemplate.configuration.component.SneakPeekConfigurationController;
import pl.lordator.android.lib.apptemplate.internal.GemiusWebViewFragment;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.internal.redirect.RedirectCallbackAdapter;
import pl.lordator.android.lib.apptemplate.internal.redirect.RedirectWebViewFragment;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentVerifier;
import pl.lordator.android.lib.apptemplate.paywall.dialog.PaywallDialogFragment;
import pl.lordator.android.lib.apptemplate.search.ArticleListCallback;
import pl.lordator.android.lib.apptemplate.search.ArticleListPresenter;
import pl.lordator.android.lib.apptemplate.search.SearchActivity;
import pl.lordator.android.lib.apptemplate.search.SneakPeekListCallback;
import pl.lordator.android.lib.apptemplate.search.SubscriptionCallback;
import pl.lordator.android.lib.apptemplate.view.activity.BaseListActivity;
import pl.lordator.android.lib.apptemplate.view.activity.PaidActivity;
import pl.lordator.android.lib.apptemplate.view.activity.PaidActivityFunction;
import pl.lordator.android.lib.apptemplate.view.activity.PushOnboardingActivity;
import pl.lordator.android.lib.apptemplate.view.activity.SplashActivity;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity;
import pl.lordator.android.lib.apptemplate.view.fragment.PaywallInitFragment;
import pl.lordator.android.lib.apptemplate.view.fragment.PushSettingsFragment;
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.FooterRenderer;
import pl.lordator.android.lib.errorview.RetryButtonCallback;
import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.DataRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DataRendererFactory;

import refresh.RefreshObservableFunction;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Dispatcher used to send callbacks to all required objects.
 */
public final class CallbackDispatcher
        implements Action1, Func1, ActivityResultCallback, DataRendererFactory,
            SneakPeekListConfiguration.SneakPeekListConfigurationDelegate, com.gemius.sdk.d,
            OnApplyWindowInsetsListener, ApplyFunction, RetryButtonCallback {

    /**
     * Ignores kind; target must be the FrameLayout that PaywallDialogFragment.applyWindowInsets
     * works on, and the insets it returns go back to the view system.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return PaywallDialogFragment.applyWindowInsets((FrameLayout) target, view, insets);
    }

    /**
     * Ignores kind; target must be a SneakPeekConfigurationController, and the static helper is
     * asked for a renderer on every call.
     */
    @Override
    public DataRenderer createDataRenderer() {
        return SneakPeekConfigurationController.createSneakPeekDataRenderer((SneakPeekConfigurationController) target);
    }

    /**
     * Ignores kind; target must be the WebView that receives the resolved user-agent tokens.
     */
    @Override
    public void onUserAgentResolved(String userAgentTokens) {
        GemiusWebViewFragment.applyUserAgent((WebView) target, userAgentTokens);
    }

    /**
     * The only method that calls the target directly instead of a static helper; target must be a
     * PaidContentVerifier.
     */
    @Override
    public boolean isPaidListItem(List paidElements) {
        return ((PaidContentVerifier) target).isPaidListItem(paidElements);
    }

    /**
     * Ignores kind and always routes to the sneak-peek list helper, while callForResult reaches
     * mapSneakPeekList only through its default branch.
     */
    @Override
    public Object apply(Object object) {
        return ArticleListPresenter.applySneakPeekList((SneakPeekListCallback) target, object);
    }

    /**
     * Kinds 2, 8, 11, 14, 16, 17 and 18 pick a mapper. Every other kind, including those meant for
     * call, falls through to mapSneakPeekList with target cast to SneakPeekListCallback.
     */
    @Override
    public Object callForResult(Object object) {
        switch (kind) {
            case 2:
                return PoliticoBookmarks.mapBookmarkData((io.ktor.utils.io.c_2) target, object);
            case 8:
                return FetchController.mapFetchedData((coil.compose.p_2) target, object);
            case 11:
                return ArticleListPresenter.mapArticleResult((kotlinx.coroutines.guava.b_2) target, object);
            case 14:
                return ArticleListPresenter.mapRefreshResult((RefreshObservableFunction) target, object);
            case 16:
                return ArticleListPresenter.mapArticleList((ArticleListCallback) target, object);
            case 17:
                return ArticleListPresenter.mapArticleListItems((ArticleListCallback) target, object);
            case 18:
                return ArticleListPresenter.mapArticleResponse((io.ktor.http.a_2) target, object);
            default:
                return ArticleListPresenter.mapSneakPeekList((SneakPeekListCallback) target, object);
        }
    }

    /**
     * Kinds 0, 1, 3, 9, 12, 13, 15, 22 and 23 each select a handler; any other kind runs the
     * footer handler.
     */
    @Override
    public void call(Object object) {
        switch (kind) {
            case 0:
                PoliticoBookmarks.handleBookmarkEvent((kotlinx.coroutines.guava.b_2) target, object);
                break;
            case 1:
                PoliticoBookmarks.handleBookmarkFunctionResult((BookmarkFunction) target, object);
                break;
            case 3:
                // Kind 3 ignores target and needs the argument itself to be the Activity, matching
                // the toolbar search action; any other argument throws ClassCastException.
                Activity activity = (Activity) object;
                Injector.obtain().component().onetAnalytics()
                        .trackEvent(Event.builder().name("NAVBAR_ITEM_TAPPED").parameter("ITEM_NAME", "search").build());
                // Started from the given activity, so the search screen opens in that activity's
                // task.
                activity.startActivity(new Intent(activity, SearchActivity.class));
                break;
            case 9:
                RedirectWebViewFragment.handleRedirect((RedirectCallbackAdapter) target, object);
                break;
            case 12:
                ArticleListPresenter.handleSubscriptionEvent((SubscriptionCallback) target, object);
                break;
            case 13:
                ArticleListPresenter.handleSubscriptionResult((SubscriptionCallback) target, object);
                break;
            case 15:
                ArticleListPresenter.onArticleListLoaded((ArticleListFunction) target, object);
                break;
            case 22:
                PaidActivity.handlePaidContentResult((PaidActivityFunction) target, object);
                break;
            case 23:
                PaidActivity.handlePaidContentEvent((PaidActivityFunction) target, object);
                break;
            // Reached for every kind outside the listed cases; target must then be the footer
            // callback's type, or the cast fails.
            default:
                FooterRenderer.handleFooterEvent((kotlinx.coroutines.guava.b_2) target, object);
                break;
        }
    }

    /**
     * Kind 26 retries in MainActivity; any other kind is handled as a paywall retry, so target
     * must then be a PaywallInitFragment.
     */
    @Override
    public void onRetryButtonClicked() {
        switch (kind) {
            case 26:
                MainActivity.onRetryClicked((MainActivity) target);
                break;
            default:
                PaywallInitFragment.onPaywallRetryClicked((PaywallInitFragment) target);
                break;
        }
    }

    /**
     * The result type depends on kind: 24 expects a Boolean permission grant and the others an
     * ActivityResult. For example, new CallbackDispatcher(listActivity, 21) forwards the result to
     * BaseListActivity.onListActivityResult.
     */
    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 4:
                MyAccountActivity.activityResultBridge((MyAccountActivity) target, (ActivityResult) result);
                break;
            case 21:
                BaseListActivity.onListActivityResult((BaseListActivity) target, (ActivityResult) result);
                break;
            case 24:
                // A null result throws NullPointerException when unboxed.
                PushOnboardingActivity.onPermissionResult((PushOnboardingActivity) target, ((Boolean) result).booleanValue());
                break;
            case 25:
                SplashActivity.onSplashActivityResult((SplashActivity) target, (ActivityResult) result);
                break;
            // Every kind other than 4, 21, 24 and 25 goes to the push settings handler.
            default:
                PushSettingsFragment.onPushSettingsResult((PushSettingsFragment) target, (ActivityResult) result);
                break;
        }
    }

    /**
     * Fixed at construction; it picks a branch only in callForResult, call, onRetryButtonClicked
     * and onActivityResult.
     */
    public final int kind;
    /**
     * Held as Object and cast on each call, so a wrong type shows up only when a method runs, not
     * at construction.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
