/*
 * Forwards two events to static hooks on the wrapped ArticleFragment: a Topic delivered through
 * the Rx Action1 call, and a click on the error view's retry button.
 */
package pl.lordator.android.lib.article;

import pl.lordator.android.lib.errorview.RetryButtonCallback;

import app.article.Topic;

import rx.functions.Action1;

public final class ArticleFragmentCallbacks implements RetryButtonCallback, Action1<Topic> {
    public final ArticleFragment fragment;

    public ArticleFragmentCallbacks(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Topic topic) {
        ArticleFragment.notifyTopicFromUrlLoaded(this.fragment, topic);
    }

    @Override
    public void onRetryButtonClicked() {
        ArticleFragment.onRetryClicked(this.fragment);
    }
}
