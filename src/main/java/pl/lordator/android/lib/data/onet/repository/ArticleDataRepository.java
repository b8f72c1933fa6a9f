/*
 * Serves single articles. It splits the incoming identifier with UuidExtractor into an article
 * UUID and a service UUID, then forwards both to OnetDataStoreFactory.detail. The two shorter
 * overloads fill in defaults: no forced refresh, and a paid-article check that answers false for
 * every article.
 */
package pl.lordator.android.lib.data.onet.repository;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import pl.lordator.android.lib.data.onet.UuidExtractor;
import pl.lordator.android.lib.data.onet.datasource.store.OnetDataStoreFactory;
import pl.lordator.android.lib.domain.article.interactor.GetArticle;
import pl.lordator.android.lib.domain.article.model.Article;
import pl.lordator.android.lib.domain.article.repository.ArticleRepository;

import rx.Observable;

public class ArticleDataRepository implements ArticleRepository {

    @NonNull
    private final OnetDataStoreFactory onetDataStoreFactory;

    @Override
    @NonNull
    public Observable<Article> article(@NonNull String articleId) {
        return article(articleId, false);
    }

    @Override
    @NonNull
    public Observable<Article> article(@NonNull String articleId, boolean refresh) {
        return article(articleId, refresh, ArticleDataRepository::notPaid);
    }

    @Override
    @NonNull
    public Observable<Article> article(@NonNull String articleId,
                                       boolean refresh,
                                       @NonNull GetArticle.GetPaidArticle getPaidArticle) {
        // The identifier is parsed on every call, and the data store receives only the two
        // extracted UUIDs, never the raw id.
        UuidExtractor uuidExtractor = new UuidExtractor(articleId);
        return onetDataStoreFactory
                .detail(uuidExtractor.getArticleUuid(), uuidExtractor.getServiceUuid(), refresh, getPaidArticle);

    }

    @Inject
    public ArticleDataRepository(@NonNull OnetDataStoreFactory onetDataStoreFactory) {
        this.onetDataStoreFactory = onetDataStoreFactory;
    }

    /**
     * Default paid-article check used when the caller passes none. It ignores its argument and
     * always returns false.
     */
    private static boolean notPaid(Article it) {
        return false;
    }
}
