/*
 * Decides where a redirect URL leads. If native detail is disabled in configuration, the view
 * redirects at once. Otherwise the URL is resolved to a content site on the thread executor, and
 * the result is handled on the main thread. A web story, or an author with a URL, is redirected to
 * that URL; other content with an id opens as a native detail; a lookup error redirects the
 * original URL. A delayed handler message shows progress only if the lookup outlasts
 * MIN_TIME_TO_SHOW_PROGRESS, and each outcome that reaches the view clears that message first.
 */
package pl.lordator.android.lib.apptemplate.internal.redirect;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Provider;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.model.DetailModel;
import pl.lordator.android.lib.article.presentation.presenter.ContentSiteProvider;
import pl.lordator.android.lib.baseui.presenter.BasePresenter;
import pl.lordator.android.lib.toolkit.basic.L;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import app.article.Author;
import app.article.WebStory;

import content.ContentSite;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

public class RedirectUrlPresenter extends BasePresenter<RedirectView, DetailModel> {

    /**
     * In milliseconds, as postDelayed takes it, so a lookup that answers within 200 ms never shows
     * the progress indicator.
     */
    private static final long MIN_TIME_TO_SHOW_PROGRESS = 200;

    /**
     * Tied to the main looper, so the delayed progress call runs on the UI thread; clearing it
     * with a null token cancels that pending call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @NonNull
    private final ContentSiteProvider contentSiteProvider;
    @NonNull
    private final ThreadExecutor threadExecutor;
    @NonNull
    private final AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;

    @Inject
    public RedirectUrlPresenter(
            @NonNull final Provider<EvroLioDataManager> managerProvider,
            @NonNull final ThreadExecutor threadExecutor,
            @NonNull final AppTemplateApplicationConfiguration.AppConfiguration appConfiguration
    ) {
        this.contentSiteProvider = new ContentSiteProvider(threadExecutor, managerProvider, appConfiguration.getWebsiteSpaceId());
        this.threadExecutor = threadExecutor;
        this.appConfiguration = appConfiguration;
    }

    private void showLoadingProgress() {
        if (mView != null) {
           mView.showProgress();
        }
    }

    private void onArticleLoaded(final String redirectUrl, final ContentSite result) {
        boolean shouldContinue = true;

        // Nothing to handle when there is no view
        if (mView == null) {
            shouldContinue = false;
        }

        if (shouldContinue) {
            if (result instanceof WebStory) {
                WebStory webStory = (WebStory) result;

                final String redirectSecondTimeUrl = webStory.getRedirectUrl().toString();
                redirect(redirectSecondTimeUrl);

            } else if (result instanceof Author && ((Author) result).getUrl() != null) {

                final String redirectSecondTimeUrl = ((Author) result).getUrl().toString();
                redirect(redirectSecondTimeUrl);
            } else {
                // Cancels the pending progress call, so the indicator cannot appear after it has
                // been hidden here.
                handler.removeCallbacksAndMessages(null);

                mView.hideProgress();

                // A native detail needs an article id.
                if (result.getId() != null) {
                    // The detail stores the original redirect URL, not a URL taken from the
                    // content.
                    mView.openDetail(new DetailModel.Builder().articleId(result.getId()).url(redirectUrl).build());
                }
            }
        }
    }

    /**
     * Any upstream error ends here, including one thrown inside onArticleLoaded from doOnNext. The
     * null it returns goes only to subscribe, because onErrorReturn sits below doOnNext in the
     * chain.
     */
    private ContentSite onNativeArticleError(final String redirectUrl, final Throwable throwable) {
        L.e("No Native article for url: %s", redirectUrl);
        redirect(redirectUrl);

        return null;
    }

    private void redirect(final String redirectUrl) {
        if (mView != null) {
            handler.removeCallbacksAndMessages(null);

            mView.hideProgress();
            mView.redirect(redirectUrl);
        }
    }

    public void initialize(@NonNull final String redirectUrl) {
        if (!appConfiguration.isNativeDetailWebViewEnabled()) {
            if (mView != null) {
                mView.redirect(redirectUrl);
            }
        } else {
            // Posted before subscribing, so any result, even a quick one, can cancel it.
            handler.postDelayed(this::showLoadingProgress, MIN_TIME_TO_SHOW_PROGRESS);

            contentSiteProvider.provideContentSite(null, redirectUrl).subscribeOn(Schedulers.from(threadExecutor))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(result -> onArticleLoaded(redirectUrl, result))
                    .onErrorReturn(throwable -> onNativeArticleError(redirectUrl, throwable))
                    .subscribe();
        }
    }
}
