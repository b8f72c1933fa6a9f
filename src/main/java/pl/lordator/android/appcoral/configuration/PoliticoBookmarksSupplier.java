/*
 * No-argument Function0 that reports a failed bookmark add or remove to PoliticoBookmarks with the
 * captured list and Action0. Variant 0 is the add path, and every other value is the remove path.
 */
package pl.lordator.android.appcoral.configuration;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import rx.functions.Action0;

public final class PoliticoBookmarksSupplier implements Function0 {
    // 0 handles the add failure, any other value the remove failure
    public final int variant;
    public final PoliticoBookmarks token;
    public final List list;
    public final Action0 unwind;

    public PoliticoBookmarksSupplier(PoliticoBookmarks politicoBookmarks, List list, Action0 action0, int i) {
        this.variant = i;
        this.token = politicoBookmarks;
        this.list = list;
        this.unwind = action0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.variant != 0) {
            return PoliticoBookmarks.dispatchRemoveFailure(this.token, this.list, this.unwind);
        }
        // Only the add path needs an ArrayList; the remove path accepts any List, so only add
        // callers must supply an ArrayList.
        ArrayList list = (ArrayList) this.list;
        return PoliticoBookmarks.handleAddBookmarksError(this.token, list, this.unwind);
    }
}
