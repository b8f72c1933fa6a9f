/*
 * Adapts a Unit-valued completion callback to the bookmark add or remove success handlers on
 * PoliticoBookmarks, passing along the state captured at construction.
 */
package pl.lordator.android.appcoral.configuration;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.functions.Action0;

/**
 * Completion step of a bookmark add or remove operation, selected by kind.
 */
public final class BookmarkCompletionAction implements Function1 {

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        // The argument must be a Unit or null; anything else throws ClassCastException.
        Unit unit = (Unit) object;

        // Kind 0 selects the add handler; every other value, not just 1, selects the remove
        // handler.
        switch (kind) {
            case 0:
                List articles = this.articles;
                Action0 onComplete = this.onComplete;
                return PoliticoBookmarks$addBookmarkedArticles$1.onAddBookmarksSuccess(bookmarks, articles, onComplete, selected, unit);

            default:
                articles = this.articles;
                onComplete = this.onComplete;
                return PoliticoBookmarks$removeBookmarkedArticles$1$1.onRemoveSuccess(bookmarks, articles, onComplete, selected, unit);
        }
    }

    public final List articles;
    public final int kind;
    public final Action0 onComplete;
    public final PoliticoBookmarks bookmarks;
    public final List selected;

    /**
     * All five values are stored as given by reference, with no null checks.
     */
    public BookmarkCompletionAction(PoliticoBookmarks bookmarks, List articles, Action0 onComplete, List selected, int kind) {
        this.kind = kind;
        this.bookmarks = bookmarks;
        this.articles = articles;
        this.onComplete = onComplete;
        this.selected = selected;
    }
}
