/*
 * Defers a bookmark call on PoliticoBookmarks until invoked. Kind 0 runs the add-failure handler
 * and any other kind runs the bookmarked-articles handler, both with the stored list.
 */
package pl.lordator.android.appcoral.configuration;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Deferred bookmark action on a list of articles, selected by kind.
 */
public final class BookmarkTask implements Function0 {

    @Override
    public final Object invoke() {
        // Every invoke calls the handler again; nothing records an earlier run.
        switch (kind) {
            case 0:
                return PoliticoBookmarks$addBookmarkedArticles$1.onAddBookmarksFailure(bookmarks, articles);
            default:
                return PoliticoBookmarks.handleBookmarkedArticles(bookmarks, articles);
        }
    }

    public final int kind;
    public final List articles;
    public final PoliticoBookmarks bookmarks;

    public BookmarkTask(PoliticoBookmarks bookmarks, List articles, int kind) {
        this.kind = kind;
        this.bookmarks = bookmarks;
        this.articles = articles;
    }
}
