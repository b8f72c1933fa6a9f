/*
 * Receives a List of results and forwards it, with the captured list, validated list and Action0,
 * to the PoliticoBookmarks add or remove dispatcher. Variant 0 goes to dispatchAddRequests, which
 * takes validated as an ArrayList. Other variants go to dispatchRemoveRequests, which accepts any
 * List.
 */
package pl.lordator.android.appcoral.configuration;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import rx.functions.Action0;

public final class PoliticoBookmarksListFunction implements Function1 {
    // 0 dispatches add requests, any other value remove requests
    public final int variant;
    public final PoliticoBookmarks token;
    public final ArrayList list;
    public final List validated;
    public final Action0 unwind;

    public PoliticoBookmarksListFunction(PoliticoBookmarks politicoBookmarks, ArrayList arrayList, List list, Action0 action0, int i) {
        this.variant = i;
        this.token = politicoBookmarks;
        this.list = arrayList;
        this.validated = list;
        this.unwind = action0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        List results = (List) result;
        if (this.variant != 0) {
            return PoliticoBookmarks.dispatchRemoveRequests(this.token, this.list, this.validated, this.unwind, results);
        }
        // Because of this cast, a caller building an add function must pass an ArrayList as the
        // validated list, or invoke throws ClassCastException.
        return PoliticoBookmarks.dispatchAddRequests(this.token, this.list, (ArrayList) this.validated, this.unwind, results);
    }
}
