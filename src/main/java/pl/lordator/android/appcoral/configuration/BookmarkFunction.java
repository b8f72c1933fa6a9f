/*
 * Wraps one of two bookmark steps as a Function1: a remove-error handler fed an Integer, or a
 * request builder fed a fetched article list. The constructor chosen fixes kind and what function
 * holds.
 */
package pl.lordator.android.appcoral.configuration;

import java.util.List;

import kotlin.jvm.functions.Function1;

import rx.functions.Action0;

/**
 * Bookmark step applied to a result, selected by the constructor used.
 */
public final class BookmarkFunction implements Function1 {

    public final int kind;
    /**
     * Holds an Action0 when kind is 0 and a Function1 when kind is 1; invoke casts it to match.
     */
    public final Object function;
    public final List articles;
    public final PoliticoBookmarks bookmarks;

    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0:
                // A null result throws NullPointerException on unboxing, and a non-Integer one
                // throws ClassCastException.
                int selected = ((Integer) result).intValue();
                List articles = this.articles;
                Action0 onComplete = (Action0) function;
                return PoliticoBookmarks$removeBookmarkedArticles$1$1.onRemoveError(bookmarks, articles, onComplete, selected);

            default:
                PoliticoBookmarks bookmarks = this.bookmarks;
                List fetchedArticles = (List) result;
                // The result must be a List or null here.
                return PoliticoBookmarks.buildBookmarkRequests((Function1) function, this.articles, bookmarks, fetchedArticles);
        }
    }

    public BookmarkFunction(PoliticoBookmarks bookmarks, List articles, Action0 function) {
        kind = 0;
        this.bookmarks = bookmarks;
        this.articles = articles;
        this.function = function;
    }

    public BookmarkFunction(Function1 function, List articles, PoliticoBookmarks bookmarks) {
        kind = 1;
        this.function = function;
        this.articles = articles;
        this.bookmarks = bookmarks;
    }
}
