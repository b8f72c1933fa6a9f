/*
 * Resolves a single article URL into one detail for the pager view. initialize() looks up the
 * content site for the URL on the thread executor and handles the answer on the post-execution
 * scheduler. It then adds one DetailModel to the view: the redirect URL for a WebStory, the
 * author's URL for an Author that has one, or the original URL otherwise. On a lookup error it
 * logs the message and still adds a detail with the original URL and no article id.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import javax.inject.Inject;
import javax.inject.Provider;

import content.ContentSite;

import app.article.Author;
import app.article.WebStory;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.model.DetailModel;
import pl.lordator.android.lib.apptemplate.view.DetailPagerView;
import pl.lordator.android.lib.article.presentation.presenter.ContentSiteProvider;
import pl.lordator.android.lib.baseui.presenter.BasePresenter;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import rx.schedulers.Schedulers;

import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

public class DetailUrlPresenter extends BasePresenter<DetailPagerView, DetailModel> {

	@NonNull private final ContentSiteProvider contentSiteProvider;
	@NonNull private final ThreadExecutor threadExecutor;
	@NonNull private final PostExecutionThread postExecutionThread;
	@NonNull private final AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;

	@Inject
	public DetailUrlPresenter(@NonNull Provider<EvroLioDataManager> manager,
							  @NonNull ThreadExecutor threadExecutor,
							  @NonNull PostExecutionThread postExecutionThread,
							  @NonNull AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {

		// The content site provider shares the thread executor and uses the website space id, read
		// from the configuration once at construction.
		this.contentSiteProvider = new ContentSiteProvider(threadExecutor, manager, appConfiguration.getWebsiteSpaceId());

		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.appConfiguration = appConfiguration;
	}

	private
	@Nullable
	ContentSite handleFetchError(String originalURL, boolean isFromPush, Throwable throwable) {
		RingLogger.info("Fetch article contentSite error: " + throwable.getMessage());
		// Returning null makes onErrorReturn emit it and complete. Because doOnNext sits upstream,
		// handleFetchedContentSite never receives this null.
		addDetail(originalURL, isFromPush, null);
		return null;

	}

	private void handleFetchedContentSite(String originalURL, boolean isFromPush, ContentSite fetchedContentSite) {
		RingLogger.info("" + "Fetch article contentSite: " + fetchedContentSite + " ${contentSite} for url: " + originalURL);

		// Returns early only when the view is missing and the id is null. In every other case a
		// detail is built, and addDetail skips the view call if no view is attached.
		if (mView == null && fetchedContentSite.getId() == null) {
			return;
		}

		if (fetchedContentSite instanceof WebStory) {
			addDetail(((WebStory) fetchedContentSite).getRedirectUrl().toString(), isFromPush, fetchedContentSite.getId());
		} else if (fetchedContentSite instanceof Author) {
			Author author = (Author) fetchedContentSite;

			if (author.getUrl() != null) {
				addDetail(author.getUrl().toString(), isFromPush, fetchedContentSite.getId());
			} else {
				addDetail(originalURL, isFromPush, fetchedContentSite.getId());
			}
		} else {
			addDetail(originalURL, isFromPush, fetchedContentSite.getId());
		}
	}

	private void addDetail(@NonNull String url, boolean isFromPush, String contentId) {
		DetailModel model = new DetailModel.Builder()
                .articleId(contentId)
                .url(url)
                .isFromPush(isFromPush)
                .build();

        if (mView != null) {
			mView.addDetail(model, true);
		}
	}

	/**
	 * The subscription is not kept, so the lookup runs to the end even if the view goes away. The
	 * result then reaches addDetail, which checks mView.
	 */
	public void initialize(@NonNull String url, boolean isFromPush) {
        contentSiteProvider
                .provideContentSite(null, url)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .doOnNext(contentSite -> handleFetchedContentSite(url, isFromPush, contentSite))
                .onErrorReturn(throwable -> handleFetchError(url, isFromPush, throwable))
                .subscribe();
    }
}
