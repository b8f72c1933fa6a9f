/*
 * Forwards bookmark results to PoliticoBookmarks handlers and recasts the payload according to
 * variant. Variants 0 and 1 take a List and an Action0 payload, going to handleBookmarksFetched
 * and handleLocalBookmarksRead. Other values take an Integer error code and treat the payload as a
 * List. That List goes to a handler on PoliticoBookmarks$addBookmarkedArticles$1.
 */
package pl.lordator.android.appcoral.configuration;

import java.util.List;

import kotlin.jvm.functions.Function1;

import rx.functions.Action0;

public final class PoliticoBookmarksFunction implements Function1 {
    // Selects which bookmarks callback invoke() forwards to
    public final int variant;
    public final PoliticoBookmarks bookmarks;
    /**
     * Its type depends on variant: Action0 for 0 and 1, List otherwise. A mismatch shows up as
     * ClassCastException only when invoke runs.
     */
    public final Object payload;

    public PoliticoBookmarksFunction(PoliticoBookmarks politicoBookmarks, Object obj, int i) {
        this.variant = i;
        this.bookmarks = politicoBookmarks;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return PoliticoBookmarks.handleBookmarksFetched(this.bookmarks, (List) obj, (Action0) this.payload);
            case 1:
                return PoliticoBookmarks.handleLocalBookmarksRead(this.bookmarks, (List) obj, (Action0) this.payload);
            default:
                int intValue = ((Integer) obj).intValue();
                return PoliticoBookmarks$addBookmarkedArticles$1.onAddBookmarksErrorCode(this.bookmarks, (List) this.payload, intValue);
        }
    }
}
